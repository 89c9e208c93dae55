package strings;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt (isBlank, replace, equals ignoring case) under the renamed name the
 * recovered code calls. Each member hands on to the real Kotlin member.
 */
public class StringUtils {
    protected StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
