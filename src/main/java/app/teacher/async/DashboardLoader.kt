package app.teacher.async

import android.content.Intent
import android.widget.Toast
import app.network.ApiClient
import id.cyvilix.app.ui.common.NetworkErrorActivity
import id.cyvilix.app.ui.teacher.TeacherMainActivity
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the teacher dashboard and binds it to the activity.
 * Server errors (5xx) and connection failures open NetworkErrorActivity;
 * the swipe-refresh indicator is always stopped afterwards.
 */
class DashboardLoader(
    private val activity: TeacherMainActivity
) {

    suspend fun load() {
        try {
            val response = ApiClient.service().getTeacherDashboard()
            // Both the HTTP status and the body's success flag must hold. A 2xx reply with
            // success=false has a code below 500, so it ends in the toast branch.
            if (response.isSuccessful && response.body()?.success == true) {
                val data = response.body()?.data
                if (data != null) {
                    // A successful reply with null data leaves the screen as it was and shows no
                    // message.
                    activity.bindDashboard(data)
                }
            } else if (response.code() >= 500) {
                // Server Backend error kritis (5xx)
                val serverErrIntent = Intent(activity, NetworkErrorActivity::class.java).apply {
                    putExtra("error_message", "Server CYVILIX sedang mengalami gangguan (HTTP ${response.code()}).")
                }
                activity.periodLauncher.launch(serverErrIntent)
            } else {
                // Kasus HTTP error lainnya (mis. 4xx)
                Toast.makeText(activity, "Gagal memuat data dashboard", Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only IOException opens the network error screen. Any other exception only shows a
            // toast.
            when (e) {
                is IOException -> {
                    // Kesalahan Internet (koneksi putus, mode pesawat, server tidak bisa dijangkau)
                    val networkIntent = Intent(activity, NetworkErrorActivity::class.java).apply {
                        putExtra("error_message", "Gagal terhubung ke server CYVILIX. Periksa koneksi internet Anda.")
                        putExtra("error_detail", e.localizedMessage)
                    }
                    activity.periodLauncher.launch(networkIntent)
                }
                else -> {
                    Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
                }
            }
        } finally {
            // Runs on every path, including exceptions, so the refresh spinner never stays on.
            activity.binding.swipeRefresh.isRefreshing = false
        }
    }
}
