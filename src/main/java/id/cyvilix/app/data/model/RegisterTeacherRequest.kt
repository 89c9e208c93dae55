/*
 * Teacher sign-up body: name, email, and password with its confirmation are required; NIP, phone,
 * a referral code and the captcha key and answer may be left null.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class RegisterTeacherRequest(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String,
    @SerializedName("nip") val nip: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("referral_code") val referralCode: String? = null,
    @SerializedName("captcha_key") val captchaKey: String? = null,
    @SerializedName("captcha_answer") val captchaAnswer: String? = null
)
