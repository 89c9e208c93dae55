/*
 * Models a captcha reply with a success flag and optional captcha fields.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Key and question may come at top level or inside data, and all of them are nullable.
 */
data class CaptchaResponse(
    @SerializedName("success")     val success: Boolean,
    @SerializedName("captcha_key") val captchaKey: String? = null,
    @SerializedName("question")    val question: String? = null,
    @SerializedName("data")        val data: CaptchaData? = null
)
