package Y3;

import kotlin.text.StringsKt;

/**
 * Hand-on for kotlin.text.StringsKt (StringsJVM) under the renamed name the recovered code calls:
 * {@code j(text, old, new)} is replace$default, i.e. StringsKt.replace with ignoreCase false.
 */
public final class n_2 {
    private n_2() {
    }

    public static String j(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
