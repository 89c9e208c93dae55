package templates;

/**
 * Hand-on for the release build's outlined string-template helpers under the renamed name the
 * recovered code calls (no library class: the compiler's string concatenation, StringBuilder appends).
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

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
