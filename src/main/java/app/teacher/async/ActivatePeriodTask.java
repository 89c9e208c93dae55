package app.teacher.async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;

/**
 * The activate-period job in the shape the Java callers start it by
 * (launch(scope, null, new ActivatePeriodTask(..., null), 3)): a thin bridge to ActivatePeriodJob.
 */
public final class ActivatePeriodTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final long id;
    private final TeacherPeriodsActivity activity;

    public ActivatePeriodTask(long id, TeacherPeriodsActivity activity, Continuation<?> completion) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new ActivatePeriodJob(id, activity).invoke(continuation);
    }
}
