/*
 * Fetches a captcha and shows its question on the login screen, reading the key and question from
 * the top level of the body or, failing that, from data. If either is blank, or the request fails
 * or throws, a retry hint is shown and captchaToken keeps its earlier value.
 */
package app.auth.flow

import id.cyvilix.app.ui.auth.LoginActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun LoginActivity.loadLoginCaptcha() {
    try {
        val response = ApiClient.service().getCaptcha()
        val body = response.body()
        if (response.isSuccessful && body?.success == true) {
            val captchaKey = body.captchaKey ?: body.data?.captchaKey
            val question = body.question ?: body.data?.question
            // The key is only kept when a usable question came with it
            if (!captchaKey.isNullOrBlank() && !question.isNullOrBlank()) {
                captchaToken = captchaKey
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
