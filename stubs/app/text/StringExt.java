package app.text;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt under the renamed name the recovered code calls: equals hands on
 * to StringsKt.equals(text, other, ignoreCase).
 */
public final class StringExt {
    private StringExt() {
    }

    public static boolean equals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
