/*
 * Receives results from screens launched by the subscription screen and refreshes the subscription
 * state. Code 0 reloads only on RESULT_OK (-1). Any other code always reloads and, on RESULT_OK,
 * also shows a dialog confirming that the subscription is active. Both branches call
 * loadSubscription with false.
 */
package app.attendance.checkout;

import id.cyvilix.app.ui.student.StudentSubscriptionActivity;

public final class SubscriptionResultObserver implements androidx.activity.result.ActivityResultCallback {
    public final int action;
    public final StudentSubscriptionActivity activity;
    public SubscriptionResultObserver(StudentSubscriptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onActivityResult(Object obj) {
        StudentSubscriptionActivity activity = this.activity;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        switch (action) {
            case 0: {
                if (result.getResultCode() == -1) {
                    activity.loadSubscription(false);
                }
                return;
            }
            default: {
                // The reload runs before the result check, so the state is refreshed even when the
                // result is not OK.
                activity.loadSubscription(false);
                if (result.getResultCode() == -1) {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                    builder.setTitle("\u2705 Langganan Berhasil Aktif");
                    builder.setMessage("Pembayaran Anda telah diverifikasi lunas. Fitur presensi dan jurnal PKL dapat langsung digunakan.");
                    // A null listener means the button only dismisses the dialog.
                    builder.setPositiveButton("Mengerti", null);
                    builder.show();
                }
                return;
            }
        }
    }
}
