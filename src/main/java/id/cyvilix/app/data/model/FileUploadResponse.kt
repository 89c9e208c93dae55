/*
 * Upload reply that holds only the stored file's URL, null if absent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class FileUploadResponse(
    @SerializedName("url") val url: String? = null
)
