package app.adapter;

import android.view.View;

/**
 * Hand-on for RecyclerView.ViewHolder under the made-up name the recovered view holders extend; it is
 * v0.V_2 (the same class under its renamed name).
 */
public class BaseViewHolder extends v0.V_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
