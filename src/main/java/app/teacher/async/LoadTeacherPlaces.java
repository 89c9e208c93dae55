package app.teacher.async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import id.cyvilix.app.ui.teacher.TeacherPlacesActivity;

/**
 * The teacher places load in the shape the Java callers start it by
 * (launch(scope, null, new LoadTeacherPlaces(..., null), 3)): a thin bridge to loadTeacherPlaces (LoadTeacherPlaces.kt).
 */
public final class LoadTeacherPlaces implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TeacherPlacesActivity activity;

    public LoadTeacherPlaces(TeacherPlacesActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LoadTeacherPlacesKt.loadTeacherPlaces(activity, continuation);
    }
}
