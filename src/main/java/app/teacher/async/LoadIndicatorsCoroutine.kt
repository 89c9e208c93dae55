/*
 * Fetches the indicators for the activity's student and hands them to the activity to render,
 * hiding the progress bar whatever the outcome.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.network.ApiClient
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity
import kotlin.coroutines.cancellation.CancellationException

class LoadIndicatorsCoroutine(
    private val activity: TeacherAssessStudentActivity,
) {
    suspend operator fun invoke(
    ) {
        try {
            val response =
                ApiClient.getService().getIndicators(null, activity.studentId)
            // A non-2xx reply or a body without success true is ignored silently, and only thrown
            // exceptions produce a toast.
            if (response.isSuccessful) {
                val body = response.body()
                if (body?.success == true) {
                    // A null data list is rendered as an empty one.
                    val indicators = response.body()?.data ?: emptyList()
                    activity.renderIndicators(indicators)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of showing an error, while the
            // finally block still hides the progress bar.
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        } finally {
            activity.binding.progressBar.visibility = View.GONE
        }
    }
}
