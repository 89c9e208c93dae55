/*
 * Sends a password change request built from the three entered values and reports the outcome on
 * the calling ChangePasswordActivity. A success dialog closes the activity when dismissed, and
 * failures become a toast. The finally block hides the progress bar and re-enables the submit
 * button on every path, including errors.
 */
package app.profile

import android.view.View
import android.widget.Toast
import network.ApiClient
import app.image.ApiErrorParser
import id.cyvilix.app.data.model.ChangePasswordRequest
import id.cyvilix.app.ui.profile.ChangePasswordActivity
import kotlin.coroutines.cancellation.CancellationException
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal suspend fun ChangePasswordActivity.changePasswordTask(
    currentPassword: String,
    newPassword: String,
    confirmPassword: String

) {
    try {
        val request = id.cyvilix.app.data.model.ChangePasswordRequest(
            currentPassword = currentPassword,
            newPassword = newPassword,
            confirmPassword = confirmPassword
        )
        val response = ApiClient.apiService().changePassword(request)
        // Both checks are needed: a 2xx response whose body has a false or missing success flag
        // (null is not equal to true) still goes to the error branch.
        if (response.isSuccessful && response.body()?.success == true) {
            MaterialAlertDialogBuilder(this@changePasswordTask).apply {
                setTitle("Sukses")
                setMessage("Kata sandi berhasil diperbarui. Silakan gunakan kata sandi baru saat login kembali.")
                setPositiveButton("Selesai") { _, _ ->
                    finish()
                }
                create()
                show()
            }
        } else {
            val errMsg = ApiErrorParser.extractErrorMessage(response)
            Toast.makeText(this@changePasswordTask, errMsg, Toast.LENGTH_LONG).show()
        }
    } catch (e: CancellationException) {
        // Rethrown so the generic catch below does not swallow coroutine cancellation and show an
        // error toast for a cancelled job.
        throw e
    } catch (e: Exception) {
        Toast.makeText(this@changePasswordTask, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
    } finally {
        binding.progressBar.visibility = View.GONE
        binding.btnSubmitChangePassword.isEnabled = true
    }

}
