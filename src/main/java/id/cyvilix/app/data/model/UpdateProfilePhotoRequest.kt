/*
 * Body carrying the new avatar URL under the same avatar_url key that UserData reads.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class UpdateProfilePhotoRequest(
    @SerializedName("avatar_url") val avatarUrl: String
)
