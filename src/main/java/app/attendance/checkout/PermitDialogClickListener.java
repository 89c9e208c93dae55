/*
 * Handles dialog buttons on the permit screen. Mode 0 opens StudentSubscriptionActivity and then
 * closes the permit activity, and any other mode only closes it. The dialog and the button index
 * passed in are ignored.
 */
package app.attendance.checkout;

import android.content.DialogInterface;
import android.content.Intent;

import id.cyvilix.app.ui.student.StudentPermitActivity;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;

public final class PermitDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final StudentPermitActivity activity;

    public PermitDialogClickListener(StudentPermitActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                StudentPermitActivity this$0 = this.activity;
                // The subscription screen is started before finish, so the user lands on it
                // instead of the screen below the permit activity.
                this$0.startActivity(new Intent(this$0, StudentSubscriptionActivity.class));
                this$0.finish();
                break;
            }
            default: {
                StudentPermitActivity this$02 = this.activity;
                this$02.finish();
            }
        }
    }
}
