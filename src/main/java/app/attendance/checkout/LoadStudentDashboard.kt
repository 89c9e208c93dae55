/*
 * Fetches the student dashboard, stores it in the activity's dashboardData and binds it to the
 * screen. That shared field is what StudentMainClickListener later reads to gate its actions.
 * Server errors (HTTP 500 and above) and IOExceptions open NetworkErrorActivity through
 * attendanceResultLauncher, and other failures only show a toast. The swipe-refresh indicator is
 * cleared whatever the outcome.
 */
package app.attendance.checkout

import android.content.Intent
import android.widget.Toast
import network.ApiClient
import id.cyvilix.app.ui.common.NetworkErrorActivity
import id.cyvilix.app.ui.student.StudentMainActivity
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

@Suppress("TooGenericExceptionCaught")
internal class LoadStudentDashboard(private val activity: StudentMainActivity) {
    suspend operator fun invoke() {
        try {
            val response = ApiClient.service.getStudentDashboard()
            if (response.isSuccessful && response.body()?.success == true) {
                // dashboardData changes only on success; on any failure the previous value stays
                // and the click listener keeps using it.
                activity.dashboardData = response.body()?.data
                activity.dashboardData?.let { activity.bindDashboard(it) }
            } else if (response.code() >= 500) {
                val intent = Intent(activity, NetworkErrorActivity::class.java)
                intent.putExtra("error_message", "Server CYVILIX sedang mengalami gangguan (HTTP ${response.code()}).")
                activity.attendanceResultLauncher.launch(intent)
            } else {
                Toast.makeText(activity, "Gagal memuat data siswa", Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only IOException counts as a connection failure and carries the detail text. Other
            // exceptions, except cancellation which is rethrown, just show a toast.
            if (e is CancellationException) throw e
            // This path adds error_detail with the exception text, which the 5xx path does not
            // send.
            if (e is IOException) {
                val intent = Intent(activity, NetworkErrorActivity::class.java)
                intent.putExtra("error_message", "Gagal terhubung ke server CYVILIX. Periksa koneksi internet Anda.")
                intent.putExtra("error_detail", e.localizedMessage)
                activity.attendanceResultLauncher.launch(intent)
            } else {
                Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
            }
        } finally {
            // Runs on success, failure and cancellation alike.
            activity.binding.swipeRefresh.isRefreshing = false
        }
    }
}
