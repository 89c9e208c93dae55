/*
 * Handles a dialog button press on the journal form, where the action code picks the next screen.
 * Code 0 opens the subscription screen, 1 the journal list, 2 simply closes, and any other code
 * opens the attendance screen. Each navigating branch starts the next activity before finishing
 * this one, so Back from the new screen does not return to the form.
 */
package app.attendance.checkout;

import android.content.DialogInterface;
import android.content.Intent;

import id.cyvilix.app.ui.student.StudentAttendanceActivity;
import id.cyvilix.app.ui.student.StudentCreateJournalActivity;
import id.cyvilix.app.ui.student.StudentJournalsActivity;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;

public final class CreateJournalDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final StudentCreateJournalActivity activity;
    public CreateJournalDialogListener(StudentCreateJournalActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button index is ignored, so each dialog must be built with the code for the
        // destination it wants.
        switch (action) {
            case 0: {
                StudentCreateJournalActivity activity = this.activity;
                activity.startActivity(new Intent(activity, StudentSubscriptionActivity.class));
                activity.finish();
                return;
            }
            case 1: {
                StudentCreateJournalActivity activity = this.activity;
                activity.startActivity(new Intent(activity, StudentJournalsActivity.class));
                activity.finish();
                return;
            }
            case 2: {
                this.activity.finish();
                return;
            }
            default: {
                StudentCreateJournalActivity activity = this.activity;
                activity.startActivity(new Intent(activity, StudentAttendanceActivity.class));
                activity.finish();
                return;
            }
        }
    }
}
