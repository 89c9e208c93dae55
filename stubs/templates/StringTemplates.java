package templates;

/**
 * Hand-on under the renamed name the recovered code calls for a Kotlin string template the release
 * build outlined (no library class: the compiler's StringBuilder concatenation): concat starts the
 * StringBuilder with its parts, and the caller appends the rest.
 */
public final class StringTemplates {
    private StringTemplates() {
    }

    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
