package Y3;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt (StringNumberConversions) under the renamed name the recovered
 * code calls (renamed by the release build). Each member hands on to the real Kotlin member.
 */
public final class l_2 {
    private l_2() {
    }

    /** StringsKt.toDoubleOrNull(String). */
    public static Double c(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
