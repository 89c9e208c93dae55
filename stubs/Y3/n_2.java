package Y3;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt (StringsJVM) under the renamed name the recovered code calls
 * (renamed by the release build). Each member hands on to the real Kotlin member.
 */
public final class n_2 {
    private n_2() {
    }

    /** StringsKt.isBlank(CharSequence). */
    public static boolean h(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.replace(String, String, String, ignoreCase = false). */
    public static String j(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** StringsKt.endsWith(String, String, ignoreCase). */
    public static boolean e(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
