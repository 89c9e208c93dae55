/*
 * Replaces the student's profile photo using an image picked by Uri. The image becomes a local
 * avatar file, which is first sent through a presigned direct upload and then registered with the
 * backend by URL as JSON. If that route yields no URL, the same file goes to the backend as a
 * multipart form instead. On success the avatar URL is saved in preferences and the activity's
 * avatar view is reloaded from the local file; otherwise a toast reports the failure. It touches
 * views and shows toasts, so it must run on the main thread.
 */
package app.attendance.checkout

import android.net.Uri
import android.view.View
import android.widget.Toast
import app.image.AppPrefs
import app.image.ImageUtils
import network.ApiClient
import id.cyvilix.app.data.model.PresignedUrlRequest
import id.cyvilix.app.data.model.UpdateProfilePhotoRequest
import id.cyvilix.app.ui.student.StudentMainActivity
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlin.coroutines.cancellation.CancellationException

class UploadProfilePhotoTask(
    private val activity: StudentMainActivity,
    private val imageUri: Uri
) {
    /**
     * Every failure, including creating the file, ends in a toast instead of an exception; only
     * coroutine cancellation escapes.
     */
    suspend operator fun invoke() {
        try {
            val imageFile = ImageUtils.createAvatarFile(activity, imageUri)

            // 1. Coba upload langsung ke S3 menggunakan Presigned URL
            val uploadedFileUrl = uploadImageToS3(imageFile)

            // A null URL means some step of the direct upload failed, so the backend is sent the
            // file itself.
            val response = if (uploadedFileUrl != null) {
                // Jalur S3 berhasil: Update ke backend dengan metode JSON
                val request = UpdateProfilePhotoRequest(avatarUrl = uploadedFileUrl)
                ApiClient.apiService.updateProfilePhotoJson(request)
            } else {
                // 2. Jalur CADANGAN (Fallback): Upload langsung via Multipart/Form-Data
                val photoRequestBody = imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                val photoPart = MultipartBody.Part.createFormData("photo", imageFile.name, photoRequestBody)
                ApiClient.apiService.updateProfilePhotoMultipart(photoPart)
            }

            val body = response.body()
            // Success needs both an HTTP 2xx and the body's success flag; a 2xx with success false
            // still shows the failure toast.
            if (response.isSuccessful && body?.success == true) {
                // The direct-upload URL is used first; on the multipart path the URL comes from
                // the backend's response data.
                val finalUrl = uploadedFileUrl
                    ?: body.data?.avatarUrl
                AppPrefs.prefs.edit().putString("user_avatar", finalUrl).apply()
                
                // Sembunyikan Placeholder, muat data ke View
                activity.binding.tvAvatarPlaceholder.visibility = View.GONE
                com.bumptech.glide.Glide.with(activity)
                    .load(imageFile)
                    .circleCrop()
                    .into(activity.binding.ivStudentAvatar)

                // Size comes from the local file, e.g. 153600 bytes gives 150.0 KB; Locale.US
                // keeps the decimal separator a dot.
                val ukuranKb = imageFile.length() / 1024.0
                Toast.makeText(
                    activity, 
                    "Pasfoto 3x4 berhasil diperbarui (${String.format(Locale.US, "%.1f KB", ukuranKb)})", 
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(activity, body?.message ?: "Gagal memperbarui pasfoto profil.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops quietly instead of falling into the generic
            // handler and showing an error toast.
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Requests a presigned target in the avatars folder, sends the file to its upload URL, and
     * returns its fileUrl only when every step succeeds, or null otherwise.
     */
    private suspend fun uploadImageToS3(imageFile: File): String? {
        return try {
            val presignedRequest = PresignedUrlRequest(
                folder = "avatars",
                filename = imageFile.name,
                contentType = "image/jpeg"
            )
            val presignedResp = ApiClient.apiService.getPresignedUrl(presignedRequest)
            if (presignedResp.isSuccessful && presignedResp.body()?.success == true) {
                val presignedData = presignedResp.body()?.data
                if (presignedData != null) {
                    val s3RequestBody = imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    // The content type sent here matches the one declared in the presigned
                    // request.
                    val uploadResp = ApiClient.apiService.uploadDirectToS3(
                        presignedData.uploadUrl, 
                        "image/jpeg", 
                        s3RequestBody
                    )
                    if (uploadResp.isSuccessful) {
                        return presignedData.fileUrl
                    }
                }
            }
            null
        } catch (e: Exception) {
            // Errors become null, so the caller falls back to the multipart upload.
            null
        }
    }
}
