package dialog;

import android.content.Context;

/** Hand-on for the alert-dialog builder under another renamed name; it is dialogs.AlertDialogBuilder. */
public class AlertDialogBuilder extends dialogs.AlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
