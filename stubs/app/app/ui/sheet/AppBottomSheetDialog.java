package app.app.ui.sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Hand-on for Material's BottomSheetDialog under the renamed name the recovered code builds (the
 * release build inlined its constructor into the caller): it is the real BottomSheetDialog, built
 * with the caller's theme. The real constructor already sets the dialog's own cancelable,
 * canceledOnTouchOutside, sheet callback and edge-to-edge state; these public fields only take the
 * same values the inlined constructor writes after it.
 */
public class AppBottomSheetDialog extends BottomSheetDialog {
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    public boolean edgeToEdgeEnabled;

    public AppBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
