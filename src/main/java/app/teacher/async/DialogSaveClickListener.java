/*
 * Handles the save button of two dialogs: choosing the teacher's school in TeacherMainActivity and
 * editing an existing period in TeacherPeriodsActivity. Each constructor fixes kind and fills the
 * same fields with different roles. onClick casts the fields back according to kind. The school
 * path builds a SetSchoolRequest either from the new-school form or from the school found by
 * search, depending on the shared Ref flag, and launches SetSchoolCoroutine with the dialog. The
 * period path trims and checks the name and both dates, disables the button and launches
 * PeriodUpdater with the period being edited.
 */
package app.teacher.async;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.text.EditTextUtils;
import id.cyvilix.app.data.model.PklPeriodData;
import id.cyvilix.app.data.model.SchoolData;
import id.cyvilix.app.data.model.SetSchoolRequest;
import id.cyvilix.app.databinding.DialogAddPeriodBinding;
import id.cyvilix.app.databinding.DialogSelectSchoolBinding;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;

public final class DialogSaveClickListener implements View.OnClickListener {
    /**
     * The school constructor sets 0 and the period constructor sets 1. onClick treats any non-zero
     * value as the period path.
     */
    public final int kind;
    /**
     * Holds the new-school flag (Ref.BooleanRef) for kind 0 and the DialogAddPeriodBinding for
     * kind 1.
     */
    public final Object schoolFormState;
    /**
     * Holds the school dialog binding for kind 0 and the Button to disable for kind 1.
     */
    public final Object binding;
    public final AppCompatActivity activity;
    public final AlertDialog dialog;
    /**
     * Holds the selected-school holder for kind 0 and the PklPeriodData being edited for kind 1.
     */
    public final Object selectedItem;

    /**
     * Kind 0 constructor. The argument order differs from the field order: the dialog comes third
     * and the activity last.
     */
    public DialogSaveClickListener(Ref.BooleanRef isNewSchoolFormActive, Ref.ObjectRef selectedSearchedSchool, AlertDialog dialog, DialogSelectSchoolBinding dialogBinding, TeacherMainActivity activity) {
        this.kind = 0;
        this.schoolFormState = isNewSchoolFormActive;
        this.binding = dialogBinding;
        this.activity = activity;
        this.dialog = dialog;
        this.selectedItem = selectedSearchedSchool;
    }

