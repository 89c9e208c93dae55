/*
 * Saves edits to an existing period by sending a CreatePeriodRequest to the update call under that
 * period's id. On success it shows a toast, closes the dialog, reloads the period list and sets
 * the app-wide pendingRefresh flag. On failure the dialog stays open and the submit button is
 * enabled again, so the user can retry without reopening it. This class does not touch the
 * progress bar.
 */
package app.teacher.async

import android.widget.Button
import android.widget.Toast
import app.image.ApiErrorParser
import app.network.ApiClient
import androidx.appcompat.app.AlertDialog
import id.cyvilix.app.data.model.CreatePeriodRequest
import id.cyvilix.app.data.model.PklPeriodData
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity
import kotlin.coroutines.cancellation.CancellationException

class PeriodUpdater(
    private val periodName: String,
    private val startDate: String,
    private val endDate: String,
    private val active: Boolean,
    private val period: PklPeriodData,
    private val activity: TeacherPeriodsActivity,
    private val dialog: AlertDialog,
    private val submitButton: Button
) {

    suspend fun update() {
        try {
            val request = CreatePeriodRequest(
                name = periodName,
                startDate = startDate,
                endDate = endDate,
                isActive = active
            )
            val response = ApiClient.apiService().updatePeriod(period.id, request)
            val body = response.body()
            // The body must be checked for null before reading success, because success is read
            // directly and not through a safe call.
            if (response.isSuccessful && body != null && body.success) {
                Toast.makeText(activity, "Periode berhasil diperbarui", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
                activity.loadPeriods()
                // The flag is set after the reload call. This class never resets it.
                id.cyvilix.app.CyvilixApp.pendingRefresh = true
            } else {
                val errMsg = ApiErrorParser.extractErrorMessage(response)
                // An empty parsed message is replaced with the default text, and failures are
                // shown for the long toast duration.
                Toast.makeText(activity, errMsg.ifEmpty { "Gagal memperbarui periode" }, Toast.LENGTH_LONG).show()
                submitButton.isEnabled = true
            }
        } catch (e: CancellationException) {
            // On cancellation the submit button is not re-enabled, because only the two other
            // paths enable it.
            throw e
        } catch (e: Exception) {
            // The button is enabled again before the toast, so the user can resubmit after a
            // network or parsing exception.
            submitButton.isEnabled = true
            Toast.makeText(activity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
