/*
 * Presigned upload reply: the URL to upload to, empty when absent, and the URL of the resulting
 * file.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class PresignedUrlData(
    @SerializedName("upload_url") val uploadUrl: String = "",
    @SerializedName("file_url") val fileUrl: String? = null
)
