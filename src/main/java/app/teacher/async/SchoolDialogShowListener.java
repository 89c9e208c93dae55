/*
 * Attaches the save handler of the school dialog once the dialog is shown. It replaces the
 * positive button's click listener with a DialogSaveClickListener built from the same form flag,
 * selected-school holder, dialog, binding and activity. Because of this, the save handler and the
 * search handler see the same Ref holders, as long as both receive the same instances.
 */
package app.teacher.async;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import id.cyvilix.app.databinding.DialogSelectSchoolBinding;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;

public final class SchoolDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Ref.BooleanRef schoolFormState;
    public final DialogSelectSchoolBinding binding;
    public final TeacherMainActivity activity;
    public final Ref.ObjectRef selectedSchool;

    public SchoolDialogShowListener(Ref.BooleanRef isNewSchoolFormActive, Ref.ObjectRef selectedSearchedSchool, AlertDialog dialog, DialogSelectSchoolBinding dialogBinding, TeacherMainActivity activity) {
        this.dialog = dialog;
        this.schoolFormState = isNewSchoolFormActive;
        this.binding = dialogBinding;
        this.activity = activity;
        this.selectedSchool = selectedSearchedSchool;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = TeacherMainActivity.DEFAULT_ITEM_INDEX;
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        Intrinsics.checkNotNullParameter(this.schoolFormState, "$isNewSchoolFormActive");
        Intrinsics.checkNotNullParameter(this.binding, "$dialogBinding");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.selectedSchool, "$selectedSearchedSchool");
        // AlertDialog.getButton only returns the button after the dialog is shown, so this runs in
        // onShow. A plain click listener replaces the dialog's default dismiss on tap, so when a
        // check fails and only a toast appears, the dialog stays open.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogSaveClickListener(this.schoolFormState, this.selectedSchool, this.dialog, this.binding, this.activity));
    }
}
