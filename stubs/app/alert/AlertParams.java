package app.alert;

import android.view.View;

/**
 * Stand-in name for androidx.appcompat.app.AlertController.AlertParams, as the recovered code reads
 * it under a made-up name: the title and custom view that {@link app.dialog.AlertDialogBuilder}
 * shows.
 */
public final class AlertParams {
    public CharSequence title;
    public View view;
}
