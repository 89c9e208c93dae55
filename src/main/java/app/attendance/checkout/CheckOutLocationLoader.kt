/*
 * Resolves the internship place's coordinates, reads the device location and decides whether
 * check-out is allowed by setting withinRadius and updating the distance text, badge and warning.
 * Place data is fetched from the dashboard only when both stored coordinates are 0.0, and a failed
 * fetch leaves them as they were. A mock location disables the capture button, calls resetState
 * and showMockLocationWarning, and returns. A place with either coordinate at 0.0 accepts any real
 * fix, and otherwise the haversine distance is compared with placeRadius. With no fix,
 * withinRadius is set to false.
 */
package app.attendance.checkout

import app.image.DistanceUtils
import app.image.LocationUtils
import android.view.View
import id.cyvilix.app.ui.student.StudentCheckOutActivity
import network.ApiClient

/**
 * Muat lokasi tempat PKL + GPS user untuk activity Check-Out, lalu update UI
 * + set `withinRadius` flag di activity.
 */
suspend fun StudentCheckOutActivity.loadLocation() {
    // Ambil data tempat PKL dari dashboard API bila koordinat belum ada;
    // kegagalan diabaikan.
    if (placeLatitude == 0.0 && placeLongitude == 0.0) {
        // Errors and empty responses are ignored, so placeName can stay null and the label below
        // falls back to "Tempat PKL".
        try {
            val dashResp = ApiClient.apiService.getStudentDashboard()
            if (dashResp.isSuccessful) {
                dashResp.body()?.data?.let { dash ->
                    dash.pklPlace?.let { place ->
                        placeName = place.name
                        placeLatitude = place.latitude
                        placeLongitude = place.longitude
                        placeRadius = place.radiusMeters
                    }
                }
            }
        } catch (_: Exception) { /* best-effort; biarkan diam */ }
    }

    binding.tvPlaceName.text = "📍 ${placeName ?: "Tempat PKL"}"

    currentLocation = LocationUtils.getCurrentLocation(this)

    currentLocation?.let { loc ->
        // 1. Deteksi Fake GPS (Mock Location)
        val isMock = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            loc.isMock
        } else {
            @Suppress("DEPRECATION")
            loc.isFromMockProvider
        }

        // A mock fix blocks check-out before any distance check, even when the reported position
        // is inside the radius.
        if (isMock) {
            withinRadius = false
            binding.tvDistanceInfo.text = "⚠️ Terdeteksi Lokasi Palsu (Fake GPS)"
            binding.tvRadiusStatusBadge.text = "🚫 FAKE GPS TERDETEKSI"
            binding.tvRadiusStatusBadge.setBackgroundColor(0xFFFEF2F2.toInt())
            binding.tvRadiusStatusBadge.setTextColor(0xFFB91C1C.toInt())
            binding.tvOutsideRadiusWarning.visibility = View.VISIBLE
            binding.tvOutsideRadiusWarning.text = "🚫 Aplikasi pemalsu lokasi (Fake GPS / Mock Location) terdeteksi aktif di perangkat Anda! Nonaktifkan untuk melanjutkan."
            binding.btnCaptureAttendance.isEnabled = false
            resetState()
            showMockLocationWarning()
            return
        }

        // This uses || while the fetch above uses &&, so a place with only one coordinate at 0.0
        // is not re-fetched but is still treated here as having no coordinates.
        if (placeLatitude == 0.0 || placeLongitude == 0.0) {
            // Mode Sinyal GPS Murni
            withinRadius = true // Auto approve clock-out jika koordinat tempat PKL tidak diset
            binding.tvDistanceInfo.text = String.format("Koordinat: %.5f, %.5f", loc.latitude, loc.longitude)
            binding.tvRadiusStatusBadge.text = "GPS TERKUNCI"
            binding.tvRadiusStatusBadge.setBackgroundColor(0xFFD1FAE5.toInt())
            binding.tvRadiusStatusBadge.setTextColor(0xFF065F46.toInt())
            binding.tvOutsideRadiusWarning.visibility = View.GONE
        } else {
            val dist = LocationUtils.haversineDistance(
                loc.latitude, loc.longitude, placeLatitude, placeLongitude
            )
            val roundedDist = DistanceUtils.roundToMeters(dist)
            binding.tvDistanceInfo.text = "Jarak: ${roundedDist}m | Maksimal: ${placeRadius}m"

            val radius = placeRadius
            // The raw distance, not the rounded one, decides the outcome; rounding only affects
            // what is displayed.
            if (dist <= radius) {
                withinRadius = true
                binding.tvRadiusStatusBadge.text = "DI DALAM RADIUS (${roundedDist}m)"
                binding.tvRadiusStatusBadge.setBackgroundColor(0xFFD1FAE5.toInt())
                binding.tvRadiusStatusBadge.setTextColor(0xFF065F46.toInt())
                binding.tvOutsideRadiusWarning.visibility = View.GONE
            } else {
                withinRadius = false
                // The excess shown is the rounded distance minus the radius, so it can differ from
                // the raw excess used in the comparison.
                binding.tvRadiusStatusBadge.text = "DI LUAR RADIUS (+${roundedDist - radius}m)"
                binding.tvRadiusStatusBadge.setBackgroundColor(0xFFFEE2E2.toInt())
                binding.tvRadiusStatusBadge.setTextColor(0xFF991B1B.toInt())
                binding.tvOutsideRadiusWarning.visibility = View.VISIBLE
                binding.tvOutsideRadiusWarning.text = "⚠️ Anda berjarak ${roundedDist}m dari DUDI (maksimal ${placeRadius}m). Dekati tempat PKL untuk presensi pulang."
            }
        }
    } ?: run {
        // With no location fix, only withinRadius and the badge texts are changed; the capture
        // button and the outside-radius warning keep their previous state.
        withinRadius = false
        binding.tvDistanceInfo.text = "Gagal membaca sinyal GPS."
        binding.tvRadiusStatusBadge.text = "GPS TIDAK AKTIF"
        binding.tvRadiusStatusBadge.setBackgroundColor(0xFFFEE2E2.toInt())
        binding.tvRadiusStatusBadge.setTextColor(0xFF991B1B.toInt())
    }
}
