/*
 * Function1 whose behaviour depends on mode. In mode 0 it receives a last known Location and
 * resumes the continuation held in target when one exists. Otherwise it starts a fresh location
 * request on the client held in source, whose success resumes the same continuation through
 * LocationCallback. Any other mode removes the Runnable held in source from the d field of target.
 */
package app.util;

import a2.n_2;
import a2.u_2;

import android.location.Location;

public final class LocationRequestHandler extends Q3.g implements kotlin.jvm.functions.Function1 {
    public final Object target;
    public final Object source;

    /**
     * callback is stored as target and destination as source; their types depend on mode.
     */
    public LocationRequestHandler(Object callback, int mode, Object destination) {
        super(1);
        this.mode = mode;
        this.target = callback;
        this.source = destination;
    }

    public final int mode;

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:

                Location location = (Location) obj;
                Z3.d_2 continuation = (Z3.d_2) target;
                // On a null last location, the coroutine stays suspended until the new request's
                // task calls back.
                if (location != null) {
                    ((Z3.e_2) continuation).resumeWith(location);
                } else {
                    // No last known location: request a current one
                    Q1.a_2 locationClient = (Q1.a_2) source;
                    locationClient.getClass();
                    B1.m_2 requestBuilder = new B1.m_2();
                    requestBuilder.c = true;
                    requestBuilder.e = S2.d_2.c;
                    requestBuilder.d = 2414;
                    u_2 task = locationClient.b(0, requestBuilder.a());
                    Z3.e_2 cancellable = (Z3.e_2) continuation;
                    LocationCallback callback = new LocationCallback(cancellable, 0);
                    task.getClass();
                    task.d(n_2.a, new n3.c_2(2, callback));
                    task.c(n_2.a, new n3.c_2(1, cancellable));
                }
                return D3.k_2.a;

            default:

                ((a4.c_2) target).d.removeCallbacks((Runnable) source);
                return D3.k_2.a;
        }
    }
}
