package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Hand-on for androidx.core.content.ContextCompat.getColor under the renamed name the recovered code calls. */
public final class Colors {
    private Colors() {
    }

    public static int get(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
