package app.app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Hand-on for BottomSheetDialog's own sheet callback under the renamed name the recovered code
 * builds: a sheet swiped hidden cancels its dialog.
 */
public final class DialogStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final BottomSheetDialog dialog;

    public DialogStateCallback(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
