/*
 * A click listener that hands one student row's data to one of the adapter's callbacks, chosen by
 * action_type. Each listener captures its adapter and student at construction, so a row gets a
 * listener bound to its own item. Types 0, 1, 2 and 3 go to onJournalAction, onItemClick,
 * statusByItemId and onStudentAction; type 4 and any other value go to onPlaceAction.
 */
package app.teacher.async;

import android.view.View;


import id.cyvilix.app.data.model.StudentProfileData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StudentItemClickListener implements View.OnClickListener {
    // Selects which adapter callback receives the clicked student.
    public final int action_type;
    /**
     * Adapter whose callback fields receive the click; it is read at click time, not at
     * construction.
     */
    public final TeacherListAdapter adapter;
    /**
     * Student passed to the callback. It is the object given at construction, so it stays fixed
     * even if the row is later rebound.
     */
    public final StudentProfileData item;

    /**
     * The constructor takes its arguments in a different order from the fields: adapter, item,
     * then action type.
     */
    public StudentItemClickListener(TeacherListAdapter adapter, StudentProfileData studentProfileData, int actionType) {
        this.action_type = actionType;
        this.adapter = adapter;
        this.item = studentProfileData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both case 4 and the default branch invoke onPlaceAction, so any unlisted type behaves
        // like 4.
        switch (action_type) {
            case 0:
                TeacherListAdapter teacherListAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(teacherListAdapter, "this$0");
                StudentProfileData studentProfileData = this.item;
                Intrinsics.checkNotNullParameter(studentProfileData, "$item");
                teacherListAdapter.onJournalAction.invoke(studentProfileData);
                return;
            case 1:
                TeacherListAdapter teacherListAdapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(teacherListAdapter2, "this$0");
                StudentProfileData studentProfileData2 = this.item;
                Intrinsics.checkNotNullParameter(studentProfileData2, "$item");
                ((Function1) teacherListAdapter2.onItemClick).invoke(studentProfileData2);
                return;
            case 2:
                TeacherListAdapter teacherListAdapter3 = this.adapter;
                Intrinsics.checkNotNullParameter(teacherListAdapter3, "this$0");
                StudentProfileData studentProfileData3 = this.item;
                Intrinsics.checkNotNullParameter(studentProfileData3, "$item");
                ((Function1) teacherListAdapter3.statusByItemId).invoke(studentProfileData3);
                return;
            case 3:
                TeacherListAdapter teacherListAdapter4 = this.adapter;
                Intrinsics.checkNotNullParameter(teacherListAdapter4, "this$0");
                StudentProfileData studentProfileData4 = this.item;
                Intrinsics.checkNotNullParameter(studentProfileData4, "$item");
                teacherListAdapter4.onStudentAction.invoke(studentProfileData4);
                return;
            case 4:
                TeacherListAdapter teacherListAdapter5 = this.adapter;
                Intrinsics.checkNotNullParameter(teacherListAdapter5, "this$0");
                StudentProfileData studentProfileData5 = this.item;
                Intrinsics.checkNotNullParameter(studentProfileData5, "$item");
                teacherListAdapter5.onPlaceAction.invoke(studentProfileData5);
                return;
            default:
                TeacherListAdapter teacherListAdapter6 = this.adapter;
                Intrinsics.checkNotNullParameter(teacherListAdapter6, "this$0");
                StudentProfileData studentProfileData6 = this.item;
                Intrinsics.checkNotNullParameter(studentProfileData6, "$item");
                teacherListAdapter6.onPlaceAction.invoke(studentProfileData6);
                return;
        }
    }
}
