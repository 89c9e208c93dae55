/*
 * Holds attendance counts read from JSON: a total plus one count per status key.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * All counts default to 0.
 */
data class AttendanceStatsData(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("hadir") val hadir: Int = 0,
    @SerializedName("terlambat") val terlambat: Int = 0,
    @SerializedName("izin") val izin: Int = 0,
    @SerializedName("sakit") val sakit: Int = 0,
    @SerializedName("alpa") val alpa: Int = 0
)
