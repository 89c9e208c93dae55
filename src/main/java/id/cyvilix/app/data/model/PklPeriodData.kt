/*
 * Carries one period as Gson reads it from snake_case JSON, with the dates kept as raw strings
 * beside the server's own status flags and message.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The defaults of 6 months and within-period hold only for Kotlin-side construction; Gson skips
 * them, so a missing key reads as 0 or false.
 */
data class PklPeriodData(
    @SerializedName("id") val id: Long,
    @SerializedName("school_id") val schoolId: Long?,
    @SerializedName("teacher_id") val teacherId: Long?,
    @SerializedName("name") val name: String,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("duration_months") val durationMonths: Int = 6,
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("is_within_period") val isWithinPeriod: Boolean = true,
    @SerializedName("is_before_start") val isBeforeStart: Boolean = false,
    @SerializedName("status_message") val statusMessage: String? = null
)
