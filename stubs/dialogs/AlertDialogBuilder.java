package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Hand-on for the alert-dialog builder (MaterialAlertDialogBuilder) under the renamed name the
 * recovered code calls; it is B1.G_2 with the members under their real names: {@code params} (a
 * compat.AlertParams), setPositiveButton, setNegativeButton, create, show.
 */
public class AlertDialogBuilder extends B1.G_2 {
    public final Object params;

    public AlertDialogBuilder(Context context) {
        this(context, new compat.AlertParams());
    }

    /** For the builder's other renamed names, whose params class extends compat.AlertParams. */
    protected AlertDialogBuilder(Context context, compat.AlertParams params) {
        super(context, params);
        this.params = c;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        d(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        c(text, listener);
        return this;
    }

    /** The negative button with no listener (it only dismisses the dialog). */
    public AlertDialogBuilder setNegativeButton(CharSequence text) {
        return setNegativeButton(text, null);
    }

    public AlertDialog create() {
        return b();
    }

    public AlertDialog show() {
        return f();
    }
}
