package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hand-on under the renamed name the recovered code calls for RecyclerView.ViewHolder: it is the
 * real view holder (itemView is the row's root view).
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
