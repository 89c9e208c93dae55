/*
 * Asks the backend whether a payment order has settled and tells the student the result, as a
 * suspend extension on the subscription activity. A settled order shows a confirmation dialog and
 * calls fetchSubscription(false). An unsettled order shows its transaction status in a toast and
 * calls fetchSubscription(true). HTTP and parse failures become toasts, and the progress bar and
 * check button are restored on every exit.
 */
package app.attendance.checkout

import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import id.cyvilix.app.data.model.CheckPaymentStatusRequest
import id.cyvilix.app.ui.student.StudentSubscriptionActivity
import network.ApiClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import kotlin.coroutines.cancellation.CancellationException

suspend fun StudentSubscriptionActivity.checkPaymentStatus(orderId: String) {
    try {
        val response = ApiClient.getService().checkPaymentStatus(CheckPaymentStatusRequest(orderId))
        
        // Both the HTTP status and the body's success flag must hold, so a 2xx reply with a
        // missing body or success false goes to the error toast.
        if (response.isSuccessful && response.body()?.success == true) {
            // A missing data object or a null isSettled counts as not settled and takes the else
            // branch.
            if (response.body()?.data?.isSettled == true) {
                // Success / Active
                val builder = AlertDialogBuilder(this@checkPaymentStatus)
                builder.setTitle("✅ Pembayaran Berhasil Diverifikasi!")
                builder.setMessage("Alhamdulillah, pembayaran langganan CYVILIX Anda telah lunas dan terverifikasi di Midtrans.\n\nAkun Anda kini telah aktif kembali untuk presensi kehadiran dan pengisian jurnal PKL.")
                builder.setPositiveButton("Alhamdulillah", null)
                builder.show()
                
                fetchSubscription(false)
            } else {
                val status = response.body()?.data?.transactionStatus
                // A null status is shown as "pending".
                Toast.makeText(this@checkPaymentStatus, "Status transaksi saat ini: ${status ?: "pending"}", Toast.LENGTH_SHORT).show()
                fetchSubscription(true)
            }
        } else {
            Toast.makeText(this@checkPaymentStatus, ApiErrorParser.extractErrorMessage(response), Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the generic catch so the coroutine stops instead of
        // showing a toast.
        throw e
    } catch (e: Exception) {
        Toast.makeText(this@checkPaymentStatus, "Gagal memeriksa status: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
    } finally {
        binding.progressBar.visibility = View.GONE
        binding.btnCheckPendingStatus.isEnabled = true
    }
}
