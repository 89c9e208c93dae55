/*
 * Models a certificate reply: number, average score, PDF, stream and download links, and
 * per-indicator scores.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only downloadUrl has a default, so Kotlin callers must pass the other five arguments.
 */
data class CertificateResponseData(
    @SerializedName("certificate_number")  val certificateNumber: String?,
    @SerializedName("average_score")       val averageScore: Double,
    @SerializedName("certificate_pdf_url") val certificatePdfUrl: String?,
    @SerializedName("stream_url")          val streamUrl: String?,
    @SerializedName("download_url")        val downloadUrl: String? = null,
    @SerializedName("scores")              val scores: List<CertificateScoreItem>?
)
