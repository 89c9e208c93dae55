package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Data sertifikat.
 */
data class CertificateStreamData(
    @SerializedName("student_id")          val studentId: Long? = null,
    @SerializedName("student_name")        val studentName: String? = null,
    @SerializedName("certificate_number")  val certificateNumber: String? = null,
    @SerializedName("average_score")       val averageScore: Double? = null,
    @SerializedName("certificate_pdf_url") val certificatePdfUrl: String? = null,
    @SerializedName("stream_url")          val streamUrl: String? = null,
    @SerializedName("download_url")        val downloadUrl: String? = null
)
