/*
 * Carries one indicator's score in a per-indicator breakdown; the indicator title may be null.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class AssessmentScoreDetailItem(
    @SerializedName("indicator_id")
    val indicatorId: Long,
    @SerializedName("indicator_title")
    val indicatorTitle: String?,
    val score: Double
)
