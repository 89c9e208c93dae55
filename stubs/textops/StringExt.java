package textops;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt under the renamed name the recovered code calls: contains hands
 * on to StringsKt.contains(CharSequence, CharSequence, ignoreCase).
 */
public final class StringExt {
    private StringExt() {
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
