/*
 * Final reset body: the identifier, a reset_token (the same key VerifyOtpData reads), and the new
 * password with its confirmation.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("reset_token") val resetToken: String,
    @SerializedName("password") val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String
)
