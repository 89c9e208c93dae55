/*
 * Checks a referral code against the API and reports the result in tvReferralStatus on the teacher
 * registration screen. A valid code shows the teacher's name; a rejected code or an exception
 * shows an error message. btnCheckReferral is re-enabled in every outcome.
 */
package app.auth.flow

import android.graphics.Color
import network.ApiClient
import id.cyvilix.app.data.model.VerifyReferralData
import id.cyvilix.app.ui.auth.RegisterTeacherActivity
import kotlin.coroutines.cancellation.CancellationException

object VerifyReferralCoroutine {
    suspend operator fun invoke(referralCode: String, status: RegisterTeacherActivity) {
        try {
            val response = ApiClient.apiService().verifyReferralCode(referralCode)
            val resBody = response.body()
            // A null body or a success value of false both take the invalid-code branch.
            if (response.isSuccessful && resBody?.success == true) {
                // If data holds some other type, the cast throws and the exception handler reports
                // it.
                val data = resBody.data as VerifyReferralData?
                val teacherName = data?.teacherName ?: "Guru Pembimbing"
                val safeTeacherName = teacherName.trim()
                    .let { if (it.startsWith("Guru", ignoreCase = true)) it else "Guru $it" }
                status.binding.tvReferralStatus.setTextColor(
                    Color.parseColor(
                        "#16A34A"
                    )
                )
                status.binding.tvReferralStatus.text = "✓ Kode Valid: $safeTeacherName"
                // Only the success path clears the input field's error; the failure paths change
                // just the status text and its color.
                status.binding.tilReferralCode.error = null
            } else {
                status.binding.tvReferralStatus.setTextColor(
                    Color.parseColor(
                        "#DC2626"
                    )
                )
                status.binding.tvReferralStatus.text =
                    "✗ Kode referal tidak ditemukan atau tidak valid."
            }
        } catch (e: CancellationException) {
            // Cancellation propagates, but the finally block still re-enables the check button.
            throw e
        } catch (e: Exception) {
            status.binding.tvReferralStatus.setTextColor(
                Color.parseColor(
                    "#DC2626"
                )
            )
            status.binding.tvReferralStatus.text = "Gagal memeriksa kode referal: ${e.localizedMessage}"
        } finally {
            status.binding.btnCheckReferral.isEnabled = true
        }
    }
}
