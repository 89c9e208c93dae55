/*
 * Loads the student's monthly journal list from the API into the activity's monthlyJournals list
 * and redraws monthlyAdapter, showing the empty-state view when no months come back. A failed
 * response or an exception shows a toast instead. The finally block stops both the progress bar
 * and swipe-refresh spinner on every outcome.
 */
package app.attendance.checkout

import android.view.View
import android.widget.Toast
import app.image.extractErrorMessage
import network.ApiClient
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity
import kotlin.coroutines.cancellation.CancellationException

suspend fun StudentMonthlyJournalsActivity.fetchMonthlyJournals() {
    try {
        val response = ApiClient.service().getMonthlyJournals()

        // Both the HTTP status and the body's success flag must pass, so a 200 reply with success
        // false goes to the error branch.
        if (response.isSuccessful && response.body()?.success == true) {
            val data = response.body()?.data

            // Clearing first makes a reload replace the list rather than append to it, and a null
            // data block still empties it.
            monthlyJournals.clear()
            if (data?.months.isNullOrEmpty()) {
                binding.tvEmptyState.visibility = View.VISIBLE
            } else {
                monthlyJournals.addAll(data!!.months)
                binding.tvEmptyState.visibility = View.GONE
            }

            monthlyAdapter.notifyDataSetChanged()
        } else {
            val errorMsg = response.extractErrorMessage()
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch so that a cancelled coroutine is not
        // reported as an error toast.
        throw e
    } catch (e: Exception) {
        Toast.makeText(this, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
    } finally {
        binding.progressBar.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }
}
