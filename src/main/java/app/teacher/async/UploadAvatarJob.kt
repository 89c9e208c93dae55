/*
 * Uploads a picked image as the teacher's profile photo and updates the main screen. It first
 * builds a file from the URI. It then tries the presigned route: request an upload URL, send the
 * file there, and register the returned file URL with a JSON profile update. If that route yields
 * null, the file is sent as a multipart "photo" part instead, and the avatar URL is taken from the
 * server's reply. On success the URL is saved under "user_avatar" and the local file is shown,
 * circle-cropped, in the avatar view.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.image.AppPrefs
import app.image.ImageUtils
import com.bumptech.glide.Glide
import id.cyvilix.app.data.api.ApiClient
import id.cyvilix.app.data.model.PresignedUrlRequest
import id.cyvilix.app.data.model.UpdateProfilePhotoRequest
import id.cyvilix.app.ui.teacher.TeacherMainActivity
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * Background upload foto profil (S3 presigned URL atau multipart fallback).
 */
class UploadAvatarJob(
    private val activity: TeacherMainActivity,
    private val imageUri: android.net.Uri,
) {

    suspend operator fun invoke() {
        try {
            val photoFile = ImageUtils.createAvatarFile(activity, imageUri)
            // Null means the presigned route failed at some step, and it selects the multipart
            // branch below.
            var finalAvatarUrl: String? = uploadToS3(photoFile)

            val response = if (finalAvatarUrl != null) {
                ApiClient.getApiService().updateProfilePhotoJson(
                    UpdateProfilePhotoRequest(finalAvatarUrl)
                )
            } else {
                val requestFile = photoFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                val part = MultipartBody.Part.Companion.createFormData(
                    "photo",
                    photoFile.name,
                    requestFile
                )
                ApiClient.getApiService().updateProfilePhotoMultipart(part)
            }

            val body = response.body()
            if (response.isSuccessful && body != null && body.success) {
                // Only the multipart branch leaves the URL null here, so the server's avatarUrl is
                // used. If that is also null, null is stored.
                if (finalAvatarUrl == null) {
                    finalAvatarUrl = response.body()?.data?.avatarUrl
                }
                AppPrefs.prefs.edit().putString("user_avatar", finalAvatarUrl).apply()
                activity.binding.tvAvatarPlaceholder.visibility = View.GONE
                Glide.with(activity)
                    .load(photoFile)
                    .circleCrop()
                    .into(activity.binding.ivTeacherAvatar)
                // Converts to KB with one decimal. For example, 51,200 bytes gives 50.0 KB.
                // Locale.US keeps the dot as the decimal separator.
                val sizeKb = photoFile.length() / 1024.0
                Toast.makeText(
                    activity,
                    "Pasfoto 3x4 berhasil diperbarui (${String.format(Locale.US, "%.1f KB", sizeKb)})",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                val msg = response.body()?.message ?: "Gagal memperbarui pasfoto profil."
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        }
    }

    // Returns the uploaded file URL, or null so the caller falls back to a multipart upload.
    private suspend fun uploadToS3(file: File): String? {
        // Any exception in this route yields null instead of escaping, so the caller falls back to
        // multipart.
        return try {
            val req = PresignedUrlRequest("avatars", file.name, "image/jpeg")
            val res = ApiClient.getApiService().getPresignedUrl(req)
            val body = res.body()
            if (res.isSuccessful && body != null && body.success) {
                val presignedData = res.body()?.data
                if (presignedData != null) {
                    val uploadBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    val uploadRes =
                        ApiClient.getApiService().uploadDirectToS3(presignedData.uploadUrl, "image/jpeg", uploadBody)
                    // The presigned fileUrl is returned only when the direct upload reports a
                    // successful HTTP status.
                    if (uploadRes.isSuccessful) presignedData.fileUrl else null
                } else null
            } else null
        } catch (_: Exception) {
            null
        }
    }
}
