/*
 * Text watcher that, in mode 0, turns each edit of the create-place activity's radius field into a
 * radius update for the map in its WebView, sent through JavaScript. The before and during
 * callbacks do nothing in any mode, so all work happens once the text has changed.
 */
package app.teacher.async;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.databinding.ActivityTeacherCreatePlaceBinding;
import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Mode 0 watches the create-place activity's radius field (the other modes were TextInputLayout and
 * SearchView internals; see the README). A mismatched pair throws ClassCastException on the first
 * edit.
 */
public final class TeacherInputWatcher implements TextWatcher {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback, which both Activity and View implement, so one field can hold
     * either; mode 0 casts it to TeacherCreatePlaceActivity.
     */
    public final KeyEvent.Callback watchedView;

    public TeacherInputWatcher(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.watchedView = callback;
    }

    private final void ignoreAfterText(Editable editable) {
    }

    private final void ignoreBeforeChange(int start, int before, int count, CharSequence charSequence) {
    }

    private final void ignoreTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void ignoreCountChange(int start, int before, int count, CharSequence charSequence) {
    }

    private final void ignoreSpanChange(int start, int before, int count, CharSequence charSequence) {
    }

    private final void ignoreReplaceChange(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                String str;
                Integer num;
                int radius;
                // Radius falls back to 50 when the input is not a number
                if (editable != null && (str = editable.toString()) != null && (num = StringsKt.toIntOrNull(str)) != null) {
                    radius = num;
                } else {
                    radius = 50;
                }
                ActivityTeacherCreatePlaceBinding binding = ((TeacherCreatePlaceActivity) this.watchedView).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The page is called only if window.updateRadius exists, so edits made before the
                // map script defines it are dropped rather than raising a JavaScript error.
                binding.wvOsmMap.evaluateJavascript("if (window.updateRadius) { window.updateRadius(" + radius + "); }", null);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
        }
    }
}
