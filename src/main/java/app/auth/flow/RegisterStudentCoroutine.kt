/*
 * Sends a student registration and updates the activity with the result. On success, the returned
 * token and user fields are saved through AppPrefs, and StudentMainActivity opens in a fresh task.
 * On a rejected response or an exception, a toast shows the error and loadCaptcha is called on the
 * activity. In every outcome, including cancellation, the finally block hides the progress bar and
 * re-enables the submit button.
 */
package app.auth.flow

import android.content.Intent
import android.view.View
import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import app.image.ApiErrorParser
import app.image.AppPrefs
import network.ApiClient
import id.cyvilix.app.data.model.RegisterStudentRequest
import id.cyvilix.app.ui.auth.RegisterStudentActivity
import id.cyvilix.app.ui.student.StudentMainActivity

object RegisterStudentCoroutine {
    suspend operator fun invoke(
        name: String,
        email: String,
        password: String,
        confirmPassword: String,
        nis: String,
        nisn: String,
        major: String,
        phone: String,
        status: RegisterStudentActivity,
        captchaAnswer: String,
    ) {
        try {
            // The captcha token is taken from the activity at call time and sent with the typed
            // answer.
            val req = RegisterStudentRequest(
                name,
                email,
                password,
                confirmPassword,
                nis,
                nisn.isEmpty().let { if (it) null else nisn },
                major.isEmpty().let { if (it) null else major },
                phone.isEmpty().let { if (it) null else phone },
                status.captchaToken,
                captchaAnswer,
            )
            val response = ApiClient.apiService().registerStudent(req)
            val resBody = response.body()
            if (response.isSuccessful && resBody != null && resBody.success) {
                resBody.user!!.let { user ->
                    val token = resBody.token
                    AppPrefs.saveToken(token)
                    AppPrefs.saveRole(user.role)
                    AppPrefs.saveName(user.name)
                    AppPrefs.saveEmail(user.email)
                    AppPrefs.saveAvatarUrl(user.avatarUrl)
                    // Blank form fields fall back to the values returned by the server
                    AppPrefs.savePhone(if (phone.isBlank()) user.phone else phone)
                    // Saving checks isBlank, not isEmpty. With nis "", the stored NIS comes from
                    // user.studentProfile?.nis, which is null when the server returns no student
                    // profile.
                    AppPrefs.saveNis(if (nis.isBlank()) user.studentProfile?.nis else nis)
                    AppPrefs.saveNisn(if (nisn.isBlank()) user.studentProfile?.nisn else nisn)
                    AppPrefs.saveMajor(if (major.isBlank()) user.studentProfile?.major else major)
                }
                // The server's message is used when present; the fixed text appears only when
                // message is null.
                Toast.makeText(
                    status,
                    resBody.message ?: "Registrasi Siswa Berhasil!",
                    Toast.LENGTH_LONG,
                ).show()
                val intent = Intent(status, StudentMainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK empties the back stack before
                // StudentMainActivity starts, and finish also closes this activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                status.startActivity(intent)
                status.finish()
            } else {
                Toast.makeText(
                    status,
                    ApiErrorParser.extractErrorMessage(response),
                    Toast.LENGTH_LONG,
                ).show()
                // Every failed attempt calls loadCaptcha, both here and in the exception handler
                // below.
                status.loadCaptcha()
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller; the finally block still resets the UI.
            throw e
        } catch (e: Exception) {
            // Any other failure is shown raw through localizedMessage, including errors thrown
            // while saving preferences.
            Toast.makeText(status, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
            status.loadCaptcha()
        } finally {
            status.binding.progressBar.visibility = View.GONE
            status.binding.btnSubmitRegister.isEnabled = true
        }
    }
}
