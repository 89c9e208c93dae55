/*
 * Routes a click on the attendance screen to one of three activity actions, chosen by the integer
 * code fixed at construction. Code 0 closes the screen, 1 asks the activity to refresh its
 * location, and every other code starts a photo capture.
 */
package app.attendance.checkout;

import android.view.View;

import id.cyvilix.app.ui.student.StudentAttendanceActivity;

public final class AttendanceClickListener implements View.OnClickListener {
    public final int action;
    public final StudentAttendanceActivity activity;
    public AttendanceClickListener(StudentAttendanceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        StudentAttendanceActivity activity = this.activity;
        // The clicked view is ignored, so the same listener class can be attached to several
        // buttons, each with its own code.
        switch (action) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                activity.refreshLocation();
                return;
            }
            default: {
                activity.capturePhoto();
                return;
            }
        }
    }
}
