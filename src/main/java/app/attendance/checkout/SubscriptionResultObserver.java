package app.attendance.checkout;

import id.cyvilix.app.ui.student.StudentSubscriptionActivity;

/**
 * Action 0 reloads the subscription only when result.b is -1. Any other action always reloads and
 * adds the success dialog only when result.b is -1.
 */
public final class SubscriptionResultObserver implements c.b_2 {
    public final int action;
    public final StudentSubscriptionActivity activity;
    public SubscriptionResultObserver(StudentSubscriptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void c(Object obj) {
        StudentSubscriptionActivity activity = this.activity;
        c.a_2 result = (c.a_2) obj;
        switch (action) {
            case 0: {
                if (result.b == -1) {
                    activity.loadSubscription(false);
                }
                return;
            }
            default: {
                // The reload runs before the check, so the screen refreshes whatever the outcome.
                activity.loadSubscription(false);
                if (result.b == -1) {
                    B1.G_2 builder = new B1.G_2(activity);
                    f.b_2 params = (f.b_2) builder.c;
                    params.d = "\u2705 Langganan Berhasil Aktif";
                    params.f = "Pembayaran Anda telah diverifikasi lunas. Fitur presensi dan jurnal PKL dapat langsung digunakan.";
                    builder.d("Mengerti", null);
                    builder.f();
                }
                return;
            }
        }
    }
}
