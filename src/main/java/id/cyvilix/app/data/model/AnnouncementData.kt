/*
 * Announcement banner payload read by Gson; absent keys leave it inactive, with type "info" and no
 * title, message or link.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class AnnouncementData(
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("type") val type: String = "info",
    @SerializedName("link") val link: String? = null
)
