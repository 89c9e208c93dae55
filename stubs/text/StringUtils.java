package text;

/** Hand-on for kotlin.text.StringsKt under another renamed name the recovered code calls; it is strings.StringUtils. */
public class StringUtils extends strings.StringUtils {
    protected StringUtils() {
    }
}
