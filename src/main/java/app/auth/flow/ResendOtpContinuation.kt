/*
 * Extension on VerifyOtpActivity that asks the server for a fresh OTP by sending the
 * forgot-password request again with the activity's identifier and channel. A true success needs
 * both a successful response and a body whose success flag is true. On success the OTP field is
 * cleared and startResendTimer restarts the countdown. Any other result ends in a toast.
 */
package app.auth.flow

import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import network.ApiClient
import id.cyvilix.app.data.model.ForgotPasswordRequest
import id.cyvilix.app.ui.auth.VerifyOtpActivity
import kotlin.coroutines.cancellation.CancellationException

/**
 * Requests a new OTP code and restarts the resend timer on success.
 */
suspend fun VerifyOtpActivity.resendOtp()
{
    try
    {
        val authService = ApiClient.getService()
        val resendRequest = ForgotPasswordRequest(identifier, channel)
        val cycleResponse = authService.forgotPassword(resendRequest)

        // A missing body makes the safe call yield null, which is not equal to true, so it is
        // treated as a failure.
        if (cycleResponse.isSuccessful && cycleResponse.body()?.success == true)
        {
            Toast.makeText(this@resendOtp, "Kode OTP baru telah dikirim", Toast.LENGTH_SHORT).show()
            binding.etOtp.setText("")
            startResendTimer()
        }
        else
        {
            Toast.makeText(this@resendOtp, ApiErrorParser.extractErrorMessage(cycleResponse), Toast.LENGTH_LONG).show()
        }
    }
    catch (ex: CancellationException)
    {
        // Cancellation is rethrown so that the broader Exception handler below never reports a
        // cancelled coroutine as a failed resend.
        throw ex
    }
    catch (ex: Exception)
    {
        Toast.makeText(this@resendOtp, "Gagal mengirim ulang OTP: ${ex.localizedMessage}", Toast.LENGTH_LONG).show()
    }
    finally
    {
        // This runs on every exit path, including cancellation, so the spinner is hidden and the
        // button becomes usable again.
        binding.progressBar.visibility = View.GONE
        binding.btnResendOtp.isEnabled = true
    }
}
