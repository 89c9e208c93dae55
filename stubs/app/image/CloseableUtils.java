package app.image;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Hand-on for kotlin.io.CloseableKt.closeFinally under the renamed name the recovered code calls. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
