/*
 * Requests a student's certificate link and hands it to DownloadHelper with a title and a PDF file
 * name built from the profile. If the link is missing or the request fails, a Toast explains why
 * instead. The activity's shared progress bar is hidden in finally, in every outcome including
 * cancellation.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import app.image.DownloadHelper
import id.cyvilix.app.data.model.StudentProfileData
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

object CertificateDownloader {
    suspend fun download(profile: StudentProfileData, activity: TeacherStudentsActivity) {
        try {
            val api = ApiClient.apiService()
            val res = api.getTeacherStudentCertificate(profile.id)
            if (res.isSuccessful && res.body()?.success == true) {
                // Takes the first non-null of certificatePdfUrl, downloadUrl and streamUrl and
                // passes it through rewriteLocalhostUrl; a non-null empty field still wins over
                // the later ones.
                val url =
                    ApiErrorParser.rewriteLocalhostUrl(res.body()?.data?.certificatePdfUrl ?: res.body()?.data?.downloadUrl ?: res.body()?.data?.streamUrl)
                if (!url.isNullOrEmpty()) {
                    // Falls back to the student id when no name is present
                    val name = profile.name?.replace(" ", "_") ?: profile.id
                    // Only spaces are replaced, so a name "A B" gives the file
                    // "Sertifikat_PKL_A_B.pdf"; the title keeps the raw name, or an empty suffix
                    // when the name is null.
                    DownloadHelper.download(
                        activity, url,
                        "Sertifikat PKL ${profile.name ?: ""}",
                        "Sertifikat_PKL_$name.pdf"
                    )
                } else {
                    Toast.makeText(activity, "URL Sertifikat tidak ditemukan", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(
                    activity,
                    ApiErrorParser.extractErrorMessage(res),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        } finally {
            // Runs after success, failure, exception and cancellation alike.
            activity.binding.progressBar.visibility = View.GONE
        }
    }
}
