package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Hand-on for the alert-dialog builder (MaterialAlertDialogBuilder) under the renamed name the
 * recovered code calls; it is B1.G_2 with the members under their real names: {@code params} (a
 * compat.AlertParams), setPositiveButton, setNegativeButton, show.
 */
public class AlertDialogBuilder extends B1.G_2 {
    public final Object params;

    public AlertDialogBuilder(Context context) {
        super(context, new compat.AlertParams());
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

    public AlertDialog show() {
        return f();
    }
}
