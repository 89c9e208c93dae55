package app.util;

import id.cyvilix.app.databinding.ItemImageSliderBinding;

import v0.V_2;

/**
 * Keeps the item binding so the adapter can reach a slide's views directly.
 */
public final class ImageSliderViewHolder extends V_2 {
    public final ItemImageSliderBinding binding;
    public ImageSliderViewHolder(ItemImageSliderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
