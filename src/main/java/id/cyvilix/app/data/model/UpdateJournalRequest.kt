/*
 * Journal edit body: job title and content are required; instructor name, dudi_feedback, a single
 * photo URL and a photo list are optional, and null ones are not sent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class UpdateJournalRequest(
    @SerializedName("job_title") val jobTitle: String,
    @SerializedName("content") val content: String,
    @SerializedName("instructor_name") val instructorName: String? = null,
    @SerializedName("dudi_feedback") val dudiFeedback: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("photos") val photos: List<String>? = null
)
