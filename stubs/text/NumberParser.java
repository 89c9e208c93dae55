package text;

import kotlin.text.StringsKt;

/** Hand-on for kotlin.text.StringsKt.toDoubleOrNull / toIntOrNull under the renamed name the recovered code calls. */
public final class NumberParser {
    private NumberParser() {
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
