package app.teacher.async;

import androidx.recyclerview.widget.RecyclerView;
import id.cyvilix.app.databinding.ItemCommissionHistoryBinding;

/**
 * The commission-history row holder under the name MixedItemAdapter2 (type 0) builds and casts to;
 * the same shape as CommissionHistoryViewHolder, which nothing builds.
 */
public final class CommissionItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemCommissionHistoryBinding binding;

    public CommissionItemViewHolder(ItemCommissionHistoryBinding itemCommissionHistoryBinding) {
        super(itemCommissionHistoryBinding.getRoot());
        this.binding = itemCommissionHistoryBinding;
    }
}
