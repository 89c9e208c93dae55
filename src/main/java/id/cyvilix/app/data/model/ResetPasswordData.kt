/*
 * Reply after a password reset, carrying a token and the user; either may be null.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordData(
    @SerializedName("token") val token: String? = null,
    @SerializedName("user") val user: UserData? = null
)
