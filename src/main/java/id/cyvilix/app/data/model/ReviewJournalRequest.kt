/*
 * Body for reviewing a journal: the teacher's feedback text and the new status, both required.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class ReviewJournalRequest(
    @SerializedName("teacher_feedback") val teacherFeedback: String,
    @SerializedName("status") val status: String
)
