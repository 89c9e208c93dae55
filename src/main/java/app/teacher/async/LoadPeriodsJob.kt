/*
 * Fetches all periods from the API and copies them into the activity's periods list, then
 * refreshes its adapter and the empty-state label. Failures show a toast instead. The progress bar
 * and swipe-refresh spinner are stopped on both the response path and the exception path.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import id.cyvilix.app.data.api.ApiClient
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity
import kotlin.coroutines.cancellation.CancellationException

/** Muat daftar periode. */
class LoadPeriodsJob(
    private val activity: TeacherPeriodsActivity,
) {

    suspend operator fun invoke() {
        try {
            val response = ApiClient.getApiService().getPeriods()
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.swipeRefresh.isRefreshing = false
            val body = response.body()
            if (response.isSuccessful && body?.success == true) {
                // A null data field becomes an empty list, which clears the shown periods and
                // makes the empty state visible.
                val list = response.body()?.data ?: emptyList()
                // Clearing before adding replaces the contents in place, so repeated loads do not
                // stack duplicate entries.
                activity.periods.clear()
                activity.periods.addAll(list)
                activity.adapter.notifyDataSetChanged()
                activity.binding.tvEmptyState.visibility =
                    if (activity.periods.isEmpty()) View.VISIBLE else View.GONE
            } else {
                // An empty string from the parser falls back to the fixed message.
                val message = ApiErrorParser.extractErrorMessage(response)
                    .ifEmpty { "Gagal memuat daftar periode PKL" }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.swipeRefresh.isRefreshing = false
            Toast.makeText(activity, "Koneksi bermasalah: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
