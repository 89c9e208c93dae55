/*
 * Forwards a click on a student row to one of the adapter's callbacks, chosen by the kind given at
 * construction. Kind 1 runs the journal action, while kind 0 and any other value run the student
 * action with the same student.
 */
package app.teacher.async;

import android.view.View;

import id.cyvilix.app.data.model.StudentProfileData;
import kotlin.jvm.internal.Intrinsics;

public final class StudentClickListener implements View.OnClickListener {
    /**
     * Any value other than 1 ends in onStudentAction, so a new kind needs its own case.
     */
    public final int kind;
    public final TeacherListAdapter adapter;
    public final StudentProfileData student;

    public StudentClickListener(TeacherListAdapter teacherListAdapter, StudentProfileData studentProfileData, int i) {
        this.kind = i;
        this.adapter = teacherListAdapter;
        this.student = studentProfileData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TeacherListAdapter teacherListAdapter = this.adapter;
        StudentProfileData studentProfileData = this.student;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(teacherListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(studentProfileData, "$student");
                // The callback receives the student captured when the listener was built, not one
                // read from the clicked view.
                teacherListAdapter.onStudentAction.invoke(studentProfileData);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(teacherListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(studentProfileData, "$student");
                teacherListAdapter.onJournalAction.invoke(studentProfileData);
                break;
            default:
                Intrinsics.checkNotNullParameter(teacherListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(studentProfileData, "$student");
                teacherListAdapter.onStudentAction.invoke(studentProfileData);
                break;
        }
    }
}
