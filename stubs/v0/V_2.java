package v0;

import android.view.View;

/**
 * Hand-on for RecyclerView.ViewHolder under the renamed name the recovered code calls (renamed by
 * the release build): {@code a} is the real {@code itemView}. It extends recycler.ItemHolder (the
 * same class under another renamed name), which extends the real RecyclerView.ViewHolder.
 */
public class V_2 extends recycler.ItemHolder {
    public final View a;

    public V_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
