/*
 * RecyclerView holder that keeps a slider item's view binding, whose root becomes itemView, so
 * adapters and ImageSliderLoadListener can reach its views.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;
import id.cyvilix.app.databinding.ItemImageSliderBinding;


public final class ImageSliderViewHolder extends RecyclerView.ViewHolder {
    public final ItemImageSliderBinding binding;
    public ImageSliderViewHolder(ItemImageSliderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
