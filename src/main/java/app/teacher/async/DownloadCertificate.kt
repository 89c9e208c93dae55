/*
 * Fetches a student's PKL certificate for a teacher and passes its URL to the download helper,
 * reporting problems with a Toast. As a suspend function it must run in a coroutine, and it hides
 * the activity's progress bar when it finishes, whatever the outcome.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import app.image.DownloadHelper
import app.network.ApiClient
import id.cyvilix.app.data.model.StudentProfileData
import id.cyvilix.app.ui.teacher.TeacherPlacesActivity
import kotlin.coroutines.cancellation.CancellationException

suspend fun downloadCertificate(student: StudentProfileData, activity: TeacherPlacesActivity) {
    try {
        val resp = ApiClient.apiService().getTeacherStudentCertificate(student.id)
        if (resp.isSuccessful && resp.body()?.success == true) {
            val certData = resp.body()?.data
            // Prefer the PDF URL, then fall back to the download and stream URLs
            val downloadUrl = certData?.certificatePdfUrl ?: certData?.downloadUrl ?: certData?.streamUrl
            val finalUrl = ApiErrorParser.rewriteLocalhostUrl(downloadUrl)
            // If no URL field is set, the result is null or empty and the not-found Toast is shown
            // instead of starting a download.
            if (!finalUrl.isNullOrEmpty()) {
                // Spaces become underscores, so the name "Ana Putri" gives
                // Sertifikat_PKL_Ana_Putri.pdf; a null name falls back to the student id.
                val safeName = student.name?.replace(" ", "_") ?: student.id
                val fileName = "Sertifikat_PKL_$safeName.pdf"
                DownloadHelper.enqueue(activity, finalUrl, "Sertifikat PKL ${student.name.orEmpty()}", fileName)
            } else {
                Toast.makeText(activity, "URL Sertifikat tidak ditemukan", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, ApiErrorParser.extractErrorMessage(resp), Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, rather than being caught below and
        // shown as an error Toast.
        throw e
    } catch (e: Exception) {
        Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
    } finally {
        activity.binding.progressBar.visibility = View.GONE
    }
}
