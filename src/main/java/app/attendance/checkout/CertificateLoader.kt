/*
 * Fetches the student's issued certificate from the API and fills the certificate screen with its
 * number, average score and a numbered per-indicator score list, and stores a download URL on the
 * activity. An unsuccessful response or a thrown exception shows a toast and closes the activity.
 * The progress bar is hidden in every outcome.
 */
package app.attendance.checkout

import app.image.ApiErrorParser
import android.view.View
import android.widget.Toast
import id.cyvilix.app.ui.student.StudentCertificateActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

/**
 * Muat sertifikat terbit student lewat API + isi binding activity
 * StudentCertificateActivity.
 */
suspend fun StudentCertificateActivity.loadCertificate() {
    try {
        val response = ApiClient.apiService.getStudentCertificate()
        // A missing body or a success flag that is not true counts as failure, the same as a
        // non-2xx status.
        if (response.isSuccessful && response.body()?.success == true) {
            val data = response.body()?.data
            // When the call succeeds but data is null, nothing is filled and the content stays
            // hidden, but the activity is not closed.
            if (data != null) {
                binding.tvCertificateNumber.text = data.certificateNumber ?: "-"
                binding.tvAverageScore.text = "%.1f".format(data.averageScore)

                // The PDF URL is preferred and the stream URL is the fallback; either one then
                // goes through rewriteLocalhostUrl.
                certificateUrl = data.certificatePdfUrl ?: data.streamUrl
                certificateUrl = ApiErrorParser.rewriteLocalhostUrl(certificateUrl)

                val rawScores = data.scores
                binding.tvScoreDetails.text = if (!rawScores.isNullOrEmpty()) {
                    val detailsStr = StringBuilder()
                    rawScores.forEachIndexed { index, score ->
                        val indicatorName = score.indicatorTitle ?: "Kompetensi"
                        // toInt truncates, so a score of 87.9 at index 0 shows as "1. <title>: 87
                        // / 100".
                        detailsStr.append("${index + 1}. $indicatorName: ${score.score.toInt()} / 100\n\n")
                    }
                    detailsStr.toString().trim()
                } else {
                    "Transkrip nilai kompetensi lengkap terlampir pada halaman ke-2 sertifikat."
                }

                // Tampilkan konten
                binding.contentLayout.visibility = View.VISIBLE
            }
        } else {
            Toast.makeText(
                this,
                response.body()?.message ?: "Sertifikat belum diterbitkan",
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation does not produce an error toast and finish().
        throw e
    } catch (e: Exception) {
        Toast.makeText(this, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
        finish()
    } finally {
        binding.progressBar.visibility = View.GONE
    }
}
