/*
 * Kotlin no-argument function bound to the create-place activity, with behaviour chosen by mode.
 * Mode 0 reads the latitude and longitude fields and, only when both parse as doubles, moves the
 * WebView map through JavaScript and rewrites the coordinate badge. Any other mode hides the map
 * progress bar on the UI thread. Both modes return Unit.
 */
package app.teacher.async;

import android.app.Activity;

import id.cyvilix.app.databinding.ActivityTeacherCreatePlaceBinding;
import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.Locale;

public final class MapSyncAction extends Lambda implements Function0 {
    public final int mode;
    public final TeacherCreatePlaceActivity activity;

    public MapSyncAction(TeacherCreatePlaceActivity teacherCreatePlaceActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = teacherCreatePlaceActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ActivityTeacherCreatePlaceBinding latitudeBinding = this.activity.binding;
                // binding is a late-initialised property, so reading it before it is set throws
                // here; each later read repeats the check.
                if (latitudeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Double latitude = StringsKt.toDoubleOrNull(String.valueOf(latitudeBinding.etLatitude.getText()));
                ActivityTeacherCreatePlaceBinding longitudeBinding = this.activity.binding;
                if (longitudeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Double longitude = StringsKt.toDoubleOrNull(String.valueOf(longitudeBinding.etLongitude.getText()));
                // Blank or malformed text in either field gives null, so nothing is updated and
                // the map and badge keep their last values.
                if (latitude != null && longitude != null) {
                    ActivityTeacherCreatePlaceBinding mapBinding = this.activity.binding;
                    if (mapBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Concatenating a Double ignores the locale, so the script always gets dot
                    // decimals. The window.updateMapLocation check turns the call into a no-op
                    // until the page defines that function.
                    mapBinding.wvOsmMap.evaluateJavascript("if (window.updateMapLocation) { window.updateMapLocation(" + latitude + ", " + longitude + "); }", null);
                    ActivityTeacherCreatePlaceBinding badgeBinding = this.activity.binding;
                    if (badgeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Locale.US keeps a dot separator, so for example 1.5 and 2.25 show as 📍
                    // 1.50000, 2.25000.
                    badgeBinding.tvCoordinateBadge.setText(String.format(Locale.US, "📍 %.5f, %.5f", Arrays.copyOf(new Object[]{latitude, longitude}, 2)));
                    break;
                }
                break;
            default:
                Activity hostActivity = this.activity;
                // runOnUiThread moves the visibility change to the main thread whichever thread
                // invokes this; 8 is View.GONE.
                hostActivity.runOnUiThread(() -> this.activity.binding.mapProgressBar.setVisibility(8));
                break;
        }
        return Unit.INSTANCE;
    }
}
