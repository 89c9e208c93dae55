/*
 * Fills the create-place form with the device's current GPS position. The progress bar shows only
 * while the location is awaited. Six-decimal coordinates go into the latitude and longitude
 * fields, a five-decimal badge is set, and the map marker is moved through JavaScript. A null
 * location gives a long failure Toast instead.
 */
package app.teacher.async

import android.view.View
import app.image.LocationUtils
import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity
import java.util.Locale

suspend fun fetchGpsLocation(activity: TeacherCreatePlaceActivity) {
    activity.binding.progressBar.visibility = View.VISIBLE
    val location = LocationUtils.getCurrentLocation(activity)
    activity.binding.progressBar.visibility = View.GONE
    if (location != null) {
        val lat = location.latitude
        val lon = location.longitude
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so -6.2
        // becomes "-6.200000".
        val latStr = String.format(Locale.US, "%.6f", lat)
        val lonStr = String.format(Locale.US, "%.6f", lon)
        
        activity.binding.etLatitude.setText(latStr)
        activity.binding.etLongitude.setText(lonStr)
        activity.binding.tvCoordinateBadge.text = String.format(Locale.US, "📍 %.5f, %.5f", lat, lon)
        
        // Sync interactive map marker dynamically
        activity.binding.wvOsmMap.evaluateJavascript("if (window.updateMapLocation) { window.updateMapLocation($lat, $lon); }", null)
        
        android.widget.Toast.makeText(activity, "Koordinat GPS berhasil diperoleh & peta disinkronkan!", android.widget.Toast.LENGTH_SHORT).show()
    } else {
        android.widget.Toast.makeText(activity, "Gagal mendeteksi GPS. Pastikan GPS aktif dan izin diberikan.", android.widget.Toast.LENGTH_LONG).show()
    }
}
