/*
 * One dashboard media entry: a type string, the media URL and a target URL, each null when absent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class DashboardMediaItem(
    @SerializedName("type") val type: String? = null,
    @SerializedName("media_url") val mediaUrl: String? = null,
    @SerializedName("target_url") val targetUrl: String? = null
)
