package app.teacher.async;

import id.cyvilix.app.databinding.ItemTeacherPlaceBinding;

/** ViewHolder for teacher place list items. */
public final class PlaceViewHolder extends v0.V_2 {
    /**
     * The binding's root is the item view given to the base holder.
     */
    public final ItemTeacherPlaceBinding binding;

    public PlaceViewHolder(ItemTeacherPlaceBinding itemTeacherPlaceBinding) {
        super(itemTeacherPlaceBinding.getRoot_2());
        this.binding = itemTeacherPlaceBinding;
    }
}
