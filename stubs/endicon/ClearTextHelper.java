package endicon;

import android.widget.EditText;

/**
 * Stand-in for the clear-text end icon of TextInputLayout (Material's ClearTextEndIconDelegate),
 * under the made-up name ActivityClickListener (case 4) casts its owner to. The library keeps that
 * class private to its package, so nothing can hand on to it and no app code creates one: this
 * holds only the members the branch reads, so the listener compiles, and it cannot be built.
 */
public final class ClearTextHelper {
    public EditText editText;

    private ClearTextHelper() {
    }

    public void refreshIconState() {
        throw new UnsupportedOperationException("library internals");
    }
}
