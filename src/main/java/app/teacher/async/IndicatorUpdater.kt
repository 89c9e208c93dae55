/*
 * Sends a request that changes an existing indicator's name and description. On success it shows a
 * toast and then calls submitScores on the activity. A failed response or any exception other than
 * cancellation ends with a toast instead. The progress bar is hidden in every case.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.network.ApiClient
import id.cyvilix.app.data.model.UpdateIndicatorRequest
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity
import kotlin.coroutines.cancellation.CancellationException

class IndicatorUpdater(
    private val name: String,
    private val description: String,
    private val indicatorId: Long,
    private val activity: TeacherAssessStudentActivity
) {

    suspend fun update() {
        try {
            val request = UpdateIndicatorRequest(
                name = name,
                description = description.ifEmpty { null }
            )
            // The indicator id goes in the call as its own argument, and the request body carries
            // only the name and the description.
            val response = ApiClient.apiService().updateIndicator(indicatorId, request)

            if (response.isSuccessful && response.body()?.success == true) {
                Toast.makeText(activity, "Indikator berhasil diperbarui!", Toast.LENGTH_SHORT).show()
                TeacherAssessStudentActivity.submitScores(activity)
            } else {
                // The fixed text is used when the body or its message is null.
                val errMsg = response.body()?.message ?: "Gagal memperbarui indikator"
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        } finally {
            activity.binding.progressBar.visibility = View.GONE
        }
    }
}
