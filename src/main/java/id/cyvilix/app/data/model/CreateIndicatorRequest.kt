/*
 * Gson body for creating a scored indicator, optionally tied to a place or student.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The name property is sent under the key title, and maxScore defaults to 100.
 */
data class CreateIndicatorRequest(
    @SerializedName("title") val name: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("max_score") val maxScore: Int = 100,
    @SerializedName("place_id") val placeId: Long? = null,
    @SerializedName("student_id") val studentId: Long? = null
)
