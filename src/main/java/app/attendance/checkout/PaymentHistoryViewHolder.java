/*
 * Keeps the ItemStudentPaymentHistoryBinding of one payment-history row, passing its root view to
 * RecyclerView.ViewHolder for the code that binds rows.
 */
package app.attendance.checkout;

import id.cyvilix.app.databinding.ItemStudentPaymentHistoryBinding;

public final class PaymentHistoryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemStudentPaymentHistoryBinding binding;

    public PaymentHistoryViewHolder(ItemStudentPaymentHistoryBinding itemStudentPaymentHistoryBinding) {
        super(itemStudentPaymentHistoryBinding.getRoot());
        this.binding = itemStudentPaymentHistoryBinding;
    }
}
