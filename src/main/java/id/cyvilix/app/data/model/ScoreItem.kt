/*
 * One indicator's score: the item type that IndicatorAssessment aliases and that
 * AssessStudentRequest lists.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class ScoreItem(
    @SerializedName("indicator_id") val indicatorId: Long,
    @SerializedName("score") val score: Double
)
