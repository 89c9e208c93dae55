package I;

/**
 * Hand-on for the string-template helper the Kotlin compiler emits (a StringBuilder concatenation),
 * under the renamed name the recovered code calls (renamed by the release build).
 */
public final class c_2 {
    private c_2() {
    }

    public static String g(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
