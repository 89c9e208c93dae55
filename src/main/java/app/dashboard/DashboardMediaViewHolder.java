package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import id.cyvilix.app.databinding.ItemDashboardMediaBinding;

/**
 * Row holder of a dashboard media banner (MixedItemAdapter mode 1); keeps the binding for the
 * adapter.
 */
public final class DashboardMediaViewHolder extends RecyclerView.ViewHolder {
    public final ItemDashboardMediaBinding binding;

    public DashboardMediaViewHolder(ItemDashboardMediaBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
