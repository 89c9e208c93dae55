package app.teacher.async;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The "Simpan" listener of the custom indicator dialog, under the name AssessStudentClickListener
 * uses: the same listener as DialogClickListener2 (type 0 adds the indicator from the title and
 * description fields), to which it hands each click.
 */
public final class CustomIndicatorDialogClickListener implements DialogInterface.OnClickListener {
    private final DialogClickListener2 target;

    public CustomIndicatorDialogClickListener(Object primary, KeyEvent.Callback callback, Object extra, int type) {
        this.target = new DialogClickListener2(primary, callback, extra, type);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        target.onClick(dialog, which);
    }
}
