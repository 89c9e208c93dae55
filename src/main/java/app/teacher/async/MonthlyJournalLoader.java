/*
 * Turns the monthly-journal load into a launch block. The constructor keeps the student, the
 * container, the progress bar and the activity. invoke ignores the scope and builds a
 * MonthlyJournalsLoader from these four values. It then runs that loader with the coroutine's
 * continuation and returns its result unchanged.
 */
package app.teacher.async;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import id.cyvilix.app.data.model.StudentProfileData;
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The monthly journal dialog loader in the launch shape StudentActionHandler starts it in (the last
 * constructor argument is the compiled continuation, unused): it runs MonthlyJournalsLoader.
 */
public final class MonthlyJournalLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final StudentProfileData student;
    private final LinearLayout container;
    private final ProgressBar progressBar;
    private final TeacherStudentsActivity activity;

    public MonthlyJournalLoader(StudentProfileData student, LinearLayout container, ProgressBar progressBar, TeacherStudentsActivity activity, Continuation<?> continuation) {
        this.student = student;
        this.container = container;
        this.progressBar = progressBar;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invoke builds a new MonthlyJournalsLoader, so two launches never share one loader
        // instance.
        return new MonthlyJournalsLoader(student, container, progressBar, activity).invoke(continuation);
    }
}
