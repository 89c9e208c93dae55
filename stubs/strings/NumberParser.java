package strings;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt (StringNumberConversions) under the made-up name the recovered
 * code calls. The member hands on to the real Kotlin member.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
