package app.teacher.async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;

/**
 * The indicator delete job in the shape the Java callers start it by
 * (launch(scope, null, new IndicatorActionTask(..., null), 3)): a thin bridge to DeleteIndicatorJob.
 */
public final class IndicatorActionTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final long id;
    private final TeacherAssessStudentActivity activity;

    public IndicatorActionTask(long id, TeacherAssessStudentActivity activity, Continuation<?> completion) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new DeleteIndicatorJob(id, activity).invoke(continuation);
    }
}
