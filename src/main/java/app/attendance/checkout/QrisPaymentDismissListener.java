/*
 * Closes the QRIS payment screen from a dialog button and reports RESULT_OK (-1) to the caller.
 * Both branches do exactly the same thing, so the action code does not change the outcome.
 */
package app.attendance.checkout;

import android.content.DialogInterface;

import id.cyvilix.app.ui.student.StudentQrisPaymentActivity;

public final class QrisPaymentDismissListener implements DialogInterface.OnClickListener {
    public final int action;
    public final StudentQrisPaymentActivity activity;
    public QrisPaymentDismissListener(StudentQrisPaymentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                StudentQrisPaymentActivity activity = this.activity;
                // A caller that checks for RESULT_OK, as SubscriptionResultObserver does, will
                // treat this as success.
                activity.setResult(-1);
                activity.finish();
                return;
            }
            default: {
                StudentQrisPaymentActivity activity = this.activity;
                activity.setResult(-1);
                activity.finish();
                return;
            }
        }
    }
}
