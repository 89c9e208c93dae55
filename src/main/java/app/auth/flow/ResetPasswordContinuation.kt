/*
 * Extension on ResetPasswordActivity that submits the new password and its confirmation together
 * with the activity's identifier and reset token. A successful response whose data carries both a
 * non-blank token and a user signs the user in directly. A successful response without them shows
 * a dialog with one button instead. Server rejections and thrown exceptions both set the error on
 * the confirm-password field and show a toast. The finally block restores the progress bar and
 * submit button whatever the outcome.
 */
package app.auth.flow

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import app.image.AppPrefs
import network.ApiClient
import app.teacher.async.ActivityFinishDialogListener
import id.cyvilix.app.data.model.ResetPasswordData
import id.cyvilix.app.data.model.ResetPasswordRequest
import id.cyvilix.app.ui.auth.ResetPasswordActivity
import id.cyvilix.app.ui.student.StudentMainActivity
import id.cyvilix.app.ui.teacher.TeacherMainActivity
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the new password with the reset token. On success it signs the user in when the
 * server returns a session, otherwise it asks the user to log in with the new password.
 */
suspend fun ResetPasswordActivity.resetPassword(requestPassword: String, requestConfirmPassword: String)
{
    try
    {
        val client = ApiClient.getService()
        val requestData = ResetPasswordRequest(identifier, resetToken, requestPassword, requestConfirmPassword)
        val outcomeResponse = client.resetPassword(requestData)

        // A null body or a success flag that is not true sends control to the error branch, even
        // when the HTTP call itself succeeded.
        if (outcomeResponse.isSuccessful && outcomeResponse.body()?.success == true)
        {
            val bodyContent: ResetPasswordData? = outcomeResponse.body()?.data
            val activeToken = bodyContent?.token
            val participantRegister = bodyContent?.user

            // A blank token counts the same as a missing one, so a response such as token "" still
            // falls back to the login dialog.
            if (activeToken == null || activeToken.isBlank() || participantRegister == null)
            {
                // The dialog is not cancelable, so its positive button and listener are the only
                // way to leave it.
                AlertDialog.Builder(this@resetPassword)
                    .setTitle("Kata Sandi Diperbarui")
                    .setMessage("Kata sandi Anda berhasil diperbarui. Silakan login menggunakan kata sandi baru Anda.")
                    .setPositiveButton("Login Sekarang", ActivityFinishDialogListener(this@resetPassword, 4))
                    .setCancelable(false)
                    .show()
            }
            else
            {
                // The session is stored before the home screen starts, so that screen can read the
                // saved token and user.
                AppPrefs.saveToken(activeToken)
                AppPrefs.saveUser(participantRegister)

                Toast.makeText(this@resetPassword, "Kata sandi berhasil diperbarui! Selamat datang kembali.", Toast.LENGTH_SHORT).show()
                // The role is compared with "guru" while ignoring case, so "GURU" also opens the
                // teacher screen. Any other role, including an empty one, opens the student
                // screen.
                val nextIntent = if (participantRegister.role.equals("guru", true)) Intent(this@resetPassword, TeacherMainActivity::class.java) else Intent(this@resetPassword, StudentMainActivity::class.java)
                // Clearing the task removes the reset and OTP screens from the back stack, so Back
                // cannot return to the reset flow.
                nextIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(nextIntent)
                finish()
            }
        }
        else
        {
            val parsedErrorMsg = ApiErrorParser.extractErrorMessage(outcomeResponse)
            binding.tilConfirmPassword.error = parsedErrorMsg
            Toast.makeText(this@resetPassword, parsedErrorMsg, Toast.LENGTH_LONG).show()
        }
    }
    catch (executionError: CancellationException)
    {
        // Cancellation is rethrown rather than shown to the user as an error.
        throw executionError
    }
    catch (executionError: Exception)
    {
        // When the exception has no localized message, the fixed network-error text is used
        // instead.
        val fallbackMsg = "Gagal memperbarui kata sandi: ${executionError.localizedMessage ?: "Terjadi kesalahan jaringan"}"
        binding.tilConfirmPassword.error = fallbackMsg
        Toast.makeText(this@resetPassword, fallbackMsg, Toast.LENGTH_LONG).show()
    }
    finally
    {
        binding.progressBar.visibility = View.GONE
        binding.btnSubmitReset.isEnabled = true
    }
}
