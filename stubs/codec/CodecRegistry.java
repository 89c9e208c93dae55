package codec;

/**
 * Hand-on under the renamed name the recovered code calls for the Kotlin string templates the
 * release build outlined (no library class: the compiler's StringBuilder concatenation); each
 * member hands on to String concatenation of its arguments in order.
 */
public final class CodecRegistry {
    private CodecRegistry() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatValue(String prefix, Object value) {
        return prefix + value;
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }
}
