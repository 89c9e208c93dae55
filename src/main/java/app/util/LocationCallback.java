package app.util;

import android.location.Location;

/**
 * Both callbackType values resume the continuation with the value received, cast to Location.
 */
public final class LocationCallback extends Q3.g implements P3.l_2 {

    public final Z3.d_2 continuation;


    @Override
    public final Object invoke(Object obj) {
        switch (callbackType) {
            case 0:
                Location lastLoc = (Location) obj;
                ((Z3.e_2) this.continuation).resumeWith(lastLoc);
                return D3.k_2.a;

            default:
                Location location = (Location) obj;
                ((Z3.e_2) this.continuation).resumeWith(location);
                return D3.k_2.a;
        }
    }
    public final int callbackType;

    /**
     * Takes the continuation first and the callback type second.
     */
    public LocationCallback(Z3.e_2 continuation, int callbackType) {
        super(1);
        this.callbackType = callbackType;
        this.continuation = continuation;
    }
}
