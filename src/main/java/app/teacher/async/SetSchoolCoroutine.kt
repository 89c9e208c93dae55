/*
 * Posts the chosen school for the teacher. When the server reports success, it confirms with a
 * toast naming the returned school, closes the dialog and reloads the dashboard. Otherwise it
 * shows the server's message or a fixed fallback, and the dialog stays open.
 */
package app.teacher.async

import android.widget.Toast
import app.network.ApiClient
import androidx.appcompat.app.AlertDialog
import id.cyvilix.app.data.model.SetSchoolRequest
import id.cyvilix.app.ui.teacher.TeacherMainActivity
import kotlin.coroutines.cancellation.CancellationException

/**
 * Saves the teacher's school; on success closes the dialog and refreshes the dashboard.
 */
class SetSchoolCoroutine(
    private val request: SetSchoolRequest,
    private val activity: TeacherMainActivity,
    private val dialog: AlertDialog
) {

    suspend fun run() {
        try {
            val response = ApiClient.service().setTeacherSchool(request)
            if (response.isSuccessful && response.body()?.success == true) {
                val updatedSchool = response.body()?.data
                Toast.makeText(activity, "Sekolah ${updatedSchool?.name} berhasil disimpan!", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
                activity.refreshDashboard()
            } else {
                Toast.makeText(activity, response.body()?.message ?: "Gagal menyimpan sekolah.", Toast.LENGTH_LONG).show()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown, while other exceptions are shown as a long toast and leave
            // the dialog open.
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
        }
    }
}
