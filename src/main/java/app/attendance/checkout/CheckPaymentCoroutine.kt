/*
 * Asks the backend for the state of a QRIS payment order and turns the answer into UI on the
 * payment activity. A final status (cancel/expire or settlement/capture) stops the status job and
 * shows a dialog that ends the activity. Any other status or error only shows a toast, and only
 * when silentRefresh is false. Silent calls come from the polling loop, which keeps running until
 * isCheckingStatus becomes true, so that flag both ends polling and keeps the success dialog from
 * being shown twice.
 */
package app.attendance.checkout

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.image.ApiErrorParser
import id.cyvilix.app.data.model.CheckPaymentStatusRequest
import id.cyvilix.app.ui.student.StudentQrisPaymentActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

suspend fun StudentQrisPaymentActivity.queryPaymentStatus(orderId: String, silentRefresh: Boolean) {
    try {
        val apiService = ApiClient.apiService
        val request = CheckPaymentStatusRequest(orderId = orderId)
        val response = apiService.checkPaymentStatus(request)

        // Both the HTTP status and the body's success flag must hold; a 2xx reply with success
        // false goes to the error branch instead.
        if (response.isSuccessful && response.body()?.success == true) {
            val status = response.body()?.data?.transactionStatus
            if (status == "cancel" || status == "expire") {
                if (!isCheckingStatus) {
                    cancelStatusJob()
                    AlertDialog.Builder(this@queryPaymentStatus)
                        .setTitle("⚠️ Tagihan Kedaluwarsa")
                        .setMessage("Tagihan QRIS ini telah kedaluwarsa atau dibatalkan. Silakan kembali dan pilih paket untuk membuat tagihan baru.")
                        .setPositiveButton("Kembali") { _, _ ->
                            finish()
                        }
                        .show()
                }
            } else if (status == "settlement" || status == "capture") {
                if (!isCheckingStatus) {
                    // Set before the dialog is built, so a later poll result arriving while it is
                    // open skips this branch and the polling loop's condition fails.
                    isCheckingStatus = true
                    cancelStatusJob()
                    AlertDialog.Builder(this@queryPaymentStatus)
                        .setTitle("🎉 Pembayaran Selesai & Berhasil!")
                        .setMessage("Alhamdulillah, pembayaran langganan CYVILIX Anda sebesar ${binding.tvTotalAmount.text} telah lunas dan terverifikasi.\n\nAkun Anda kini telah aktif kembali untuk presensi kehadiran dan pengisian jurnal PKL.")
                        .setCancelable(false)
                        .setPositiveButton("Selesai") { _, _ ->
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        .show()
                }
            } else if (!silentRefresh) {
                Toast.makeText(this@queryPaymentStatus, "Status: Menunggu Pembayaran. Harap selesaikan pembayaran melalui aplikasi m-Banking atau e-Wallet Anda.", Toast.LENGTH_LONG).show()
            }
        } else {
            if (!silentRefresh) {
                val errorMsg = ApiErrorParser.extractErrorMessage(response)
                Toast.makeText(this@queryPaymentStatus, errorMsg, Toast.LENGTH_LONG).show()
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the status job really stops this coroutine instead of being
        // reported as a failed check.
        throw e
    } catch (e: Exception) {
        if (!silentRefresh) {
            Toast.makeText(this@queryPaymentStatus, "Gagal cek status: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
        }
    } finally {
        // Silent polls never touch the progress bar or the check button; only a visible check
        // restores them, whatever the outcome.
        if (!silentRefresh) {
            binding.progressBar.visibility = View.GONE
            binding.btnCheckStatus.isEnabled = true
        }
    }
}
