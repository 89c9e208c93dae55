/*
 * Handles the subscription screen's buttons by action code. Code 0 closes the screen, 1 and 2
 * choose the monthly or full-period plan, 3 starts a QRIS payment for the selected plan, and any
 * other code starts a payment by another method.
 */
package app.attendance.checkout;

import android.view.View;
import android.widget.Toast;

import id.cyvilix.app.data.model.StudentSubscriptionResponse;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final StudentSubscriptionActivity activity;
    public SubscriptionClickListener(StudentSubscriptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        StudentSubscriptionActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                activity.selectPlan("monthly");
                return;
            }
            case 2: {
                StudentSubscriptionResponse response = activity.subscriptionResponse;
                // The full-period plan can be chosen only when a loaded response allows it. With
                // no response yet (null), the option is refused.
                if (response != null && response.getFullPeriodAvailable()) {
                    activity.selectPlan("full_period");
                } else {
                    StudentSubscriptionResponse currentResponse = activity.subscriptionResponse;
                    String warningMessage = currentResponse != null ? currentResponse.getWarningMessage() : null;
                    // The server's warning is shown when present, and otherwise a fixed default
                    // message is shown.
                    if (warningMessage == null) {
                        warningMessage = "Opsi pembayaran langsung lunas dinonaktifkan karena sisa masa PKL Anda tersisa 2 bulan atau kurang.";
                    }
                    Toast.makeText(activity, warningMessage, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 3: {
                // Pays for whatever plan was last stored in selectedPlan. The second argument
                // names the payment method.
                activity.createPayment(activity.selectedPlan, "qris");
                return;
            }
            default: {
                activity.createPayment(activity.selectedPlan, "other");
                return;
            }
        }
    }
}
