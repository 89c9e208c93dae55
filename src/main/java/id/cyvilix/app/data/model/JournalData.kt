/*
 * A journal entry as the backend returns it, also nested in TodayStatusData; absent keys give id 0
 * and empty date and status strings rather than null.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * A single photoUrl sits beside a photos list, both nullable, and dudi_feedback and
 * teacher_feedback are separate keys.
 */
data class JournalData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("student_name") val studentName: String? = null,
    @SerializedName("place_name") val placeName: String? = null,
    @SerializedName("date") val date: String = "",
    @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("status") val status: String = "",
    @SerializedName("instructor_name") val instructorName: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("photos") val photos: List<String>? = null,
    @SerializedName("dudi_feedback") val dudiFeedback: String? = null,
    @SerializedName("teacher_feedback") val teacherFeedback: String? = null
)
