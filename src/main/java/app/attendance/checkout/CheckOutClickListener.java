/*
 * Routes a click on the check-out screen by the integer code fixed at construction. Code 0 closes
 * the screen, 1 refreshes the location, and every other code takes a photo.
 */
package app.attendance.checkout;

import android.view.View;

import id.cyvilix.app.ui.student.StudentCheckOutActivity;

public final class CheckOutClickListener implements View.OnClickListener {
    public final int action;
    public final StudentCheckOutActivity activity;
    public CheckOutClickListener(StudentCheckOutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        StudentCheckOutActivity activity = this.activity;
        // The clicked view is ignored, so one class serves several buttons with different codes.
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
                activity.takePhoto();
                return;
            }
        }
    }
}
