/*
 * Indicator update body; the name property is sent under the JSON key "title".
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class UpdateIndicatorRequest(
    @SerializedName("title") val name: String,
    @SerializedName("description") val description: String? = null
)
