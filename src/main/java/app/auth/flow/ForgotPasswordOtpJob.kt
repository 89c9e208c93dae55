/*
 * Requests a password-reset OTP by email for the given identifier and, on success, opens the OTP
 * verification screen with the identifier and channel as extras, closing this screen. Rejected
 * responses and exceptions show the error both on the identifier field and in a toast.
 * Cancellation is rethrown, and on every other outcome the finally block hides the progress bar
 * and re-enables the send button.
 */
package app.auth.flow

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import id.cyvilix.app.data.model.ForgotPasswordRequest
import id.cyvilix.app.ui.auth.ForgotPasswordActivity
import id.cyvilix.app.ui.auth.VerifyOtpActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ForgotPasswordActivity.sendForgotPasswordOtp(identifier: String) {
    try {
        val response = ApiClient.service().forgotPassword(ForgotPasswordRequest(identifier, "email"))
        val body = response.body()
        // Success needs both an HTTP 2xx and success == true in the body; a 2xx with a null body
        // or success false goes to the error branch.
        if (response.isSuccessful && body?.success == true) {
            Toast.makeText(this, body.message ?: "Kode OTP berhasil dikirim ke email", Toast.LENGTH_LONG).show()
            val intent = Intent(this, VerifyOtpActivity::class.java).apply {
                putExtra("extra_identifier", identifier)
                putExtra("extra_channel", "email")
            }
            startActivity(intent)
            finish()
        } else {
            val error = ApiErrorParser.extractErrorMessage(response)
            binding.tilIdentifier.error = error
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val errorMsg = "Gagal mengirim OTP: ${e.localizedMessage ?: "Terjadi kesalahan jaringan"}"
        binding.tilIdentifier.error = errorMsg
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
    } finally {
        binding.progressBar.visibility = View.GONE
        binding.btnSendOtp.isEnabled = true
    }
}
