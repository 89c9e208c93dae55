package app.text;

/**
 * Hand-on for kotlin.text.StringsKt under another renamed name the recovered code calls: the same
 * class as textops.StringUtils (replace hands on to StringsKt.replace, ignoreCase false).
 */
public final class StringUtils extends textops.StringUtils {
    private StringUtils() {
    }
}
