package f;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in name for androidx.appcompat.app.AlertController.AlertParams, as the recovered code reads it
 * (renamed by the release build): the title, message and custom view that a dialog builder
 * ({@link B1.G_2}) shows.
 */
public class b_2 {
    public CharSequence d;
    public CharSequence f;
    public View q;
    /** The neutral button's text and listener (AlertParams mNeutralButtonText, mNeutralButtonListener). */
    public CharSequence k;
    public DialogInterface.OnClickListener l;

    /** The title the builder shows. */
    public CharSequence title() {
        return d;
    }

    /** The message the builder shows. */
    public CharSequence message() {
        return f;
    }

    /** The custom view the builder shows. */
    public View view() {
        return q;
    }

    /** Whether the dialog can be cancelled (AlertParams mCancelable, true by default). */
    public boolean cancelable() {
        return true;
    }
}
