package recycler;

import android.view.View;

/**
 * Hand-on for RecyclerView.ViewHolder under another renamed name the recovered code extends; it is
 * {@link v0.V_2} (which extends the real RecyclerView.ViewHolder).
 */
public class ItemViewHolder extends v0.V_2 {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
