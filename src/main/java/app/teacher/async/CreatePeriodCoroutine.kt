/*
 * Sends a new period built from the dialog's values to the server and updates the periods screen
 * with the result. On success it closes the dialog, reloads the list and flags the dashboard.
 * Otherwise it shows the parsed server error and re-enables the submit button so the user can
 * retry.
 */
package app.teacher.async

import android.widget.Button
import android.widget.Toast
import app.image.ApiErrorParser
import app.network.ApiClient
import androidx.appcompat.app.AlertDialog
import id.cyvilix.app.data.model.CreatePeriodRequest
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity
import kotlin.coroutines.cancellation.CancellationException

class CreatePeriodCoroutine(
    private val periodName: String,
    private val periodCode: String,
    private val periodDescription: String,
    private val isActive: Boolean,
    private val activity: TeacherPeriodsActivity,
    private val dialog: AlertDialog,
    private val submitButton: Button
) {
    suspend operator fun invoke() {
        try {
            // The fourth request field keeps its default value
            val request = CreatePeriodRequest(periodName, periodCode, periodDescription, isActive = isActive)
            val response = ApiClient.getService().createPeriod(request)
            if (response.isSuccessful && response.body()?.success == true) {
                Toast.makeText(activity, "Periode berhasil ditambahkan", Toast.LENGTH_SHORT)
                    .show()
                // The dialog is dismissed before the list reloads, and the submit button is not
                // re-enabled here because its dialog is gone.
                dialog.dismiss()
                activity.loadPeriods()
                // The dashboard shows the period state: it reloads on its next resume.
                id.cyvilix.app.CyvilixApp.pendingRefresh = true
            } else {
                val errorMsg = ApiErrorParser.extractErrorMessage(response)
                Toast.makeText(
                    activity,
                    errorMsg.ifEmpty { "Gagal menambahkan periode" },
                    Toast.LENGTH_LONG
                ).show()
                // Only the failure paths re-enable the button, which lets the user correct the
                // fields and submit again.
                submitButton.isEnabled = true
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not reported as an error, and the button stays disabled
            // in that case because no finally block resets it.
            throw e
        } catch (e: Exception) {
            submitButton.isEnabled = true
            Toast.makeText(activity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
