/*
 * Wraps an ItemCommissionHistoryBinding as a RecyclerView holder, using the binding's root as the
 * row view and keeping the binding for an adapter to fill.
 */
package app.teacher.async;

import androidx.recyclerview.widget.RecyclerView;
import id.cyvilix.app.databinding.ItemCommissionHistoryBinding;

public final class CommissionHistoryViewHolder extends RecyclerView.ViewHolder {

    public final ItemCommissionHistoryBinding binding;

    public CommissionHistoryViewHolder(ItemCommissionHistoryBinding itemCommissionHistoryBinding) {
        super(itemCommissionHistoryBinding.getRoot());
        this.binding = itemCommissionHistoryBinding;
    }
}
