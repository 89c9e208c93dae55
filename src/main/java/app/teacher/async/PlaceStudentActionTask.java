package app.teacher.async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import id.cyvilix.app.ui.teacher.TeacherPlacesActivity;

/**
 * The student place-transfer job in the shape the Java callers start it by
 * (launch(scope, null, new PlaceStudentActionTask(..., null), 3)): a thin bridge to transferStudentPlaceTask (TransferStudentPlaceTask.kt).
 */
public final class PlaceStudentActionTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final long id;
    private final TeacherPlacesActivity activity;

    public PlaceStudentActionTask(long id, TeacherPlacesActivity activity, Continuation<?> completion) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return TransferStudentPlaceTaskKt.transferStudentPlaceTask(id, activity, continuation);
    }
}
