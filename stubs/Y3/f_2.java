package Y3;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt under the renamed name the recovered code calls (renamed by the
 * release build). Each member hands on to the real Kotlin member.
 */
public final class f_2 {
    private f_2() {
    }

    /** StringsKt.trim(CharSequence). */
    public static CharSequence H(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** StringsKt.substringBefore(String, String), the whole text when the delimiter is missing. */
    public static String F(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
