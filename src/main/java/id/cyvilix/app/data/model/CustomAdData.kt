/*
 * An ad described by the backend and nested in AdsConfigData as customAd: badge and title text, an
 * image URL and a target URL.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class CustomAdData(
    @SerializedName("badge") val badge: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("target_url") val targetUrl: String? = null
)
