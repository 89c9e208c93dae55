package app.text;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt under the renamed name the recovered code calls: toDoubleOrNull
 * hands on to StringsKt.toDoubleOrNull.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
