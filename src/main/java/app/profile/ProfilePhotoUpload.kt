/*
 * Uploads a picked image as the user's avatar. It first requests a presigned URL, puts the file
 * straight to storage, and then sends only the resulting file URL as JSON. If any step of that
 * fails, it falls back to a multipart upload of the same file to the API. s3Url carries the first
 * stage's outcome into the second and decides which request is sent. On success, the new URL is
 * saved under user_avatar and the avatar is reloaded.
 */
package app.profile

import android.net.Uri
import android.view.View
import android.widget.Toast
import app.image.AppPrefs
import app.image.ImageUtils
import app.image.extractErrorMessage
import app.image.rewriteLocalhostUrl
import network.ApiClient
import id.cyvilix.app.data.model.PresignedUrlRequest
import id.cyvilix.app.data.model.UpdateProfilePhotoRequest
import id.cyvilix.app.ui.profile.ProfileActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlin.coroutines.cancellation.CancellationException

suspend fun ProfileActivity.uploadProfilePhoto(imageUri: Uri) {
    try {
        // The file is built once and reused by both paths. If building it throws, the outer catch
        // shows a toast and nothing is uploaded.
        val imageFile = ImageUtils.createAvatarFile(this, imageUri)
        var s3Url: String? = null
        try {
            val apiService = ApiClient.service()
            val presignedRes = apiService.getPresignedUrl(
                PresignedUrlRequest("avatars", imageFile.name, "image/jpeg")
            )
            if (presignedRes.isSuccessful) {
                // The body must report success and carry data. Otherwise s3Url stays null and the
                // multipart path runs.
                val presignedData = presignedRes.body()?.takeIf { it.success }?.let { it.data }
                if (presignedData != null) {
                    val reqBody = imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    // Both presigned URLs go through rewriteLocalhostUrl, and the raw value is
                    // used whenever the rewrite returns null.
                    val s3Upload = ApiClient.service().uploadDirectToS3(
                        presignedData.uploadUrl.rewriteLocalhostUrl() ?: presignedData.uploadUrl,
                        "image/jpeg", reqBody
                    )
                    // s3Url is set only after the storage upload succeeds, so the JSON update
                    // never refers to a file that was not stored.
                    if (s3Upload.isSuccessful) {
                        s3Url = presignedData.fileUrl.rewriteLocalhostUrl() ?: presignedData.fileUrl
                    }
                }
            }
        } catch (e: Exception) {
            // Direct S3 upload failed; fall back to the multipart upload below
        }

        val response = if (s3Url != null) {
            ApiClient.service().updateProfilePhotoJson(UpdateProfilePhotoRequest(s3Url))
        } else {
            val reqBody = imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("photo", imageFile.name, reqBody)
            ApiClient.service().updateProfilePhotoMultipart(part)
        }

        if (response.isSuccessful && response.body()?.success == true) {
            // On the direct path, the URL from the presigned data is kept. On the multipart path,
            // the server's avatarUrl is used, which may be null.
            val newAvatarUrl = s3Url ?: response.body()?.data?.avatarUrl
            // apply() writes the preference asynchronously, and loadAvatar receives the URL
            // directly rather than reading it back.
            AppPrefs.prefs.edit().putString("user_avatar", newAvatarUrl).apply()
            loadAvatar(newAvatarUrl)
            Toast.makeText(this, "Pasfoto profil berhasil diperbarui!", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, response.extractErrorMessage(), Toast.LENGTH_LONG).show()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(this, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
    } finally {
        // The finally block hides the progress bar on success, failure, exception and cancellation
        // alike.
        binding.progressBar.visibility = View.GONE
    }
}
