/*
 * Asks the API to activate one period by id and reports the result on the teacher periods screen
 * with a toast. On success it reloads the list through the activity and raises the app-wide
 * pendingRefresh flag.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import id.cyvilix.app.data.api.ApiClient
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity
import kotlin.coroutines.cancellation.CancellationException

/** Aktifkan periode. */
class ActivatePeriodJob(
    private val periodId: Long,
    private val activity: TeacherPeriodsActivity,
) {

    suspend operator fun invoke() {
        try {
            val response = ApiClient.getApiService().activatePeriod(periodId)
            // Hidden as soon as any response arrives, so both branches below see it gone. The
            // catch hides it again for thrown failures.
            activity.binding.progressBar.visibility = View.GONE
            val body = response.body()
            if (response.isSuccessful && body?.success == true) {
                Toast.makeText(
                    activity,
                    "Periode PKL aktif berhasil diperbarui",
                    Toast.LENGTH_SHORT
                ).show()
                activity.loadPeriods()
                // Set only after a successful activation.
                id.cyvilix.app.CyvilixApp.pendingRefresh = true
            } else {
                val message = ApiErrorParser.extractErrorMessage(response)
                    .ifEmpty { "Gagal mengaktifkan periode" }
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation out of the general handler below, so the coroutine
            // stops instead of showing a toast.
            throw e
        } catch (e: Exception) {
            activity.binding.progressBar.visibility = View.GONE
            Toast.makeText(activity, "Koneksi bermasalah: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
