/*
 * Checks DateFormatter's Indonesian output with the default zone pinned to Asia/Jakarta, which is
 * restored after each test.
 */
package app.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.TimeZone

class DateFormatterTest {
    /**
     * Captured before any test runs so that restore() can put the original zone back.
     */
    private val zone = TimeZone.getDefault()

    @Before fun jakarta() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"))
    @After fun restore() = TimeZone.setDefault(zone)

    @Test
    fun serverTimestampsShowInLocalTimeWithZoneName() {
        // A "Z" timestamp is UTC: 10:30 plus seven hours gives 17:30 WIB, and fractional seconds,
        // even .999999, do not round up the minute.
        assertEquals("5 Mar 2024, 17:30 WIB", DateFormatter.formatTimestamp("2024-03-05T10:30:00.000000Z"))
        assertEquals("5 Mar 2024, 17:30 WIB", DateFormatter.formatTimestamp("2024-03-05T10:30:00.999999Z"))
        // Without a zone suffix the time is taken as local, so 10:30 stays 10:30.
        assertEquals("5 Mar 2024, 10:30 WIB", DateFormatter.formatTimestamp("2024-03-05 10:30:00"))
        // Blank input gives "-", while text that cannot be parsed is returned as it is.
        assertEquals("-", DateFormatter.formatTimestamp(" "))
        assertEquals("kemarin", DateFormatter.formatTimestamp("kemarin"))
    }

    @Test
    fun datesShowInIndonesian() {
        // The long form drops the time; the day-name form puts the Indonesian weekday first.
        assertEquals("5 Maret 2024", DateFormatter.formatDateLong("2024-03-05T10:30:00Z"))
        assertEquals("Selasa, 5 Maret 2024", DateFormatter.formatDateWithDay("2024-03-05 08:00:00"))
    }

    @Test
    fun clockTimesGetTheZoneName() {
        // A clock time loses its seconds and gets the zone name.
        assertEquals("07:45 WIB", DateFormatter.formatTime("07:45:12"))
    }
}
