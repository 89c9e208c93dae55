package templates;

/**
 * Hand-on under the renamed name the recovered code calls for a Kotlin string template the release
 * build outlined (no library class: the compiler's StringBuilder concatenation): concat and builderOf
 * start the StringBuilder with their parts, and the caller appends the rest.
 */
public class StringTemplates {
    protected StringTemplates() {
    }

    public static StringBuilder builderOf(String first, int second, String third, int fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
