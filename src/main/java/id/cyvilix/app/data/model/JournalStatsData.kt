/*
 * Journal counts, total and approved, both zero when the reply omits them.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class JournalStatsData(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("approved") val approved: Int = 0
)
