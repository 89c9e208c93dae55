package app.teacher.async;

import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;

import java.util.Locale;

/**
 * Runs on the UI thread when the map reports a picked point: writes it into the latitude and
 * longitude fields (%.6f, Locale.US) and the coordinate badge, as the GPS fetch does.
 */
public final class PlaceLocationRunnable implements Runnable {
    public final TeacherCreatePlaceActivity activity;
    public final double latitude;
    public final double longitude;

    public PlaceLocationRunnable(TeacherCreatePlaceActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        activity.binding.etLatitude.setText(String.format(Locale.US, "%.6f", latitude));
        activity.binding.etLongitude.setText(String.format(Locale.US, "%.6f", longitude));
        activity.binding.tvCoordinateBadge.setText(String.format(Locale.US, "📍 %.5f, %.5f", latitude, longitude));
    }
}
