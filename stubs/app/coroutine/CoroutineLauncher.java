package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Hand-on for kotlinx.coroutines.BuildersKt.launch under the made-up name the recovered code calls,
 * in the compiled shape launch(scope, context or null, block, mask). Hands on through
 * {@link Z3.v_2}, the same launcher under its other renamed name.
 */
public class CoroutineLauncher {
    protected CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return Z3.v_2.g(scope, context, block, defaults);
    }
}
