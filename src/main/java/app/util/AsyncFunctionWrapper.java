/*
 * Adapts one Kotlin one-argument function to CameraX's AsyncFunction and to a2.h and n.a_2. Each
 * override passes its argument to the stored function and casts the result to the type that
 * interface returns, except onSuccess, which drops it.
 */
package app.util;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import kotlin.jvm.internal.Intrinsics;

public final class AsyncFunctionWrapper implements a2.h, AsyncFunction, n.a_2 {
    public final kotlin.jvm.functions.Function1 function;

    public AsyncFunctionWrapper(Q3.g function) {
        // The cast throws ClassCastException unless the Q3.g instance also implements Function1.
        this.function = (kotlin.jvm.functions.Function1)function;
    }

    @Override public Object apply_2(Object p0) {
        kotlin.jvm.functions.Function1 tmp0 = function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (x.f_2) tmp0.invoke(p0);
    }

    @Override
    public F2.a_2 apply(Object o) {
        kotlin.jvm.functions.Function1 tmp0 = function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (F2.a_2)tmp0.invoke(o);
    }

    @Override public void onSuccess(Object p0) {
        kotlin.jvm.functions.Function1 tmp0 = function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }
}
