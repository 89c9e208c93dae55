/*
 * Refreshes the attendance screen's location check before a student can capture attendance,
 * writing the results into fields the activity holds and into its binding views. It first loads
 * the assigned place from the student dashboard when no coordinates are set, then reads the
 * current location. A mocked location blocks capture, missing place coordinates waive the radius
 * check, and otherwise the distance decides whether the student is within the place radius.
 * Out-of-radius and mocked results call resetState and end early.
 */
package app.attendance.checkout

import android.os.Build
import android.view.View
import id.cyvilix.app.ui.student.StudentAttendanceActivity
import network.ApiClient
import app.image.DistanceUtils
import app.image.LocationUtils

class StudentAttendanceLoader(private val activity: StudentAttendanceActivity) {

    /**
     * Meant to be called from a coroutine. It sets activity.withinRadius on the mocked,
     * no-coordinate and distance paths, but leaves it unchanged when no location is found.
     */
    suspend fun load() {
        val binding = activity.binding

        // Fetch PKL place info from the dashboard if not already set
        if (activity.placeLatitude == 0.0 && activity.placeLongitude == 0.0) {
            try {
                val res = ApiClient.getApiService().getStudentDashboard()
                if (res.isSuccessful) {
                    val pklPlace = res.body()?.data?.pklPlace
                    if (pklPlace != null) {
                        activity.placeName = pklPlace.name
                        activity.placeLatitude = pklPlace.latitude
                        activity.placeLongitude = pklPlace.longitude
                        activity.placeRadius = pklPlace.radiusMeters
                    }
                }
            } catch (e: Exception) {
                // fallback to defaults
            }
        }

        // A null place name shows the default label instead.
        binding.tvPlaceName.text = "📍 ${activity.placeName ?: "Tempat PKL"}"

        // Check Location & Anti-Cheat
        val loc = LocationUtils.getCurrentLocation(activity)
        // The location is stored even when it is null or later found to be mocked.
        activity.lastLocation = loc

        if (loc != null) {
            // Check Mock Location / Fake GPS
            val isMocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                loc.isMock
            } else {
                // Before API level S, the deprecated provider flag is the only mock indicator
                // available.
                @Suppress("DEPRECATION")
                loc.isFromMockProvider
            }

            if (isMocked) {
                activity.withinRadius = false
                binding.tvDistanceInfo.text = "⚠️ Terdeteksi Lokasi Palsu (Fake GPS)"
                binding.tvRadiusStatusBadge.text = "🚫 FAKE GPS TERDETEKSI"
                binding.tvRadiusStatusBadge.setBackgroundColor(0xFFFEF2F2.toInt())
                binding.tvRadiusStatusBadge.setTextColor(0xFFB91C1C.toInt())
                
                binding.tvOutsideRadiusWarning.visibility = View.VISIBLE
                binding.tvOutsideRadiusWarning.text = "🚫 Aplikasi pemalsu lokasi (Fake GPS / Mock Location) terdeteksi aktif di perangkat Anda! Nonaktifkan untuk melanjutkan."
                
                // The capture button is disabled only on this path. No path in this method enables
                // it again.
                binding.btnCaptureAttendance.isEnabled = false
                activity.resetState()
                activity.showFakeGpsWarning()
                return
            }

            // This uses OR rather than the AND at the fetch check, so a single zero coordinate is
            // enough to waive the radius check.
            if (activity.placeLatitude == 0.0 || activity.placeLongitude == 0.0) {
                activity.withinRadius = true
                binding.tvDistanceInfo.text = "Koordinat DUDI belum ditentukan"
                binding.tvRadiusStatusBadge.text = "BEBAS RADIUS"
                binding.tvRadiusStatusBadge.setBackgroundColor(0xFFEFF6FF.toInt())
                binding.tvRadiusStatusBadge.setTextColor(0xFF1D4ED8.toInt())
            } else {
                // A distance exactly equal to the radius counts as within. For example, with a 100
                // m radius, a distance of 100.0 passes.
                val dist = LocationUtils.haversineDistance(loc.latitude, loc.longitude, activity.placeLatitude, activity.placeLongitude)
                
                // Masukkan ke variabel pelacak
                activity.withinRadius = dist <= activity.placeRadius
                
                val distRounded = DistanceUtils.roundMeters(dist)
                binding.tvDistanceInfo.text = "Jarak: ${distRounded}m | Radius: ${activity.placeRadius}m"
                
                // Tampilkan peringatan
                if (!activity.withinRadius) {
                    binding.tvRadiusStatusBadge.text = "🔴 DI LUAR RADIUS"
                    binding.tvRadiusStatusBadge.setBackgroundColor(0xFFFEF2F2.toInt())
                    binding.tvRadiusStatusBadge.setTextColor(0xFFB91C1C.toInt())
                    
                    binding.tvOutsideRadiusWarning.visibility = View.VISIBLE
                    binding.tvOutsideRadiusWarning.text = "⚠️ Lokasi Anda di luar radius DUDI ($distRounded" + "m > ${activity.placeRadius}m). Dekati lokasi DUDI untuk presensi."
                    
                    // Returning here skips the hide below, so the warning stays visible.
                    activity.resetState()
                    return
                } else {
                    binding.tvRadiusStatusBadge.text = "🟢 DALAM RADIUS"
                    binding.tvRadiusStatusBadge.setBackgroundColor(0xFFECFDF5.toInt())
                    binding.tvRadiusStatusBadge.setTextColor(0xFF047857.toInt())
                }
            }
            // Reached only when the student is within the radius or the place has no coordinates.
            binding.tvOutsideRadiusWarning.visibility = View.GONE
        } else {
            // With no location, withinRadius and the warning's visibility keep their previous
            // values.
            binding.tvDistanceInfo.text = "Sinyal GPS belum ditemukan"
            binding.tvRadiusStatusBadge.text = "GPS NONAKTIF"
            binding.tvRadiusStatusBadge.setBackgroundColor(0xFFFEF2F2.toInt())
            binding.tvRadiusStatusBadge.setTextColor(0xFFB91C1C.toInt())
        }
    }
}
