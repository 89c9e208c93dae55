/*
 * Receives calls from JavaScript in a WebView and forwards them to two Kotlin callbacks given at
 * construction. A coordinate pair goes to the picker, arriving either as doubles or as text. A
 * readiness signal runs the ready action with no arguments.
 */
package app.teacher.async;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** JavaScript bridge that reports map events from the WebView. */
public final class MapJsBridge {
    public final Function2 $picker;
    public final Function0 $onReady;

    public MapJsBridge(Function2 locationSelectedAction, MapSyncAction mapSyncAction) {
        this.$picker = locationSelectedAction;
        this.$onReady = mapSyncAction;
    }

    @JavascriptInterface
    public final void onLocationSelected(double lat, double lng) {
        // The doubles are boxed because the picker is a generic two-argument function.
        this.$picker.invoke(Double.valueOf(lat), Double.valueOf(lng));
    }

    @JavascriptInterface
    public final void onLocationSelectedStr(String lat, String lng) {
        // A null string from the page fails these checks and throws before any parsing.
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
        // When toDoubleOrNull yields null for either value, the selection is dropped without calling the
        // picker.
        Double parseDouble = StringsKt.toDoubleOrNull(lat);
        if (parseDouble != null) {
            Double parseDouble2 = StringsKt.toDoubleOrNull(lng);
            if (parseDouble2 != null) {
                this.$picker.invoke(parseDouble, parseDouble2);
            }
        }
    }

    @JavascriptInterface
    public final void onMapReady() {
        this.$onReady.invoke();
    }
}
