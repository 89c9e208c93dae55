/*
 * Submits a payout request built from the withdrawal form values and reports the result. On
 * success it shows a dialog whose OK button closes the activity, and otherwise it shows a toast.
 * The amount is truncated by toLong, so 25000.9 is sent as 25000. On every outcome, the finally
 * block hides the progress bar and re-enables the submit button.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import id.cyvilix.app.data.model.PayoutRequest
import id.cyvilix.app.ui.teacher.TeacherWalletActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal suspend fun TeacherWalletActivity.requestPayout(
    amt: Double,
    bank: String,
    num: String,
    name: String,
    phone: String,
) {
    try {
        val req = PayoutRequest(
            amountRequested = amt.toLong(),
            bankName = bank,
            accountNumber = num,
            accountHolder = name,
            phoneNumber = phone,
        )
        val resp = ApiClient.apiService().requestPayout(req)
        if (resp.isSuccessful && resp.body()?.success == true) {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle("Permohonan Dikirim")
            builder.setMessage(
                "Permintaan pencairan dana berhasil diajukan dan sedang diverifikasi oleh administrator.")
            builder.setPositiveButton("OK") { _, _ -> finish() }
            builder.create()
            builder.show()
        } else {
            // The server's own message is preferred, and the generic text is used when the body or
            // its message is null.
            Toast.makeText(
                this,
                resp.body()?.message ?: "Gagal mengajukan penarikan",
                Toast.LENGTH_LONG,
            ).show()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(this, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
    } finally {
        binding.progressBar.visibility = View.GONE
        binding.btnSubmitPayout.isEnabled = true
    }
}
