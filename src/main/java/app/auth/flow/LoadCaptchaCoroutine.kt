/*
 * Fetches a captcha from the API for the teacher registration screen. The key goes into the
 * activity's captchaToken, which RegisterTeacherCoroutine later sends back, and the question text
 * goes into tvCaptchaQuestion.
 */
package app.auth.flow

import network.ApiClient
import id.cyvilix.app.ui.auth.RegisterTeacherActivity
import kotlin.coroutines.cancellation.CancellationException

object LoadCaptchaCoroutine {
    suspend operator fun invoke(status: RegisterTeacherActivity) {
        try {
            val response = ApiClient.apiService().getCaptcha()
            val resBody = response.body()
            if (response.isSuccessful && resBody != null && resBody.success) {
                // Key and question may come at the top level or nested in data
                status.captchaToken = resBody.captchaKey ?: resBody.data?.captchaKey
                // If the question is missing at both levels it becomes "", which shows the
                // load-failure text. captchaToken was already assigned above, so it can hold a key
                // even then.
                val q = resBody.question ?: resBody.data?.question ?: ""
                if (q.isNotEmpty()) {
                    status.binding.tvCaptchaQuestion.text = "Berapa: $q"
                } else {
                    status.binding.tvCaptchaQuestion.text = "Gagal memuat (Ketuk ↻)"
                }
            } else {
                status.binding.tvCaptchaQuestion.text = "Gagal memuat (Ketuk ↻)"
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it is rethrown first; otherwise the
            // general handler would swallow it.
            throw e
        } catch (e: Exception) {
            status.binding.tvCaptchaQuestion.text = "Koneksi Captcha Gagal (↻)"
        }
    }
}
