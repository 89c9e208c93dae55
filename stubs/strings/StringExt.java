package strings;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt under the made-up name the recovered code calls. Each member hands
 * on to the real Kotlin member (split with its defaults: ignoreCase false, no limit).
 */
public class StringExt {
    protected StringExt() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
