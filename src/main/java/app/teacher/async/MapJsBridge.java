package app.teacher.async;

import android.webkit.JavascriptInterface;

import P3.a_2;
import P3.p_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** JavaScript bridge that reports map events from the WebView. */
public final class MapJsBridge {
    public final p_2 $picker;
    public final a_2 $onReady;

    public MapJsBridge(LocationSelectedAction locationSelectedAction, MapSyncAction mapSyncAction) {
        this.$picker = locationSelectedAction;
        this.$onReady = mapSyncAction;
    }

    /**
     * WebView calls these from page JavaScript on a background thread, not the main thread, so the
     * callbacks must not touch views directly.
     */
    @JavascriptInterface
    public final void onLocationSelected(double lat, double lng) {
        this.$picker.c(Double.valueOf(lat), Double.valueOf(lng));
    }

    @JavascriptInterface
    public final void onLocationSelectedStr(String lat, String lng) {
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
        // When toDoubleOrNull yields null for either value, the selection is dropped without calling the
        // picker.
        Double parseDouble = StringsKt.toDoubleOrNull(lat);
        if (parseDouble != null) {
            Double parseDouble2 = StringsKt.toDoubleOrNull(lng);
            if (parseDouble2 != null) {
                this.$picker.c(parseDouble, parseDouble2);
            }
        }
    }

    @JavascriptInterface
    public final void onMapReady() {
        this.$onReady.invoke();
    }
}
