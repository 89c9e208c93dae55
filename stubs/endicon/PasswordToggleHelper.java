package endicon;

import android.widget.EditText;

/**
 * Stand-in for the password-toggle end icon of TextInputLayout (Material's
 * PasswordToggleEndIconDelegate), under the made-up name ActivityClickListener (case 6) casts its
 * owner to. The library keeps that class private to its package, so nothing can hand on to it and
 * no app code creates one: this holds only the members the branch reads, so the listener compiles,
 * and it cannot be built.
 */
public final class PasswordToggleHelper {
    public EditText editText;

    private PasswordToggleHelper() {
    }

    public void refreshIconState() {
        throw new UnsupportedOperationException("library internals");
    }
}
