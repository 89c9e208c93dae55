/*
 * Keeps the ItemMonthlyJournalBinding of one journal row, so each bind reaches its views without
 * looking them up again.
 */
package app.attendance.checkout;

import id.cyvilix.app.databinding.ItemMonthlyJournalBinding;

public final class MonthlyJournalViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemMonthlyJournalBinding binding;

    public MonthlyJournalViewHolder(ItemMonthlyJournalBinding itemMonthlyJournalBinding) {
        super(itemMonthlyJournalBinding.getRoot());
        this.binding = itemMonthlyJournalBinding;
    }
}
