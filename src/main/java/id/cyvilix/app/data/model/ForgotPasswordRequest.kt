package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

// Reset Password Request (OTP step)
data class ForgotPasswordRequest(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("channel") val channel: String
)
