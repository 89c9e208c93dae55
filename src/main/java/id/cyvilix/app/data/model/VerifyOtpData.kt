/*
 * OTP check reply that holds the reset token, null when absent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class VerifyOtpData(
    @SerializedName("reset_token") val resetToken: String? = null
)
