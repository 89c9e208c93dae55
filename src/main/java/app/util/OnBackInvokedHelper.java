/*
 * Static wrappers for newer platform APIs: PackageManager flag objects and registration of a
 * back-gesture callback.
 */
package app.util;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class OnBackInvokedHelper {
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        // 4096 is PackageManager.GET_PERMISSIONS.
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static OnBackInvokedCallback asBackCallback(Object obj) {
        // Throws ClassCastException if obj is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) obj;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback nsdUtility) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, above the default priority of 0.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, nsdUtility);
    }
}
