package util;

/** The input-field text helper under the other name some callers import; it is text.EditTextUtils. */
public final class EditTextUtils extends text.EditTextUtils {
    private EditTextUtils() {
    }
}
