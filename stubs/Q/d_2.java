package Q;

import android.content.Context;

/**
 * Hand-on for androidx.core.content.ContextCompat under the renamed name the recovered code calls
 * (renamed by the release build): {@code a(context, id)} is getColor, through compat.Colors.
 */
public final class d_2 {
    private d_2() {
    }

    public static int a(Context context, int id) {
        return compat.Colors.get(context, id);
    }
}
