/*
 * Sends a request that adds an indicator for the activity's current student. On success it shows a
 * toast and calls submitScores on the activity. A server-side failure shows the server's message,
 * and any exception other than cancellation shows its own toast. The progress bar is hidden
 * whichever path is taken.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.network.ApiClient
import id.cyvilix.app.data.model.CreateIndicatorRequest
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity
import kotlin.coroutines.cancellation.CancellationException

class IndicatorCreator(
    private val name: String,
    private val description: String,
    private val activity: TeacherAssessStudentActivity
) {

    suspend fun create() {
        try {
            val request = CreateIndicatorRequest(
                name = name,
                description = description.ifEmpty { null },
                studentId = activity.studentId
            )
            val response = ApiClient.apiService().createIndicator(request)

            if (response.isSuccessful && response.body()?.success == true) {
                Toast.makeText(activity, "Indikator berhasil ditambahkan!", Toast.LENGTH_SHORT).show()
                // Scores are submitted only after the indicator has been created successfully.
                TeacherAssessStudentActivity.submitScores(activity)
            } else {
                // The fixed text is used when the body or its message is null.
                val errMsg = response.body()?.message ?: "Gagal menambah indikator"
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
