package app.image

import org.junit.Assert.assertEquals
import org.junit.Test

class DistanceTest {
    @Test
    fun haversineGivesMetresRoundedForDisplay() {
        // One degree of latitude along a meridian is about 111,195 m.
        assertEquals(111195, DistanceUtils.roundMeters(LocationUtils.haversineDistance(-6.0, 106.8, -7.0, 106.8)))
        assertEquals(0.0, LocationUtils.haversineDistance(-6.2, 106.8, -6.2, 106.8), 1e-9)
    }
}
