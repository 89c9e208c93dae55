/*
 * Version check reply: the latest version string, whether the update is forced (false when
 * absent), update notes and a download URL.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class AppVersionData(
    @SerializedName("latest_version") val latestVersion: String? = null,
    @SerializedName("force_update") val forceUpdate: Boolean = false,
    @SerializedName("update_notes") val updateNotes: String? = null,
    @SerializedName("download_url") val downloadUrl: String? = null
)
