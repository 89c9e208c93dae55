/*
 * Sends a teacher's status and feedback for the activity's current journal and closes the screen
 * on success. The caller shows the progress bar and disables the save button beforehand; finally
 * restores both whatever the outcome.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import id.cyvilix.app.data.model.ReviewJournalRequest
import id.cyvilix.app.ui.teacher.TeacherJournalReviewActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

object JournalReviewSubmitter {
    suspend fun submit(status: String, feedback: String, activity: TeacherJournalReviewActivity) {
        try {
            // The request takes feedback first and status second, the reverse of this method's
            // parameters.
            val req = ReviewJournalRequest(feedback, status)
            val api = ApiClient.apiService()
            val res = api.reviewJournal(activity.journalId, req)

            if (res.isSuccessful && res.body()?.success == true) {
                Toast.makeText(activity, "Feedback dan ulasan jurnal berhasil disimpan!", Toast.LENGTH_SHORT).show()
                activity.finish()
            } else {
                // With Retrofit, an unsuccessful HTTP reply has a null body(), so only 2xx replies
                // with success false can supply their own message.
                val errMsg = res.body()?.message ?: "Gagal menyimpan ulasan"
                Toast.makeText(activity, errMsg, Toast.LENGTH_LONG).show()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
        } finally {
            // This runs even after finish(), so the views are reset on a finishing activity.
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.btnSaveReview.isEnabled = true
        }
    }
}
