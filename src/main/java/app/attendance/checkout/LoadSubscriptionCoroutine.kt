/*
 * Fetches the student's subscription, stores it and refreshes the screen. The silent flag decides
 * whether failures are shown. When silent is false, a 5xx reply or an IOException opens
 * NetworkErrorActivity through qrisLauncher. Other errors show a toast. When silent is true, every
 * failure is dropped and the progress bar is left as it is.
 */
package app.attendance.checkout

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import id.cyvilix.app.ui.common.NetworkErrorActivity
import id.cyvilix.app.ui.student.StudentSubscriptionActivity
import network.ApiClient
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun StudentSubscriptionActivity.loadSubscription(silent: Boolean) {
    try {
        val response = ApiClient.getService().getStudentSubscription()
        
        if (response.isSuccessful && response.body()?.success == true) {
            val data = response.body()?.data
            // The value is assigned before the null check, so a successful reply without data
            // clears the previous subscriptionResponse, and the UI is then not updated.
            subscriptionResponse = data
            data?.let {
                StudentSubscriptionActivity.updateSubscriptionUi(this@loadSubscription, it)
            }
        } else {
            if (!silent) {
                val code = response.code()
                // For example, a 503 opens the error screen with that code in its message, while a
                // 404 shows the parsed API error as a toast.
                if (code >= 500) {
                    val intent = Intent(this@loadSubscription, NetworkErrorActivity::class.java)
                    intent.putExtra("error_message", "Server CYVILIX sedang mengalami gangguan (HTTP $code).")
                    qrisLauncher.launch(intent)
                } else {
                    Toast.makeText(this@loadSubscription, ApiErrorParser.extractErrorMessage(response), Toast.LENGTH_LONG).show()
                }
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown first so a cancelled load never reaches the error screen or a
        // toast.
        if (e is CancellationException) throw e
        if (!silent) {
            if (e is IOException) {
                val intent = Intent(this@loadSubscription, NetworkErrorActivity::class.java)
                intent.putExtra("error_message", "Gagal terhubung ke server CYVILIX. Periksa koneksi internet Anda.")
                // The IOException message is passed as a separate extra from the fixed message.
                intent.putExtra("error_detail", e.localizedMessage)
                qrisLauncher.launch(intent)
            } else {
                Toast.makeText(this@loadSubscription, "Gagal memuat data: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
            }
        }
    } finally {
        // The progress bar is hidden only for non-silent loads.
        if (!silent) {
            binding.progressBar.visibility = View.GONE
        }
    }
}
