package Y3;

/** Hand-on for kotlin.text.StringsKt under the renamed name the recovered code calls: h = isBlank (strings.StringUtils). */
public final class n_2 {
    private n_2() {
    }

    public static boolean h(CharSequence text) {
        return strings.StringUtils.isBlank(text);
    }
}
