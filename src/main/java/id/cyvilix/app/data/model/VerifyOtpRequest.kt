/*
 * Body that sends the identifier and the OTP code to be checked.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class VerifyOtpRequest(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("otp") val otp: String
)
