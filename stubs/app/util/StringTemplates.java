package app.util;

/**
 * Hand-on for the string-template helper the Kotlin compiler emits (a StringBuilder concatenation),
 * under the made-up name the recovered code calls.
 */
public final class StringTemplates {
    private StringTemplates() {
    }

    public static String concat(String first, Object second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
