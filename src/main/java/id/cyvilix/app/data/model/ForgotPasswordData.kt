/*
 * Gson maps this reset response from JSON, echoing identifier and channel, with a nullable
 * dev_otp.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordData(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("dev_otp") val devOtp: String? = null
)
