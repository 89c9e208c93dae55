/*
 * Submits the login with the captchaToken loaded earlier and the user's answer. On success it
 * stores the token and profile fields in AppPrefs, opens the teacher or student home screen by
 * role and closes the login screen. A rejected response or exception shows a toast and reloads the
 * captcha, and setLoading(false) runs in every case.
 */
package app.auth.flow

import android.content.Intent
import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import app.image.ApiErrorParser
import app.image.AppPrefs
import id.cyvilix.app.data.model.LoginRequest
import id.cyvilix.app.ui.auth.LoginActivity
import id.cyvilix.app.ui.student.StudentMainActivity
import id.cyvilix.app.ui.teacher.TeacherMainActivity
import network.ApiClient

internal suspend fun LoginActivity.loginUser(email: String, password: String, captchaAnswer: String) {
    try {
        val request = LoginRequest(email, password, captchaToken, captchaAnswer)
        val response = ApiClient.service().login(request)

        val body = response.body()
        if (response.isSuccessful && body?.success == true) {
            // A successful response without a user throws here, and the generic catch below turns
            // that into the connection-error toast and a captcha reload.
            val authUser = body.user!!
            AppPrefs.saveToken(body.token)
            AppPrefs.saveRole(authUser.role)
            AppPrefs.saveName(authUser.name)
            AppPrefs.saveEmail(authUser.email)
            AppPrefs.saveAvatarUrl(authUser.avatarUrl)
            // The phone number falls back from the top-level field to the teacher profile, then to
            // the student profile, and is null if none of them has one.
            AppPrefs.savePhone(authUser.phone ?: authUser.teacherProfile?.phone ?: authUser.studentProfile?.phone)

            AppPrefs.saveNip(authUser.teacherProfile?.nip)
            AppPrefs.saveReferralCode(authUser.teacherProfile?.referralCode)
            AppPrefs.saveNis(authUser.studentProfile?.nis)
            AppPrefs.saveNisn(authUser.studentProfile?.nisn)
            AppPrefs.saveMajor(authUser.studentProfile?.major)

            Toast.makeText(this, "Selamat datang, ${authUser.name}!", Toast.LENGTH_SHORT).show()

            // Only the role "guru", compared case-insensitively, leads to the teacher screen, so
            // "GURU" goes there too; any other role, including null, goes to the student screen.
            val nextIntent = if (authUser.role.equals("guru", ignoreCase = true)) {
                Intent(this, TeacherMainActivity::class.java)
            } else {
                Intent(this, StudentMainActivity::class.java)
            }
            startActivity(nextIntent)
            finish()
        } else {
            val error = ApiErrorParser.extractErrorMessage(response)
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            // A failed attempt needs a fresh captcha
            loadCaptcha()
        }
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled coroutine stops instead of being reported as a failed
        // connection.
        throw e
    } catch (e: Exception) {
        Toast.makeText(
            this,
            "Koneksi gagal: ${e.localizedMessage}. Periksa konfigurasi IP server.",
            Toast.LENGTH_LONG
        ).show()
        loadCaptcha()
    } finally {
        setLoading(false)
    }
}
