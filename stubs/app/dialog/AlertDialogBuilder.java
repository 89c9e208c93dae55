package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.alert.AlertParams;

/**
 * Hand-on for MaterialAlertDialogBuilder under the made-up name the recovered code calls: the callers
 * fill {@code params} (title, view), set the positive button and create the dialog. Each member hands
 * on to the real builder.
 */
public final class AlertDialogBuilder {
    public final Object params = new AlertParams();
    private final MaterialAlertDialogBuilder builder;

    public AlertDialogBuilder(Context context) {
        builder = new MaterialAlertDialogBuilder(context);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog create() {
        AlertParams alertParams = (AlertParams) params;
        return builder.setTitle(alertParams.title).setView(alertParams.view).create();
    }
}
