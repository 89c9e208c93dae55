/*
 * Login body with email and password; the captcha key and answer are optional, and Gson leaves
 * them out of the JSON when null.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("captcha_key") val captchaKey: String? = null,
    @SerializedName("captcha_answer") val captchaAnswer: String? = null
)
