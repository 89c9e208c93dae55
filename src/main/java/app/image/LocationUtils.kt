package app.image

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object LocationUtils {

    /**
     * Calculates distance between two points in metres
     * (distance between two coordinates of location)
     *
     * @param lat1 Your Current Latitude / User Latitude
     * @param lon1 Your Current Longitude / User Longitude
     * @param lat2 Destination Latitude
     * @param lon2 Destination Longitude
     * @return distance in metres
     */
    @JvmStatic
    fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Inputs are in degrees. The atan2 form stays accurate for very short distances.
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)

        val a = Math.pow(Math.sin(dLat / 2), 2.0) + Math.cos(Math.toRadians(lat1)) *
                Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2.0)

        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        // Mean Earth radius in metres. Example: one degree of latitude along a meridian gives
        // about 111,195 m.
        val R = 6371000.0
        return R * c
    }

    /**
     * The fused provider's current fix at high accuracy; when it has none (or fails), its last
     * known fix; null when neither is there. Without Google Play services on the device (as on a
     * Robolectric host) the platform LocationManager's last known fix is used instead.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    suspend fun getCurrentLocation(context: Context): Location? {
        val playServices = try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        } catch (e: RuntimeException) {
            ConnectionResult.SERVICE_MISSING
        }
        if (playServices != ConnectionResult.SUCCESS) return lastKnownPlatformLocation(context)
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val cancellationTokenSource = CancellationTokenSource()
        return suspendCancellableCoroutine { cont ->
            // Success and failure listeners both run on the main executor.
            fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location ->
                    if (location != null) cont.resume(location) else resumeWithLastLocation(fusedLocationClient, cont::resume)
                }
                .addOnFailureListener(TaskExecutors.MAIN_THREAD) { resumeWithLastLocation(fusedLocationClient, cont::resume) }
            cont.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
    }

    @SuppressLint("MissingPermission")
    private fun resumeWithLastLocation(client: FusedLocationProviderClient, resume: (Location?) -> Unit) {
        client.lastLocation
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { resume(it) }
            .addOnFailureListener(TaskExecutors.MAIN_THREAD) { resume(null) }
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownPlatformLocation(context: Context): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }
}
