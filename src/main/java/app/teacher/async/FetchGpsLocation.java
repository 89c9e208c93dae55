package app.teacher.async;

import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The GPS fetch as the create-place click starts it (a launch block taking the activity): runs
 * fetchGpsLocation (FetchGpsLocation.kt).
 */
public final class FetchGpsLocation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TeacherCreatePlaceActivity activity;

    public FetchGpsLocation(TeacherCreatePlaceActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return FetchGpsLocationKt.fetchGpsLocation(activity, continuation);
    }
}
