/*
 * Checks that getCurrentLocation falls back to the LocationManager's last known GPS fix when the
 * test is named for no Play Services being present.
 */
package app.image

import android.location.Location
import android.location.LocationManager
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocationUtilsTest {
    @Test
    fun withoutPlayServicesTheDevicesLastFixIsUsed() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission is granted but no fix is stored yet, so the result is null.
        assertNull(LocationUtils.getCurrentLocation(app))

        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2; longitude = 106.8; time = 1L }
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // After a GPS last-known fix is stored, the same call returns its coordinates.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val got = LocationUtils.getCurrentLocation(app)
        assertEquals(-6.2, got!!.latitude, 1e-9)
        assertEquals(106.8, got.longitude, 1e-9)
    }
}
