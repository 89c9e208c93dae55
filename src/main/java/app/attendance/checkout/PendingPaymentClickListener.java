/*
 * Handles the buttons of a pending payment on the subscription screen, using the order data
 * captured at construction. Code 0 reopens the QRIS payment screen with the stored order details,
 * and 1 opens the order's payment page URL. Any other code checks the order status in a coroutine
 * on the activity's lifecycle scope, with the progress bar shown and the check button disabled.
 */
package app.attendance.checkout;

import android.view.View;

import id.cyvilix.app.data.model.PendingPaymentData;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;

/**
 * The payment data is fixed at construction, so each pending order needs its own listener
 * instance.
 */
public final class PendingPaymentClickListener implements View.OnClickListener {
    public final int action;
    public final StudentSubscriptionActivity activity;
    public final PendingPaymentData data;
    public PendingPaymentClickListener(StudentSubscriptionActivity activity, PendingPaymentData data, int action) {
        this.action = action;
        this.activity = activity;
        this.data = data;
    }
    @Override
    public final void onClick(View it) {
        StudentSubscriptionActivity activity = this.activity;
        PendingPaymentData data = this.data;
        switch (action) {
            case 0: {
                String orderId = data.getOrderId();
                long amount = data.getAmount();
                String planType = data.getPlanType();
                Integer monthsCount = data.getMonthsCount();
                // A missing plan type defaults to monthly and a missing month count to 1. For
                // example, an order with null planType and null monthsCount opens as monthly for 1
                // month. The other fields pass through unchanged, nulls included.
                activity.openQrisPayment(orderId, amount, planType == null ? "monthly" : planType,
                        monthsCount != null ? monthsCount.intValue() : 1, data.getQrisUrl(), data.getQrString(),
                        data.getExpiryTime(), data.getSimulatorUrl(), data.getSnapUrl());
                return;
            }
            case 1: {
                // Prefer the Snap page, then the simulator page
                String snapUrl = data.getSnapUrl();
                if (snapUrl == null) {
                    snapUrl = data.getSimulatorUrl();
                    if (snapUrl == null) {
                        // When neither URL is present, an empty string is passed instead of null.
                        snapUrl = "";
                    }
                }
                activity.openPaymentUrl(snapUrl);
                return;
            }
            default: {
                String orderId = data.getOrderId();
                activity.binding.progressBar.setVisibility(View.VISIBLE);
                // Disabling the button keeps a second status check for the same order from
                // starting while one runs.
                activity.binding.btnCheckPendingStatus.setEnabled(false);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> CheckPaymentStatusCoroutineKt.checkPaymentStatus(activity, orderId, cont));
                return;
            }
        }
    }
}
