/*
 * Handles a dialog button for the create-place screen by mode. Mode 0 closes the activity with
 * finish(). Every other mode starts TeacherPeriodsActivity on top of it, so the create-place
 * activity stays on the back stack.
 */
package app.teacher.async;

import android.content.DialogInterface;
import android.content.Intent;

import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;

public final class CreatePlaceDialogListener implements DialogInterface.OnClickListener {
    public final TeacherCreatePlaceActivity activity;
    public final int mode;

    public CreatePlaceDialogListener(TeacherCreatePlaceActivity teacherCreatePlaceActivity, int mode) {
        this.mode = mode;
        this.activity = teacherCreatePlaceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The pressed button index in which is ignored; only the mode fixed at construction
        // decides.
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                TeacherCreatePlaceActivity teacherCreatePlaceActivity = this.activity;
                teacherCreatePlaceActivity.startActivity(new Intent(teacherCreatePlaceActivity, TeacherPeriodsActivity.class));
                return;
        }
    }
}
