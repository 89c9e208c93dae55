package q;

/**
 * Hand-on for the string-template helper the Kotlin compiler emits (a StringBuilder concatenation),
 * under the renamed name the recovered code calls (renamed by the release build).
 */
public final class C_2 {
    private C_2() {
    }

    public static String e(String first, Object second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
