package app.attendance.checkout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import id.cyvilix.app.ui.student.StudentJoinPlaceActivity;

/**
 * The join-place-by-code job in the shape the Java callers start it by
 * (launch(scope, null, new JoinPlaceCoroutine(..., null), 3)): a thin bridge to joinPlace (JoinPlaceCoroutine.kt).
 */
public final class JoinPlaceCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String uniqueCode;
    private final StudentJoinPlaceActivity activity;

    public JoinPlaceCoroutine(String uniqueCode, StudentJoinPlaceActivity activity, Continuation<?> completion) {
        this.uniqueCode = uniqueCode;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return JoinPlaceCoroutineKt.joinPlace(activity, uniqueCode, continuation);
    }
}
