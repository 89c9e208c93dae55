/*
 * Fetches the student's attendance history in one request and fills the summary counters and the
 * attendance list on the activity. Failures show a toast, cancellation is rethrown, and the
 * finally block always stops both the progress bar and the swipe-refresh indicator.
 */
package app.attendance.checkout

import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import id.cyvilix.app.ui.student.StudentAttendanceHistoryActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

internal class AttendanceHistoryLoader(
    private val activity: StudentAttendanceHistoryActivity,
) {
    suspend operator fun invoke() {
        try {
            val response = ApiClient.apiService().getStudentAttendanceHistory()
            
            if (response.isSuccessful && response.body()?.success == true) {
                // The success check above already dereferenced body(), so it is non-null here.
                val responseBody = response.body()!!
                val stats = responseBody.stats
                val list = responseBody.data ?: emptyList()
                
                // Summary stats binding
                activity.binding.tvStatHadir.text = (stats?.hadir ?: 0).toString()
                activity.binding.tvStatTerlambat.text = (stats?.terlambat ?: 0).toString()
                // Permission and sick counts share one counter; for example, izin 2 and sakit 1
                // display as 3.
                val izinSakitTotal = (stats?.izin ?: 0) + (stats?.sakit ?: 0)
                activity.binding.tvStatIzinSakit.text = izinSakitTotal.toString()
                activity.binding.tvStatAlpa.text = (stats?.alpa ?: 0).toString()
                // When stats or its total is null, the number of returned rows is shown instead,
                // so an empty list shows 0.
                activity.binding.tvStatTotal.text = (stats?.total ?: list.size).toString()
                
                // Attendance list binding
                StudentAttendanceHistoryActivity.bindAttendanceList(activity, list)
            } else {
                val errorMsg = ApiErrorParser.extractErrorMessage(response)
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            // Rethrown so cancelling the loading coroutine is not shown to the user as an error.
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
        } finally {
            activity.binding.progressBar.visibility = View.GONE
            // Cleared here so a pull-to-refresh spinner stops whether the load succeeded, failed
            // or threw.
            activity.binding.swipeRefresh.isRefreshing = false
        }
    }
}
