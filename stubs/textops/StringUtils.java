package textops;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt under the renamed name the recovered code calls: replace hands
 * on to StringsKt.replace(text, old, new, ignoreCase = false).
 */
public class StringUtils {
    protected StringUtils() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
