/*
 * Loads a captcha for student registration and shows its question. On any successful response
 * captchaToken is overwritten with whatever key arrived, even null. A missing or empty question
 * shows the retry hint instead, and exceptions show a connection-failure hint.
 */
package app.auth.flow

import id.cyvilix.app.ui.auth.RegisterStudentActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun RegisterStudentActivity.loadRegisterCaptcha() {
    try {
        val response = ApiClient.service().getCaptcha()
        val body = response.body()
        if (response.isSuccessful && body?.success == true) {
            captchaToken = body.captchaKey ?: body.data?.captchaKey
            val question = body.question ?: body.data?.question ?: ""
            if (question.isNotEmpty()) {
                binding.tvCaptchaQuestion.text = "Berapa: $question"
                return
            }
        }
        binding.tvCaptchaQuestion.text = "Gagal memuat (Ketuk ↻)"
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        binding.tvCaptchaQuestion.text = "Koneksi Captcha Gagal (↻)"
    }
}
