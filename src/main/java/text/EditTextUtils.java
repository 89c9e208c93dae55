package text;

import android.widget.EditText;

import kotlin.text.StringsKt;

/**
 * The trimmed text of an input field. Callers read it under several names; all give the same value.
 */
public class EditTextUtils {
    protected EditTextUtils() {
    }

    public static String textOf(EditText editText) {
        return StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString();
    }

    public static String getText(EditText editText) {
        return textOf(editText);
    }

    public static String readText(EditText editText) {
        return textOf(editText);
    }

    public static String getString(EditText editText) {
        return textOf(editText);
    }
}
