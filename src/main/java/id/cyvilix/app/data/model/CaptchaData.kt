/*
 * Carries a captcha key and its question text from JSON.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class CaptchaData(
    @SerializedName("captcha_key") val captchaKey: String,
    @SerializedName("question")    val question: String
)
