/*
 * Gson model of one scoring indicator, with snake_case JSON keys mapped onto these Kotlin
 * properties.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * A maxScore of 100 applies when Kotlin code omits it.
 */
data class AssessmentIndicatorData(
    val id: Long,
    val title: String,
    val description: String?,
    @SerializedName("max_score")
    val maxScore: Int = 100,
    @SerializedName("is_custom")
    val isCustom: Boolean? = false,
    @SerializedName("teacher_id")
    val teacherId: Long? = null
)
