package Y3;

/** Hand-on for kotlin.text.StringsKt.toIntOrNull under the renamed name (and member d) the recovered code calls. */
public final class m_2 {
    private m_2() {
    }

    public static Integer d(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
