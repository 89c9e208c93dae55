/*
 * Maps a student's assessment JSON for Gson. It reads the signer, period and certificate details,
 * an average score and a list of per-item score records from snake_case keys.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only hasAssessment and studentId are non-nullable, so callers must null-check every other field
 * before use, including the scores list. Period dates and the certificate URL stay as raw strings
 * and are not parsed here.
 */
data class StudentAssessmentDetailData(
    @SerializedName("has_assessment") val hasAssessment: Boolean,
    @SerializedName("student_id") val studentId: Long,
    @SerializedName("student_name") val studentName: String?,
    @SerializedName("dudi_signer_name") val dudiSignerName: String?,
    @SerializedName("dudi_signer_position") val dudiSignerPosition: String?,
    @SerializedName("period_id") val periodId: Long?,
    @SerializedName("period_name") val periodName: String?,
    @SerializedName("period_start_date") val periodStartDate: String?,
    @SerializedName("period_end_date") val periodEndDate: String?,
    @SerializedName("certificate_number") val certificateNumber: String?,
    @SerializedName("certificate_pdf_url") val certificatePdfUrl: String?,
    @SerializedName("average_score") val averageScore: Double?,
    @SerializedName("scores") val scores: List<AssessmentScoreDetailItem>?
)
