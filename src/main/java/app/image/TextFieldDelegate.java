/*
 * Abstract contract for a text field: subclasses decide how input filters are applied, cursor
 * visibility and single-line mode.
 */
package app.image;

import android.text.InputFilter;

public abstract class TextFieldDelegate {
    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    public abstract void setCursorVisible(boolean visible);

    public abstract void setSingleLine(boolean singleLine);
}
