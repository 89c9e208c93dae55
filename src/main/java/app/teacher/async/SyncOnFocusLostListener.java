/*
 * Runs a shared no-argument sync action whenever a watched view loses focus; gaining focus does
 * nothing. Both kinds behave identically, so the kind value has no effect on behaviour.
 */
package app.teacher.async;

import android.view.View;

import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SyncOnFocusLostListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Function0 $syncInputsToMap;

    public SyncOnFocusLostListener(MapSyncAction mapSyncAction, int i) {
        this.kind = i;
        this.$syncInputsToMap = mapSyncAction;
    }

    /** Pushes the typed coordinates to the map once the input loses focus. */
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        Function0 noArgFunction = this.$syncInputsToMap;
        switch (this.kind) {
            case 0: {
                String str = TeacherCreatePlaceActivity.leafletCssCache;
                Intrinsics.checkNotNullParameter(noArgFunction, "$syncInputsToMap");
                // z is the new focus state, so true means the view just gained focus, and the
                // action waits until the user leaves the field.
                if (z) {
                    return;
                }
                // The action runs on every focus loss, even if the text did not change.
                noArgFunction.invoke();
                return;
            }
            default: {
                String str = TeacherCreatePlaceActivity.leafletCssCache;
                Intrinsics.checkNotNullParameter(noArgFunction, "$syncInputsToMap");
                if (z) {
                    return;
                }
                noArgFunction.invoke();
                return;
            }
        }
    }
}
