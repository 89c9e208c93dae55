/*
 * Today's attendance counts: a total plus counts under the keys hadir, alpa, izin and sakit, each
 * zero when absent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class TodayStatsData(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("hadir") val hadir: Int = 0,
    @SerializedName("alpa") val alpa: Int = 0,
    @SerializedName("izin") val izin: Int = 0,
    @SerializedName("sakit") val sakit: Int = 0
)
