/*
 * Asks for a presigned upload URL by giving the target folder, the file name and its content type.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class PresignedUrlRequest(
    @SerializedName("folder") val folder: String,
    @SerializedName("filename") val filename: String,
    @SerializedName("content_type") val contentType: String
)
