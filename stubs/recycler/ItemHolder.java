package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hand-on for RecyclerView.ViewHolder under the renamed name the recovered adapter
 * (app.teacher.async.TeacherListAdapter) binds: callers read the real field {@code itemView}. The
 * other renamed holder names ({@link v0.V_2}, {@link ItemViewHolder}) extend it, so the adapter's
 * casts from this type to its holders hold.
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
