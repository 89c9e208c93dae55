/*
 * Maps a JSON object's optional "message" string for Gson parsing.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class SimpleMessageData(
    @SerializedName("message") val message: String? = null
)
