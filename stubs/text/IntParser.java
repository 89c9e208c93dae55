package text;

import kotlin.text.StringsKt;

/** Hand-on for kotlin.text.StringsKt.toIntOrNull under the renamed name the recovered code calls. */
public final class IntParser {
    private IntParser() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
