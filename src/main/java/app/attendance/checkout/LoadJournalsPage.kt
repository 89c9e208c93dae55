/*
 * Loads one page of student journal entries, 15 per request, from the API into the activity's
 * shared list and updates its paging fields, adapter and empty-state views. Page 1 replaces the
 * list and later pages append to it. Every outcome, including cancellation, ends in the finally
 * block that clears the activity's loading flag and both progress indicators.
 */
package app.attendance.checkout

import android.view.View
import android.widget.Toast
import network.ApiClient
import id.cyvilix.app.ui.student.StudentJournalsActivity
import kotlin.coroutines.cancellation.CancellationException

@Suppress("TooGenericExceptionCaught")
internal class LoadJournalsPage(
    private val activity: StudentJournalsActivity,
    private val page: Int
) {
    suspend operator fun invoke() {
        try {
            val response = ApiClient.service.getStudentJournals(page, 15)
            // Both the HTTP status and the body's success flag must pass; a null body or a false
            // flag shows the failure toast and changes no data.
            if (response.isSuccessful && response.body()?.success == true) {
                val body = response.body()
                val items = body?.data ?: emptyList()
                // If the body omits paging fields, currentPage falls back to the requested page
                // and requestedPage takes lastPage or 1.
                activity.currentPage = body?.currentPage ?: page
                activity.requestedPage = body?.lastPage ?: 1

                // Page 1 acts as a refresh; any other page is appended as is, so loading the same
                // page twice adds its items twice.
                if (page == 1) {
                    activity.journals.clear()
                }
                activity.journals.addAll(items)
                activity.journalAdapter.notifyDataSetChanged()

                // The empty state is judged on the accumulated list, not on this page alone.
                if (activity.journals.isEmpty()) {
                    activity.binding.layoutEmpty.visibility = View.VISIBLE
                    activity.binding.rvJournals.visibility = View.GONE
                } else {
                    activity.binding.layoutEmpty.visibility = View.GONE
                    activity.binding.rvJournals.visibility = View.VISIBLE
                }
            } else {
                Toast.makeText(activity, "Gagal memuat riwayat jurnal", Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        } finally {
            activity.isLoading = false
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.swipeRefresh.isRefreshing = false
        }
    }
}
