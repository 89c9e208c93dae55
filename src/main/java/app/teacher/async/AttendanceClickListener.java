/*
 * Turns a tap on one student's attendance button on the teacher dashboard into a status action for
 * that student. Each instance captures the activity, the student item, that row's binding and a
 * kind. onClick either launches AttendanceSaveCoroutine in the activity's lifecycle scope with no
 * note, or passes the same three objects to the activity's note dialog. Because the save runs in
 * the lifecycle scope, it is cancelled if the activity is destroyed before it finishes.
 */
package app.teacher.async;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import id.cyvilix.app.data.model.TeacherTodayStudentItem;
import id.cyvilix.app.databinding.ItemTeacherDashboardStudentBinding;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;

/**
 * Kind picks the status. Kind 0 saves "hadir" at once. Kinds 1 and 2 ("izin", "sakit") and any
 * other kind ("alpa") first open a note dialog.
 */
public final class AttendanceClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click. One student row can carry several
     * listeners that differ only in this value.
     */
    public final int kind;
    public final TeacherMainActivity activity;
    public final TeacherTodayStudentItem student;
    /**
     * Handed unchanged to the save coroutine or the note dialog, so either one gets the row this
     * student is shown in.
     */
    public final ItemTeacherDashboardStudentBinding itemBinding;

    /**
     * The kind comes last in the argument list. Callers pass the activity, the student, the row
     * binding, then the kind.
     */
    public AttendanceClickListener(TeacherMainActivity teacherMainActivity, TeacherTodayStudentItem teacherTodayStudentItem, ItemTeacherDashboardStudentBinding itemTeacherDashboardStudentBinding, int i) {
        this.kind = i;
        this.activity = teacherMainActivity;
        this.student = teacherTodayStudentItem;
        this.itemBinding = itemTeacherDashboardStudentBinding;
    }

    @Override
    public final void onClick(View view) {
        TeacherMainActivity teacherMainActivity = this.activity;
        TeacherTodayStudentItem teacherTodayStudentItem = this.student;
        ItemTeacherDashboardStudentBinding itemTeacherDashboardStudentBinding = this.itemBinding;
        // Every branch first checks the three captured references, so a null capture throws before
        // anything is saved or shown.
        switch (this.kind) {
            case 0:
                int i = TeacherMainActivity.DEFAULT_ITEM_INDEX;
                Intrinsics.checkNotNullParameter(teacherMainActivity, "this$0");
                Intrinsics.checkNotNullParameter(teacherTodayStudentItem, "$student");
                Intrinsics.checkNotNullParameter(itemTeacherDashboardStudentBinding, "$itemBinding");
                // Passes null as the note, while StatusConfirmListener passes the trimmed dialog
                // text. With CoroutineStart.DEFAULT the save is scheduled at once on the lifecycle
                // scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(teacherMainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AttendanceSaveCoroutine("hadir", null, teacherTodayStudentItem, teacherMainActivity, itemTeacherDashboardStudentBinding).run(cont));
                break;
            case 1:
                int i2 = TeacherMainActivity.DEFAULT_ITEM_INDEX;
                Intrinsics.checkNotNullParameter(teacherMainActivity, "this$0");
                Intrinsics.checkNotNullParameter(teacherTodayStudentItem, "$student");
                Intrinsics.checkNotNullParameter(itemTeacherDashboardStudentBinding, "$itemBinding");
                // This click only opens the dialog. Nothing is saved on this path until the dialog
                // acts.
                teacherMainActivity.showAttendanceNoteDialog(teacherTodayStudentItem, "izin", itemTeacherDashboardStudentBinding);
                break;
            case 2:
                int i3 = TeacherMainActivity.DEFAULT_ITEM_INDEX;
                Intrinsics.checkNotNullParameter(teacherMainActivity, "this$0");
                Intrinsics.checkNotNullParameter(teacherTodayStudentItem, "$student");
                Intrinsics.checkNotNullParameter(itemTeacherDashboardStudentBinding, "$itemBinding");
                teacherMainActivity.showAttendanceNoteDialog(teacherTodayStudentItem, "sakit", itemTeacherDashboardStudentBinding);
                break;
            default:
                int i4 = TeacherMainActivity.DEFAULT_ITEM_INDEX;
                Intrinsics.checkNotNullParameter(teacherMainActivity, "this$0");
                Intrinsics.checkNotNullParameter(teacherTodayStudentItem, "$student");
                Intrinsics.checkNotNullParameter(itemTeacherDashboardStudentBinding, "$itemBinding");
                teacherMainActivity.showAttendanceNoteDialog(teacherTodayStudentItem, "alpa", itemTeacherDashboardStudentBinding);
                break;
        }
    }
}
