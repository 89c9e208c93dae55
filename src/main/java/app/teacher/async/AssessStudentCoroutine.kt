/*
 * Submits a teacher's indicator scores for one student and reports the outcome on the assessment
 * screen. The request combines the constructor values with the activity's assessment id and is
 * sent once. A successful reply becomes a dialog, and any other outcome becomes a toast. The
 * finally block then restores the progress bar and the submit button.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import app.network.ApiClient
import id.cyvilix.app.data.model.AssessStudentRequest
import id.cyvilix.app.data.model.IndicatorAssessment
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AssessStudentCoroutine(
    private val studentId: String,
    private val instructorName: String,
    private val activity: TeacherAssessStudentActivity,
    private val assessments: ArrayList<IndicatorAssessment>
) {
    suspend operator fun invoke() {
        try {
            val request = AssessStudentRequest(
                studentId = studentId,
                instructorName = instructorName.ifEmpty { "Instruktur Industri" },
                assessmentId = activity.assessmentId,
                assessments = assessments
            )
            val response = ApiClient.getService().assessStudent(activity.studentId, request)
            // Both HTTP success and a body flag of true are required, so a 2xx reply whose success
            // is false, or whose body is null, goes to the toast branch.
            if (response.isSuccessful && response.body()?.success == true) {
                val data = response.body()?.data
                // The PDF url is preferred, and the stream url is used only when the PDF url is
                // null.
                val certificateUrl = data?.certificatePdfUrl ?: data?.streamUrl
                val title =
                    if (activity.submitted) "Sertifikat Berhasil Diperbarui!" else "Sertifikat Berhasil Diterbitkan!"
                val msg =
                    "Siswa telah resmi dinyatakan Lulus PKL. Nilai Rata-rata: ${data?.averageScore ?: 0.0}\nNomor Sertifikat: ${data?.certificateNumber ?: '-'}"

                val builder = MaterialAlertDialogBuilder(activity)
                builder.setTitle(title)
                builder.setMessage(msg)
                builder.setPositiveButton("Selesai") { _, _ -> activity.finish() }

                // The open button is added only for a non-empty url, so a null or empty url gives
                // a dialog with just the finish button.
                if (!certificateUrl.isNullOrEmpty()) {
                    builder.setNeutralButton("Buka PDF") { _, _ ->
                        activity.openCertificate(certificateUrl)
                    }
                }
                builder.create()
                builder.show()
            } else {
                Toast.makeText(
                    activity,
                    response.body()?.message ?: "Gagal memproses penilaian",
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine ends as cancelled instead of showing an
            // error toast, and the finally block still runs.
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
        } finally {
            // This runs after success, failure, exceptions and cancellation, so the screen is not
            // left with a spinner and a disabled button.
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.btnSubmitAssessment.isEnabled = true
        }
    }
}
