/*
 * Click handler for the create-place screen, where the action number picks one of three jobs.
 * Action 0 starts a coroutine that fetches the device location. Action 1 reads the form, validates
 * it, checks that a school is set, parses coordinates and radius, and then launches a save
 * coroutine. Any other action asks the map page to move its pin to the map centre. Every branch
 * reads the activity's binding, and that read throws if the binding has not been set yet.
 */
package app.teacher.async;

import app.image.AppPrefs;
import app.widget.EditTextUtils;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import id.cyvilix.app.databinding.ActivityTeacherCreatePlaceBinding;
import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class CreatePlaceClickListener implements View.OnClickListener {
    /**
     * 0 fetches the location, 1 saves the place, and any other value centres the map pin.
     */
    public final int action;
    public final TeacherCreatePlaceActivity activity;

    public CreatePlaceClickListener(TeacherCreatePlaceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TeacherCreatePlaceActivity activity = this.activity;
        switch (this.action) {
            case 0:
                {
                    String tag = TeacherCreatePlaceActivity.TAG;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled if
                    // the activity is destroyed before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchGpsLocation(activity, null));
                    break;
                }
            case 1:
                {
                    String tag = TeacherCreatePlaceActivity.TAG;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding = activity.binding;
                    if (activityTeacherCreatePlaceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // All eight fields are read up front, before any validation, because the
                    // checks below use several of them together.
                    String placeName = EditTextUtils.textOf(activityTeacherCreatePlaceBinding.etPlaceName);
                    ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding2 = activity.binding;
                    if (activityTeacherCreatePlaceBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String address = EditTextUtils.textOf(activityTeacherCreatePlaceBinding2.etAddress);
                    ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding3 = activity.binding;
                    if (activityTeacherCreatePlaceBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String city = EditTextUtils.textOf(activityTeacherCreatePlaceBinding3.etCity);
                    ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding4 = activity.binding;
                    if (activityTeacherCreatePlaceBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String mentorName = EditTextUtils.textOf(activityTeacherCreatePlaceBinding4.etMentorName);
                    ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding5 = activity.binding;
                    if (activityTeacherCreatePlaceBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String mentorPhone = EditTextUtils.textOf(activityTeacherCreatePlaceBinding5.etMentorPhone);
                    ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding6 = activity.binding;
                    if (activityTeacherCreatePlaceBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String latitudeText = EditTextUtils.textOf(activityTeacherCreatePlaceBinding6.etLatitude);
                    ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding7 = activity.binding;
                    if (activityTeacherCreatePlaceBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String longitudeText = EditTextUtils.textOf(activityTeacherCreatePlaceBinding7.etLongitude);
                    ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding8 = activity.binding;
                    if (activityTeacherCreatePlaceBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String radiusText = EditTextUtils.textOf(activityTeacherCreatePlaceBinding8.etRadius);
                    // Name, address, city and both coordinates are required; mentor name, mentor
                    // phone and radius may be empty. A failed check only shows a toast and changes
                    // no UI state.
                    if (placeName.length() == 0 || address.length() == 0 || city.length() == 0 || latitudeText.length() == 0 || longitudeText.length() == 0) {
                        Toast.makeText(activity, "Nama DUDI, Alamat, Kabupaten/Kota, dan Titik Koordinat wajib diisi", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        // Without a school id, a school name must have been chosen first.
                        if (!activity.skipSchoolCheck) {
                            SharedPreferences sharedPreferences = AppPrefs.prefs;
                            if (sharedPreferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                throw null;
                            }
                            // A missing id reads as the default 0 and is treated the same as no
                            // school. Any nonzero id passes without looking at the stored name.
                            if (sharedPreferences.getLong("user_school_id", 0L) == 0) {
                                SharedPreferences sharedPreferences2 = AppPrefs.prefs;
                                if (sharedPreferences2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                    throw null;
                                }
                                String string = sharedPreferences2.getString("user_school_name", null);
                                // A name that is null, empty or only whitespace all fail this
                                // check. For example, a name of "   " stops the save just as a
                                // missing one does.
                                if (string == null || StringsKt.isBlank(string)) {
                                    // Long toast; the save stops here, before the progress bar
                                    // or button state changes.
                                    Toast.makeText(activity, "Anda belum memilih sekolah. Silakan atur sekolah asal terlebih dahulu di Dashboard.", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }
                        Double parsedLatitude = StringsKt.toDoubleOrNull(latitudeText);
                        // Parsing happens before the null check below, so this 0.0 default is only
                        // computed and is never used for a save.
                        double latitude = parsedLatitude != null ? parsedLatitude.doubleValue() : 0.0d;
                        Double parsedLongitude = StringsKt.toDoubleOrNull(longitudeText);
                        // A coordinate for which toDoubleOrNull returns null is rejected before the save
                        // starts.
                        if (parsedLatitude == null || parsedLongitude == null) {
                            Toast.makeText(activity, "Titik Koordinat tidak valid", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        double longitude = parsedLongitude != null ? parsedLongitude.doubleValue() : 0.0d;
                        // Worked values: "120" gives 120, while "", "12.5" and "abc" all make
                        // toIntOrNull return null, so the radius becomes 50.
                        Integer parsedRadius = StringsKt.toIntOrNull(radiusText);
                        // Radius becomes 50 whenever toIntOrNull returns null.
                        int radius = parsedRadius != null ? parsedRadius.intValue() : 50;
                        ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding9 = activity.binding;
                        if (activityTeacherCreatePlaceBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The progress bar is shown and the save button disabled before the
                        // coroutine starts. A disabled button gets no clicks, so a second tap
                        // cannot start another save while this one is running.
                        activityTeacherCreatePlaceBinding9.progressBar.setVisibility(0);
                        ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding10 = activity.binding;
                        if (activityTeacherCreatePlaceBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityTeacherCreatePlaceBinding10.btnSavePlace.setEnabled(false);
                        // The parsed latitude, longitude and radius go to the task, not the raw
                        // field text.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavePlaceTask(activity, placeName, address, city, mentorName, mentorPhone, latitude, longitude, radius, null));
                        break;
                    }
                }
            // Covers action 2 and every value other than 0 and 1.
            default:
                {
                    String tag = TeacherCreatePlaceActivity.TAG;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding11 = activity.binding;
                    if (activityTeacherCreatePlaceBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The script first checks that the page defines the function, so on a page
                    // without it nothing happens. The toast is still shown either way, and no
                    // result callback is passed.
                    activityTeacherCreatePlaceBinding11.wvOsmMap.evaluateJavascript("if (window.setPinToMapCenter) { window.setPinToMapCenter(); }", null);
                    Toast.makeText(activity, "Pin ditempatkan di titik tengah peta", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }
}
