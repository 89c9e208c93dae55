package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import app.animation.InterpolatorHolder;
import app.callback.HandlerMessageCallback;

public abstract class MainThreadHandler {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading InterpolatorHolder.LINEAR_INTERPOLATOR here makes that class initialise together
        // with this one.
        LinearInterpolator interpolator = InterpolatorHolder.LINEAR_INTERPOLATOR;
        // A main-looper handler is created here; the instance itself is not kept.
        new Handler(Looper.getMainLooper(), new HandlerMessageCallback(1));
    }
}
