/*
 * Keeps the item's view binding alongside the holder so an adapter can reach the item's views
 * without looking them up again.
 */
package app.teacher.async;

import androidx.recyclerview.widget.RecyclerView;
import id.cyvilix.app.databinding.ItemTeacherPlaceBinding;

/** ViewHolder for teacher place list items. */
public final class PlaceViewHolder extends RecyclerView.ViewHolder {
    public final ItemTeacherPlaceBinding binding;

    public PlaceViewHolder(ItemTeacherPlaceBinding itemTeacherPlaceBinding) {
        super(itemTeacherPlaceBinding.getRoot_2());
        this.binding = itemTeacherPlaceBinding;
    }
}
