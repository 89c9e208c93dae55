/*
 * Runs once the edit-period dialog is on screen and replaces the positive button's click handling
 * with a DialogSaveClickListener. That listener receives the form binding, the button, the periods
 * activity, the period being edited and the dialog. It works like the add-period flow, except that
 * the save handler also gets the period, which the add-period handler does not. A handler set on
 * the button view replaces the builder's default, so pressing the button no longer closes the
 * dialog by itself.
 */
package app.teacher.async;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.widget.Button;

import id.cyvilix.app.data.model.PklPeriodData;
import id.cyvilix.app.databinding.DialogAddPeriodBinding;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;
import kotlin.jvm.internal.Intrinsics;


public final class EditPeriodDialogShowListener implements DialogInterface.OnShowListener {
    public final TeacherPeriodsActivity activity;
    public final AlertDialog dialog;
    public final DialogAddPeriodBinding dialogBinding;
    public final PklPeriodData period;

    public EditPeriodDialogShowListener(AlertDialog dialog, DialogAddPeriodBinding dialogBinding, TeacherPeriodsActivity activity, PklPeriodData period) {
        this.dialog = dialog;
        this.dialogBinding = dialogBinding;
        this.activity = activity;
        this.period = period;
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
        PklPeriodData period = this.period;
        Intrinsics.checkNotNullParameter(period, "$period");
        // The button exists only after the dialog has been shown, so this lookup cannot move to
        // where the dialog is built.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new DialogSaveClickListener(dialogBinding, positiveButton, activity, period, dialog));
    }
}
