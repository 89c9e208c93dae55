/*
 * Submits a sick or leave permit with a photo, first trying to upload the image straight to
 * storage through a presigned URL and then sending only the resulting file URL. If the presigned
 * request fails, returns no data, the upload is not successful or anything throws, it falls back
 * to one multipart request carrying type, reason and the image. A successful reply closes the
 * activity with RESULT_OK, a 402 reply opens a subscription or trial-quota dialog, and other
 * failures open a plain error dialog. Cancellation is always rethrown, and the progress bar and
 * submit button are restored in every case.
 */
package app.attendance.checkout

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.image.ApiErrorParser
import id.cyvilix.app.data.model.AttendancePermitDirectRequest
import id.cyvilix.app.data.model.PresignedUrlRequest
import id.cyvilix.app.ui.student.StudentPermitActivity
import network.ApiClient
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException

suspend fun StudentPermitActivity.submitPermit(
    imageFile: File,
    type: String,
    reason: String
) {
    try {
        // Stays null unless the whole presigned path succeeds; this value alone decides which
        // request is sent below.
        var uploadedFileUrl: String? = null

        // Try a direct upload through a presigned URL first
        try {
            val presignedReq = PresignedUrlRequest(
                folder = "permits",
                filename = imageFile.name,
                contentType = "image/jpeg"
            )
            val presignedRes = ApiClient.apiService.getPresignedUrl(presignedReq)
            if (presignedRes.isSuccessful && presignedRes.body()?.success == true) {
                val presignedData = presignedRes.body()?.data
                if (presignedData != null) {
                    val reqBody = imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    // If the URL rewrite yields null, the presigned upload URL is used unchanged.
                    val s3Upload = ApiClient.apiService.uploadDirectToS3(
                        url = ApiErrorParser.rewriteLocalhostUrl(presignedData.uploadUrl)
                            ?: presignedData.uploadUrl,
                        contentType = "image/jpeg",
                        body = reqBody
                    )
                    if (s3Upload.isSuccessful) {
                        uploadedFileUrl = presignedData.fileUrl
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine does not fall through to the multipart
            // upload.
            throw e
        } catch (e: Exception) {
            uploadedFileUrl = null
            // Fallback to multipart fallback if presigned fails
        }

        val response = if (uploadedFileUrl != null) {
            val directReq = AttendancePermitDirectRequest(
                type = type,
                description = reason,
                photoUrl = uploadedFileUrl
            )
            ApiClient.apiService.submitAttendancePermitDirect(directReq)
        } else {
            // Multipart fallback
            val typeBody = type.toRequestBody("text/plain".toMediaTypeOrNull())
            val reasonBody = reason.toRequestBody("text/plain".toMediaTypeOrNull())
            val imageBody = imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
            // The image goes in a form part named photo, keeping the file's own name.
            val multipartPhoto = MultipartBody.Part.createFormData("photo", imageFile.name, imageBody)
            ApiClient.apiService.submitAttendancePermit(typeBody, reasonBody, multipartPhoto)
        }

        val body = response.body()
        if (response.isSuccessful && body?.success == true) {
            // Only a type of exactly "sakit" gets that label; any other type, such as "izin", is
            // reported as Izin.
            Toast.makeText(this@submitPermit, "Pengajuan ${if (type == "sakit") "Sakit" else "Izin"} berhasil dicatat.", Toast.LENGTH_LONG).show()
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            if (response.code() == 402) {
                val errMsg = ApiErrorParser.extractErrorMessage(response)
                // The 402 message text picks the wording: containing "berlangganan" in any case
                // gives the subscription-ended title, otherwise the trial-quota title, and
                // containing "perpanjangan" gives the renew button, otherwise the pay button. A
                // message with neither word shows as a trial-quota limit with a pay button.
                val title = if (errMsg.contains("berlangganan", ignoreCase = true)) {
                    "Masa Berlangganan Berakhir"
                } else {
                    "Batas Kuota Trial Tercapai"
                }
                val buttonMsg = if (errMsg.contains("perpanjangan", ignoreCase = true)) {
                    "Perpanjang Sekarang"
                } else {
                    "Bayar Sekarang"
                }
                
                val dialogBuilder = AlertDialog.Builder(this@submitPermit)
                    .setTitle(title)
                    .setMessage(errMsg)
                    .setPositiveButton(buttonMsg, PermitDialogClickListener(this@submitPermit, 0))
                    .setNegativeButton("Tutup", PermitDialogClickListener(this@submitPermit, 1))
                dialogBuilder.create()
                dialogBuilder.show()
            } else {
                val errorMsg = ApiErrorParser.extractErrorMessage(response)
                AlertDialog.Builder(this@submitPermit)
                    .setTitle("Pengajuan Belum Berhasil")
                    .setMessage(errorMsg)
                    .setPositiveButton("OK", null)
                    .show()
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(this@submitPermit, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
    } finally {
        // Runs even after success and finish(), so the button is re-enabled and the spinner hidden
        // on every path.
        binding.progressBar.visibility = View.GONE
        binding.btnSubmitPermit.isEnabled = true
    }
}
