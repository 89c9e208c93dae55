/*
 * Today's status, pairing an attendance record with a journal entry; either is null when absent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class TodayStatusData(
    @SerializedName("attendance") val attendance: AttendanceData? = null,
    @SerializedName("journal") val journal: JournalData? = null
)
