/*
 * Request body Gson writes as JSON with snake_case keys from SerializedName; only avatarUrl is
 * nullable and defaults to null.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class GoogleLoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("google_id") val googleId: String,
    @SerializedName("role") val role: String,
    @SerializedName("avatar_url") val avatarUrl: String? = null
)
