/*
 * Maps a JSON reply that holds a success flag and an optional message.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class SimpleMessageResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null
)
