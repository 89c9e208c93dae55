/*
 * Reloads the teacher's student list into the activity's shared students collection, then
 * re-applies the current filter so the shown list matches. On failure, the previous list is kept
 * and a Toast is shown.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

object TeacherStudentsLoader {
    suspend fun load(activity: TeacherStudentsActivity) {
        try {
            val api = ApiClient.apiService()
            val res = api.getTeacherStudents()
            if (res.isSuccessful && res.body()?.success == true) {
                // The list is cleared only after a successful reply, so old entries survive
                // errors; a null data list leaves it empty.
                activity.students.clear()
                activity.students.addAll(res.body()?.data ?: emptyList())
                activity.applyFilter()
            } else {
                Toast.makeText(activity, "Gagal memuat daftar siswa", Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        } finally {
            // Both the progress bar and the pull-to-refresh indicator are stopped in every
            // outcome, so neither stays spinning.
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.swipeRefresh.isRefreshing = false
        }
    }
}
