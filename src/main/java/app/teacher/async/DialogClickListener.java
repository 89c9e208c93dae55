/*
 * Handles the action button of two dialogs: the school search in TeacherMainActivity and the
 * add-period form in TeacherPeriodsActivity. The school path reads the search text and puts the
 * dialog into a loading state. It clears the new-school flag and the selected school, both held in
 * Ref holders, then launches SearchSchoolCoroutine with the query, the cleared holder, the binding
 * and the activity. The period path trims and checks three text fields, disables the button, and
 * launches CreatePeriodCoroutine with the values, the activity, the dialog and the button. Both
 * coroutines run in the owning activity's lifecycle scope.
 */
package app.teacher.async;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref;
import androidx.appcompat.app.AlertDialog;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.text.EditTextUtils;
import id.cyvilix.app.databinding.DialogAddPeriodBinding;
import id.cyvilix.app.databinding.DialogSelectSchoolBinding;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;

/**
 * One handler for two dialogs. Kind 0 expects DialogSelectSchoolBinding, TeacherMainActivity,
 * Ref.BooleanRef and Ref.ObjectRef in binding, callback, first and second. Any other kind expects
 * DialogAddPeriodBinding, Button, TeacherPeriodsActivity and AlertDialog. A wrong pairing fails with
 * ClassCastException only when clicked.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so that one class can hold either dialog's references. The real type depends
     * on kind.
     */
    public final Object binding;
    /**
     * Holds an activity for kind 0 and a Button otherwise. Both types implement KeyEvent.Callback,
     * which is why the field has that type.
     */
    public final KeyEvent.Callback callback;
    public final Object first;
    public final Object second;

    /**
     * Kind is the last argument, although it is stored first.
     */
    public DialogClickListener(Object binding, KeyEvent.Callback callback, Object first, Object second, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.binding;
        switch (this.kind) {
            case 0:
                int i = TeacherMainActivity.DEFAULT_ITEM_INDEX;
                DialogSelectSchoolBinding dialogSelectSchoolBinding = (DialogSelectSchoolBinding) obj;
                Intrinsics.checkNotNullParameter(dialogSelectSchoolBinding, "$dialogBinding");
                TeacherMainActivity teacherMainActivity = (TeacherMainActivity) this.callback;
                Intrinsics.checkNotNullParameter(teacherMainActivity, "this$0");
                Ref.BooleanRef isNewSchoolFormActive = (Ref.BooleanRef) this.first;
                Intrinsics.checkNotNullParameter(isNewSchoolFormActive, "$isNewSchoolFormActive");
                Ref.ObjectRef selectedSearchedSchool = (Ref.ObjectRef) this.second;
                Intrinsics.checkNotNullParameter(selectedSearchedSchool, "$selectedSearchedSchool");
                String query = EditTextUtils.readText(dialogSelectSchoolBinding.etSearchNpsn);
                // An empty query only shows a toast. The visibility states and both Ref holders
                // keep their earlier values.
                if (query.length() == 0) {
                    Toast.makeText(teacherMainActivity, "Masukkan NPSN atau nama sekolah", Toast.LENGTH_SHORT).show();
                } else {
                    // 0 is View.VISIBLE and 8 is View.GONE. The progress bar shows while the
                    // result card, the not-found text, the new-school toggle and the new-school
                    // form all hide, so results of an earlier search are not on screen during a
                    // new one.
                    dialogSelectSchoolBinding.pbSchoolDialog.setVisibility(0);
                    dialogSelectSchoolBinding.cardSearchResult.setVisibility(8);
                    dialogSelectSchoolBinding.tvSearchNotFound.setVisibility(8);
                    dialogSelectSchoolBinding.btnToggleNewSchool.setVisibility(8);
                    dialogSelectSchoolBinding.layoutNewSchoolForm.setVisibility(8);
                    // The holders are shared by reference. Clearing them here drops the earlier
                    // choice before the new search starts, so any code that reads them during the
                    // search finds no selected school and the new-school form off.
                    isNewSchoolFormActive.element = false;
                    selectedSearchedSchool.element = null;
                    // Runs in the activity's lifecycle scope, so the search is cancelled if the
                    // activity is destroyed while it is running.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(teacherMainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchSchoolCoroutine(query, selectedSearchedSchool, dialogSelectSchoolBinding, teacherMainActivity, null));
                }
                return;
            default:
                // All casts happen before the fields are checked, so a mismatched argument fails
                // even when the form is invalid.
                Button button = (Button) this.callback;
                int i2 = TeacherPeriodsActivity.ITEM_TYPE_CONTENT;
                DialogAddPeriodBinding dialogAddPeriodBinding = (DialogAddPeriodBinding) obj;
                Intrinsics.checkNotNullParameter(dialogAddPeriodBinding, "$dialogBinding");
                TeacherPeriodsActivity teacherPeriodsActivity = (TeacherPeriodsActivity) this.first;
                Intrinsics.checkNotNullParameter(teacherPeriodsActivity, "this$0");
                AlertDialog alertDialog = (AlertDialog) this.second;
                Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
                // Stays false unless all three trimmed fields are non-blank.
                boolean valid = false;
                Editable text = dialogAddPeriodBinding.etPeriodName.getText();
                String endDateText = "";
                // A null Editable reads as empty text, which the blank check below then rejects.
                String string = text != null ? text.toString() : null;
                if (string == null) {
                    string = "";
                }
                // Trimmed so that surrounding spaces are neither checked nor saved. For example, "
                // Period A  " becomes "Period A".
                String periodName = StringsKt.trim(string).toString();
                Editable text2 = dialogAddPeriodBinding.etStartDate.getText();
                String string2 = text2 != null ? text2.toString() : null;
                if (string2 == null) {
                    string2 = "";
                }
                String startDate = StringsKt.trim(string2).toString();
                Editable text3 = dialogAddPeriodBinding.etEndDate.getText();
                String string3 = text3 != null ? text3.toString() : null;
                if (string3 != null) {
                    endDateText = string3;
                }
                String endDate = StringsKt.trim(endDateText).toString();
                // Read before the checks and passed as it is to the coroutine. It needs no check.
                boolean isActive = dialogAddPeriodBinding.cbIsActive.isChecked();
                // Only the first field failing the isBlank check gets an error. Later fields are
                // not checked on that click, and valid stays false.
                if (StringsKt.isBlank(periodName)) {
                    dialogAddPeriodBinding.tilPeriodName.setError("Nama periode wajib diisi");
                } else if (StringsKt.isBlank(startDate)) {
                    dialogAddPeriodBinding.tilStartDate.setError("Wajib diisi");
                } else if (StringsKt.isBlank(endDate)) {
                    dialogAddPeriodBinding.tilEndDate.setError("Wajib diisi");
                } else {
                    valid = true;
                }
                if (valid) {
                    // Disabled before launch so that further taps cannot start a second create.
                    // This method never turns the button back on; the coroutine receives it.
                    button.setEnabled(false);
                    // The lambda ignores the scope and calls CreatePeriodCoroutine.invoke with the
                    // continuation, so the create runs inside the launched coroutine.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(teacherPeriodsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new CreatePeriodCoroutine(periodName, startDate, endDate, isActive, teacherPeriodsActivity, alertDialog, button).invoke(cont));
                }
                break;
        }
    }
}
