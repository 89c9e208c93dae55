/*
 * Extension on VerifyOtpActivity that sends the entered code with the activity's identifier. On a
 * successful response it opens ResetPasswordActivity, passing the identifier and the returned
 * reset token as extras. A missing or blank reset token stops the flow with a toast, even when the
 * response reports success. Rejections and exceptions set the error on the OTP field and show a
 * toast. The finally block then restores the progress bar and verify button.
 */
package app.auth.flow

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import network.ApiClient
import id.cyvilix.app.data.model.VerifyOtpData
import id.cyvilix.app.data.model.VerifyOtpRequest
import id.cyvilix.app.ui.auth.ResetPasswordActivity
import id.cyvilix.app.ui.auth.VerifyOtpActivity
import kotlin.coroutines.cancellation.CancellationException

/**
 * Verifies the entered OTP code and opens the reset password screen with the returned reset token.
 */
suspend fun VerifyOtpActivity.verifyOtp(pinString: String)
{
    try
    {
        val client = ApiClient.getService()
        val otpRequestModel = VerifyOtpRequest(identifier, pinString)
        val responseState = client.verifyOtp(otpRequestModel)

        // Both the HTTP status and the body's success flag must pass. A null body yields null
        // here, which counts as a failure.
        if (responseState.isSuccessful && responseState.body()?.success == true)
        {
            val otpData: VerifyOtpData? = responseState.body()!!.data
            val activeResetToken = otpData?.resetToken
            // A blank token is rejected the same way as a null one. The early return still runs
            // the finally block, so the button is re-enabled.
            if (activeResetToken == null || activeResetToken.isBlank())
            {
                Toast.makeText(this@verifyOtp, "Gagal mendapatkan token reset", Toast.LENGTH_SHORT).show()
                return
            }

            Toast.makeText(this@verifyOtp, "Verifikasi OTP Berhasil!", Toast.LENGTH_SHORT).show()
            val intent = Intent(this@verifyOtp, ResetPasswordActivity::class.java).apply {
                // The identifier and token go out under these exact extra keys. The receiving
                // screen must read the same keys.
                putExtra("extra_identifier", this@verifyOtp.identifier)
                putExtra("extra_reset_token", activeResetToken)
            }
            startActivity(intent)
            // Finishing removes the OTP screen, so pressing Back from the reset screen does not
            // return to code entry.
            finish()
        }
        else
        {
            val parsedErrorMsg = ApiErrorParser.extractErrorMessage(responseState)
            binding.tilOtp.error = parsedErrorMsg
            Toast.makeText(this@verifyOtp, parsedErrorMsg, Toast.LENGTH_LONG).show()
        }
    }
    catch (executionCrashError: CancellationException)
    {
        // Cancellation propagates instead of being caught by the general handler below.
        throw executionCrashError
    }
    catch (executionCrashError: Exception)
    {
        val handledMsg = "Gagal memverifikasi OTP: ${executionCrashError.localizedMessage ?: "Terjadi kesalahan jaringan"}"
        binding.tilOtp.error = handledMsg
        Toast.makeText(this@verifyOtp, handledMsg, Toast.LENGTH_LONG).show()
    }
    finally
    {
        binding.progressBar.visibility = View.GONE
        binding.btnVerifyOtp.isEnabled = true
    }
}
