/*
 * Fetches the current user's profile, fills the ProfileActivity form and caches the same values in
 * AppPrefs. Only a successful response with data touches the form. The activity's isTeacher flag
 * picks the role fields: NIP and referral code for teachers, NIS, NISN and major otherwise. Other
 * failures show nothing and leave the form as it was, and the progress bar is hidden in every
 * case.
 */
package app.profile

import android.view.View
import network.ApiClient
import app.image.AppPrefs
import id.cyvilix.app.ui.profile.ProfileActivity
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ProfileActivity.loadProfileTask(
) {
    try {
        val response = ApiClient.apiService().getProfile()
        if (response.isSuccessful && response.body()?.success == true) {
            response.body()?.data?.let { user ->
                binding.etName.setText(user.name)
                binding.etEmail.setText(user.email)

                // The top-level phone wins, then the teacher profile phone, then the student one.
                // For example, with phone null and teacherProfile.phone "0812", the result is
                // "0812".
                val phone = user.phone ?: user.teacherProfile?.phone ?: user.studentProfile?.phone

                binding.etPhone.setText(phone ?: "")

                AppPrefs.saveName(user.name)
                // The stored phone may be null, while the field above shows an empty string
                // instead.
                AppPrefs.savePhone(phone)
                AppPrefs.saveAvatarUrl(user.avatarUrl)
                loadAvatar(user.avatarUrl)

                if (isTeacher) {
                    val nip = user.teacherProfile?.nip
                    binding.etNip.setText(nip ?: "")
                    AppPrefs.saveNip(nip)

                    // Fall back to the referral code stored in SharedPreferences
                    val referralCode = user.teacherProfile?.referralCode
                        ?: AppPrefs.prefs.getString("user_referral_code", null)

                    // Show and store the referral code
                    if (!referralCode.isNullOrEmpty()) {
                        // A null or empty code leaves tvReferralCode and the stored referral code
                        // unchanged.
                        binding.tvReferralCode.setText(referralCode)
                        AppPrefs.saveReferralCode(referralCode)
                    }
                } else {
                    val nis = user.studentProfile?.nis
                    val nisn = user.studentProfile?.nisn
                    val major = user.studentProfile?.major

                    binding.etNis.setText(nis ?: "")
                    binding.etNisn.setText(nisn ?: "")
                    binding.etMajor.setText(major ?: "")

                    AppPrefs.saveNis(nis)
                    AppPrefs.saveNisn(nisn)
                    AppPrefs.saveMajor(major)
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation propagates instead of being silently dropped by the catch
        // below.
        throw e
    } catch (e: Exception) {
        // Silent fail
    } finally {
        binding.progressBar.visibility = View.GONE
    }
}
