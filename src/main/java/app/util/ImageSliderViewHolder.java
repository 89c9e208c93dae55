package app.util;

import id.cyvilix.app.databinding.ItemImageSliderBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the item binding so the adapter can reach a slide's views directly.
 */
public final class ImageSliderViewHolder extends RecyclerView.ViewHolder {
    public final ItemImageSliderBinding binding;
    public ImageSliderViewHolder(ItemImageSliderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
