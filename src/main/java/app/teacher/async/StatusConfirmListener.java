/*
 * Confirms an attendance status that was chosen together with a note. When the dialog button is
 * clicked, it trims the note field, turns an empty note into null, and launches
 * AttendanceSaveCoroutine in the activity's lifecycle scope with the status, the note, the student
 * and the row binding.
 */
package app.teacher.async;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.DialogInterface;
import android.widget.EditText;

import id.cyvilix.app.data.model.TeacherTodayStudentItem;
import id.cyvilix.app.databinding.ItemTeacherDashboardStudentBinding;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;

public final class StatusConfirmListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final TeacherMainActivity activity;
    public final TeacherTodayStudentItem student;
    /**
     * The status word goes straight to the save, for example "izin". It is not checked here.
     */
    public final String status;
    public final ItemTeacherDashboardStudentBinding binding;

    public StatusConfirmListener(EditText input, TeacherMainActivity activity, TeacherTodayStudentItem student, String status, ItemTeacherDashboardStudentBinding itemBinding) {
        this.input = input;
        this.activity = activity;
        this.student = student;
        this.status = status;
        this.binding = itemBinding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = TeacherMainActivity.DEFAULT_ITEM_INDEX;
        Intrinsics.checkNotNullParameter(this.input, "$input");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.student, "$student");
        Intrinsics.checkNotNullParameter(this.status, "$status");
        Intrinsics.checkNotNullParameter(this.binding, "$itemBinding");
        // Trimming comes before the empty test, so a note of only spaces is sent as null, and " ok
        // " is sent as "ok".
        String strOrNull = StringsKt.trim(this.input.getText().toString()).toString();
        if (strOrNull.length() == 0) {
            strOrNull = null;
        }
        String notes = strOrNull;
        // The fields are read inside the lambda when the coroutine runs. They are final, so the
        // values are the ones given to the constructor.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AttendanceSaveCoroutine(this.status, notes, this.student, this.activity, this.binding).run(cont));
    }
}
