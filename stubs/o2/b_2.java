package o2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Hand-on for the alert-dialog builder (MaterialAlertDialogBuilder) under another renamed name the
 * recovered code calls (renamed by the release build); it is B1.G_2 (params {@code c}, show
 * {@code f()}), with the positive button as {@code i}, the listener-less negative button as
 * {@code g} and create as {@code a()}.
 */
public class b_2 extends B1.G_2 {
    public b_2(Context context) {
        super(context);
    }

    public b_2 i(CharSequence text, DialogInterface.OnClickListener listener) {
        d(text, listener);
        return this;
    }

    public b_2 g(CharSequence text) {
        c(text, null);
        return this;
    }

    public AlertDialog a() {
        return b();
    }
}
