/*
 * Login reply with its own success flag and message, plus an optional token and user.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("user") val user: UserData? = null
)
