/*
 * Student sign-up body: name, email, password with its confirmation, and NIS are required; NISN,
 * major, phone and the captcha fields are optional.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The default Gson leaves null optionals out of the JSON, so unset fields are not sent at all
 * rather than sent as null.
 */
data class RegisterStudentRequest(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String,
    @SerializedName("nis") val nis: String,
    @SerializedName("nisn") val nisn: String? = null,
    @SerializedName("major") val major: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("captcha_key") val captchaKey: String? = null,
    @SerializedName("captcha_answer") val captchaAnswer: String? = null
)
