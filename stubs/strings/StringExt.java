package strings;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt under the made-up name the recovered code calls. The member hands
 * on to the real Kotlin member.
 */
public final class StringExt {
    private StringExt() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
