/*
 * Runs once the add-period dialog is on screen and replaces the positive button's click handling
 * with a DialogClickListener in action 1. That listener receives the form binding, the button
 * itself, the periods activity and the dialog. A handler set on the button view replaces the
 * builder's default behaviour, so pressing the button no longer closes the dialog by itself.
 */
package app.teacher.async;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.view.View;

import id.cyvilix.app.databinding.DialogAddPeriodBinding;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;
import kotlin.jvm.internal.Intrinsics;


public final class AddPeriodDialogShowListener implements DialogInterface.OnShowListener {
    public final TeacherPeriodsActivity activity;
    public final AlertDialog dialog;
    public final DialogAddPeriodBinding dialogBinding;

    public AddPeriodDialogShowListener(AlertDialog dialog, DialogAddPeriodBinding dialogBinding, TeacherPeriodsActivity activity) {
        this.dialog = dialog;
        this.dialogBinding = dialogBinding;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int initialValue = TeacherPeriodsActivity.INITIAL_VALUE;
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        DialogAddPeriodBinding dialogBinding = this.dialogBinding;
        Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
        TeacherPeriodsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // getButton only returns the dialog's buttons after the dialog has been shown, which is
        // why this wiring lives in the show callback and not where the dialog is built.
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new DialogClickListener(dialogBinding, positiveButton, activity, dialog, 1));
    }
}
