/*
 * Deletes one indicator by id through the API and reports the outcome with a toast on the
 * assess-student screen. After a successful delete it calls the activity's submitScores helper,
 * and the progress bar is hidden in every case.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import id.cyvilix.app.data.api.ApiClient
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity
import kotlin.coroutines.cancellation.CancellationException

/** Hapus indikator. */
class DeleteIndicatorJob(
    private val indicatorId: Long,
    private val activity: TeacherAssessStudentActivity,
) {

    suspend operator fun invoke() {
        try {
            val res = ApiClient.getApiService().deleteIndicator(indicatorId)
            // Both the HTTP status and the body's success flag must hold. A null body counts as
            // failure.
            if (res.isSuccessful && res.body()?.success == true) {
                Toast.makeText(activity, "Indikator berhasil dihapus!", Toast.LENGTH_SHORT).show()
                TeacherAssessStudentActivity.submitScores(activity)
            } else {
                val msgRes =
                    res.body()?.message ?: "Gagal menghapus indikator"
                Toast.makeText(activity, msgRes, Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        } finally {
            // Because this is in finally, the bar is hidden on success, failure, a thrown error or
            // cancellation.
            activity.binding.progressBar.visibility = View.GONE
        }
    }
}
