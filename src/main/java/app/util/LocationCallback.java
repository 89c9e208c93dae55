/*
 * Kotlin one-argument function that resumes a suspended coroutine with the Location it receives,
 * which may be null. Both branches of invoke do the same, so callbackType does not change the
 * outcome.
 */
package app.util;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class LocationCallback extends Lambda implements Function1 {

    public final CancellableContinuation continuation;


    @Override
    public final Object invoke(Object obj) {
        switch (callbackType) {
            case 0:
                Location lastLoc = (Location) obj;
                ((CancellableContinuation) this.continuation).resumeWith(lastLoc);
                return Unit.INSTANCE;

            default:
                Location location = (Location) obj;
                ((CancellableContinuation) this.continuation).resumeWith(location);
                return Unit.INSTANCE;
        }
    }
    public final int callbackType;

    public LocationCallback(CancellableContinuation continuation, int callbackType) {
        super(1);
        this.callbackType = callbackType;
        this.continuation = continuation;
    }
}
