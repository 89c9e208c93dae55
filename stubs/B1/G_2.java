package B1;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Stand-in name for the alert-dialog builder (MaterialAlertDialogBuilder), as the recovered code calls
 * it (renamed by the release build): the callers fill {@code c} (the alert params: title, message,
 * view), set the buttons with {@code d} (positive) and {@code c} (negative), then {@code f()} shows it.
 * Each member hands on to the real builder.
 */
public class G_2 {
    public final Object c;
    private final MaterialAlertDialogBuilder builder;

    public G_2(Context context) {
        this(context, new f.b_2());
    }

    /** For the builder's other renamed names, whose params class extends f.b_2. */
    protected G_2(Context context, f.b_2 params) {
        builder = new MaterialAlertDialogBuilder(context);
        c = params;
    }

    public G_2 d(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public G_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog b() {
        return apply().create();
    }

    public AlertDialog f() {
        return apply().show();
    }

    private MaterialAlertDialogBuilder apply() {
        f.b_2 params = (f.b_2) c;
        if (params.k != null) {
            builder.setNeutralButton(params.k, params.l);
        }
        return builder.setTitle(params.title()).setMessage(params.message()).setView(params.view())
                .setCancelable(params.cancelable());
    }
}
