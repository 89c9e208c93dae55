/*
 * Sends a teacher registration built from the form and the captcha state that LoadCaptchaCoroutine
 * keeps on the activity. A successful response stores the session and profile through AppPrefs,
 * then opens TeacherMainActivity in a cleared task. Any failure shows a toast and calls
 * loadCaptcha. The finally block always hides the progress bar and re-enables the submit button.
 */
package app.auth.flow

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import app.image.AppPrefs
import network.ApiClient
import id.cyvilix.app.data.model.RegisterTeacherRequest
import id.cyvilix.app.ui.auth.RegisterTeacherActivity
import id.cyvilix.app.ui.teacher.TeacherMainActivity
import kotlin.coroutines.cancellation.CancellationException

object RegisterTeacherCoroutine {
    suspend operator fun invoke(
        name: String,
        email: String,
        password: String,
        confirmPassword: String,
        nip: String,
        phone: String,
        referralCode: String,
        status: RegisterTeacherActivity,
        captchaAnswer: String,
    ) {
        try {
            val req = RegisterTeacherRequest(
                name,
                email,
                password,
                confirmPassword,
                nip.isEmpty().let { if (it) null else nip },
                phone.isEmpty().let { if (it) null else phone },
                referralCode.isEmpty().let { if (it) null else referralCode },
                status.captchaToken,
                captchaAnswer,
            )
            val response = ApiClient.apiService().registerTeacher(req)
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
                    // The stored NIP falls back to teacherProfile?.nip only when the typed value
                    // is blank.
                    AppPrefs.saveNip(if (nip.isBlank()) user.teacherProfile?.nip else nip)
                    // The referral code saved here is always the one from the server's teacher
                    // profile, never the form value, so it is null when no profile is returned.
                    AppPrefs.saveReferralCode(user.teacherProfile?.referralCode)
                }
                // Unlike the student flow, this success toast always shows fixed text and ignores
                // the response message.
                Toast.makeText(status, "Registrasi Guru Berhasil!", Toast.LENGTH_SHORT).show()
                val intent = Intent(status, TeacherMainActivity::class.java)
                // Clearing the task keeps the user from navigating back into registration after
                // signing up.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                status.startActivity(intent)
                status.finish()
            } else {
                Toast.makeText(
                    status,
                    ApiErrorParser.extractErrorMessage(response),
                    Toast.LENGTH_LONG,
                ).show()
                // On a rejected response, the error text is extracted by ApiErrorParser and the
                // captcha is reloaded.
                status.loadCaptcha()
            }
        } catch (e: CancellationException) {
            // Cancellation skips the toast and captcha reload, but the finally block still runs.
            throw e
        } catch (e: Exception) {
            Toast.makeText(status, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
            status.loadCaptcha()
        } finally {
            status.binding.progressBar.visibility = View.GONE
            status.binding.btnSubmitRegister.isEnabled = true
        }
    }
}
