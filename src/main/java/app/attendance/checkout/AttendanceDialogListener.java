/*
 * Handles a dialog button press on the attendance screen. One class serves several dialogs, each
 * of which passes its own action code and shares the same activity instance for the dialog's
 * lifetime.
 */
package app.attendance.checkout;

import android.content.DialogInterface;
import android.content.Intent;

import id.cyvilix.app.ui.student.StudentAttendanceActivity;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;

/**
 * Action 0 clears mockDialogShown before closing. Action 1 starts the subscription screen and then
 * finishes, so Back does not return here. Any other value just closes.
 */
public final class AttendanceDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final StudentAttendanceActivity activity;
    public AttendanceDialogListener(StudentAttendanceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StudentAttendanceActivity activity = this.activity;
        switch (action) {
            case 0: {
                // The flag is cleared before finish so the activity no longer counts that dialog
                // as shown while it closes.
                activity.mockDialogShown = false;
                activity.finish();
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity, StudentSubscriptionActivity.class));
                activity.finish();
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }
}
