package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Hand-on for androidx.core.content.ContextCompat.checkSelfPermission under the renamed name the
 * recovered code calls.
 */
public final class Permissions {
    private Permissions() {
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
