/*
 * Wraps an attendance-history reply: a success flag, an optional message, summary stats and a list
 * of attendance records.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class AttendanceHistoryResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("stats")
    val stats: AttendanceStatsData? = null,
    @SerializedName("data")
    val data: List<AttendanceData>? = emptyList()
)