    @Override
    public final void onClick(View view) {
        String nameText;
        String startDateText;
        String endDateText;
        switch (this.kind) {
            case 0:
                int i = TeacherMainActivity.DEFAULT_ITEM_INDEX;
                Ref.BooleanRef isNewSchoolFormActive = (Ref.BooleanRef) this.schoolFormState;
                Intrinsics.checkNotNullParameter(isNewSchoolFormActive, "$isNewSchoolFormActive");
                DialogSelectSchoolBinding dialogBinding = (DialogSelectSchoolBinding) this.binding;
                Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
                TeacherMainActivity teacherMainActivity = (TeacherMainActivity) this.activity;
                Intrinsics.checkNotNullParameter(teacherMainActivity, "this$0");
                AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Ref.ObjectRef selectedSearchedSchool = (Ref.ObjectRef) this.selectedItem;
                Intrinsics.checkNotNullParameter(selectedSearchedSchool, "$selectedSearchedSchool");
                // The flag decides the shape of the request. When it is true, the typed new-school
                // fields are sent with a null id. When it is false, only the id of the searched
                // school is sent.
                if (isNewSchoolFormActive.element) {
                    String namaBaru = EditTextUtils.readText(dialogBinding.etNewSchoolName);
                    String npsnBaru = EditTextUtils.readText(dialogBinding.etNewSchoolNpsn);
                    String alamatBaru = EditTextUtils.readText(dialogBinding.etNewSchoolAddress);
                    String telpBaru = EditTextUtils.readText(dialogBinding.etNewSchoolPhone);
                    String emailBaru = EditTextUtils.readText(dialogBinding.etNewSchoolEmail);
                    // Only the name and the address are required. The name is checked first, so
                    // when both are empty only the name toast appears. NPSN, phone and email may
                    // be empty.
                    if (namaBaru.length() == 0) {
                        Toast.makeText(teacherMainActivity, "Nama sekolah baru wajib diisi", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (alamatBaru.length() == 0) {
                        Toast.makeText(teacherMainActivity, "Alamat sekolah baru wajib diisi", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Empty optional fields become null rather than empty strings. For
                        // example, an empty phone sends null and a typed NPSN is kept as it is.
                        // The first and fourth request arguments are null on this path.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(teacherMainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SetSchoolCoroutine(new SetSchoolRequest(null, namaBaru, npsnBaru.length() == 0 ? null : npsnBaru, null, alamatBaru, telpBaru.length() == 0 ? null : telpBaru, emailBaru.length() == 0 ? null : emailBaru), teacherMainActivity, dialog).run(cont));
                        return;
                    }
                } else {
                    // Read once into a local, so the lambda captures this value and a later change
                    // to the holder does not affect this save.
                    Object obj = selectedSearchedSchool.element;
                    if (obj != null) {
                        // Only the id is sent, boxed as a Long, and every other request field is
                        // null. The cast assumes that the holder contains a SchoolData.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(teacherMainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SetSchoolCoroutine(new SetSchoolRequest(Long.valueOf(((SchoolData) obj).getId()), null, null, null, null, null, null), teacherMainActivity, dialog).run(cont));
                        return;
                    } else {
                        // Reached when the form flag is off and no search result is held.
                        Toast.makeText(teacherMainActivity, "Cari sekolah menggunakan NPSN terlebih dahulu", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            default:
                int i2 = TeacherPeriodsActivity.ITEM_TYPE_CONTENT;
                // Kind 1 reads the fields back in their period roles: schoolFormState is the form
                // binding, binding is the Button and selectedItem is the period.
                DialogAddPeriodBinding dialogAddPeriodBinding = (DialogAddPeriodBinding) this.schoolFormState;
                Intrinsics.checkNotNullParameter(dialogAddPeriodBinding, "$dialogBinding");
                TeacherPeriodsActivity teacherPeriodsActivity = (TeacherPeriodsActivity) this.activity;
                Intrinsics.checkNotNullParameter(teacherPeriodsActivity, "this$0");
                PklPeriodData pklPeriodData = (PklPeriodData) this.selectedItem;
                Intrinsics.checkNotNullParameter(pklPeriodData, "$period");
                AlertDialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Editable text = dialogAddPeriodBinding.etPeriodName.getText();
                String periodName;
                // A null Editable leaves the name empty, and the blank check below then rejects
                // it.
                if (text == null || (nameText = text.toString()) == null || (periodName = StringsKt.trim(nameText).toString()) == null) {
                    periodName = "";
                }
                Editable text2 = dialogAddPeriodBinding.etStartDate.getText();
                String startDate;
                if (text2 == null || (startDateText = text2.toString()) == null || (startDate = StringsKt.trim(startDateText).toString()) == null) {
                    startDate = "";
                }
                Editable text3 = dialogAddPeriodBinding.etEndDate.getText();
                String endDate = "";
                String trimmedEndDate;
                if (text3 != null && (endDateText = text3.toString()) != null && (trimmedEndDate = StringsKt.trim(endDateText).toString()) != null) {
                    endDate = trimmedEndDate;
                }
                boolean isActive = dialogAddPeriodBinding.cbIsActive.isChecked();
                // Only the first blank field gets an error on each click, and no update starts
                // until all three are filled.
                if (StringsKt.isBlank(periodName)) {
                    dialogAddPeriodBinding.tilPeriodName.setError("Nama periode wajib diisi");
                } else if (StringsKt.isBlank(startDate)) {
                    dialogAddPeriodBinding.tilStartDate.setError("Wajib diisi");
                } else if (StringsKt.isBlank(endDate)) {
                    dialogAddPeriodBinding.tilEndDate.setError("Wajib diisi");
                } else {
                    Button button = (Button) this.binding;
                    // Disabled before launch so that a second tap cannot start another update.
                    // This method never turns it back on; the button is handed to PeriodUpdater.
                    button.setEnabled(false);
                    // Copied into single-assignment locals because the lambda can capture only
                    // effectively final variables, and periodName, startDate and endDate are
                    // assigned inside conditions.
                    String name = periodName, start = startDate, end = endDate;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(teacherPeriodsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new PeriodUpdater(name, start, end, isActive, pklPeriodData, teacherPeriodsActivity, dialog2, button).update(cont));
                }
                break;
        }
    }

    /**
     * Kind 1 constructor for editing a period. The button passed here is the one onClick disables
     * before saving.
     */
    public DialogSaveClickListener(DialogAddPeriodBinding dialogBinding, Button button, TeacherPeriodsActivity activity, PklPeriodData period, AlertDialog dialog) {
        this.kind = 1;
        this.schoolFormState = dialogBinding;
        this.binding = button;
        this.activity = activity;
        this.selectedItem = period;
        this.dialog = dialog;
    }
}
