package Y3;

/** Hand-on for kotlin.text.StringsKt.toDoubleOrNull under the renamed name (and member c) the recovered code calls. */
public final class l_2 {
    private l_2() {
    }

    public static Double c(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
