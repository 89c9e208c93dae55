package strings;

import kotlin.text.StringsKt;

/** Hand-on for kotlin.text.StringsKt.isBlank under the renamed name the recovered code calls. */
public class StringUtils {
    protected StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
