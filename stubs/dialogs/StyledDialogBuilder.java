package dialogs;

import android.content.Context;

/**
 * Hand-on for the alert-dialog builder (MaterialAlertDialogBuilder) under another renamed name the
 * recovered code calls; it is dialogs.AlertDialogBuilder, its params a uikit.AlertParams.
 */
public class StyledDialogBuilder extends AlertDialogBuilder {
    public StyledDialogBuilder(Context context) {
        super(context, new uikit.AlertParams());
    }
}
