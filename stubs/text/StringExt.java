package text;

/** Hand-on for kotlin.text.StringsKt under another renamed name the recovered code calls; it is strings.StringExt. */
public class StringExt extends strings.StringExt {
    protected StringExt() {
    }
}
