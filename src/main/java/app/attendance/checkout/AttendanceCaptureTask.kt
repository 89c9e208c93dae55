/*
 * Runs one attendance check-in from a captured photo: the photo is compressed, a location is
 * obtained, and missing or mock locations abort the attempt before any network call. The photo is
 * first sent to storage through a presigned URL, and only if that whole step yields a file URL is
 * the JSON check-in used; otherwise the same compressed file goes to the multipart check-in
 * endpoint. A successful response finishes the activity with RESULT_OK, while failures show a
 * dialog or toast and reset the capture state. The finally block clears the progress bar and
 * isCapturing on every exit, including the early returns.
 */
package app.attendance.checkout

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import app.image.ImageUtils
import app.image.LocationUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import id.cyvilix.app.data.model.ApiResponse
import id.cyvilix.app.data.model.CheckInDirectRequest
import id.cyvilix.app.data.model.PresignedUrlRequest
import id.cyvilix.app.ui.student.StudentAttendanceActivity
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds the activity whose binding, location fields and flags it reads and writes, plus the photo
 * file to submit; one instance serves one capture attempt.
 */
internal class AttendanceCaptureTask(
    private val activity: StudentAttendanceActivity,
    private val photoFile: File,
) {
    /**
     * Touches views and shows toasts directly, so it must be awaited from a coroutine running on
     * the main thread.
     */
    suspend operator fun invoke() {
        try {
            // Passes 40 * 1024 = 40960 as the size argument, and the returned file, not photoFile,
            // is what both upload paths send.
            val compressedFile = ImageUtils.compressImageFile(activity, photoFile, 40 * 1024L)
            // A location already cached on the activity is preferred; a fresh lookup happens only
            // when it is null.
            val location = activity.lastLocation ?: LocationUtils.getCurrentLocation(activity)
            val lat = location?.latitude ?: 0.0
            val lng = location?.longitude ?: 0.0
            
            // Exactly (0.0, 0.0) counts as no fix; for example, a null location gives lat 0.0 and
            // lng 0.0 and lands here as well.
            if (location == null || (lat == 0.0 && lng == 0.0)) {
                Toast.makeText(activity, "GPS belum mendapatkan koordinat lokasi. Pastikan GPS aktif dan Anda berada di area terbuka.", Toast.LENGTH_LONG).show()
                activity.binding.btnCaptureAttendance.isEnabled = true
                activity.binding.progressBar.visibility = View.GONE
                // These resets duplicate the finally block but make the return path leave the
                // screen ready for another try.
                activity.isCapturing = false
                StudentAttendanceActivity.resetState(activity)
                return
            }

            // Location.isMock exists from API 31 (S); older versions fall back to the deprecated
            // isFromMockProvider.
            val isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                location.isMock
            } else {
                @Suppress("DEPRECATION")
                location.isFromMockProvider
            }
            
            if (isMock) {
                Toast.makeText(activity, "Terdeteksi lokasi palsu (Fake GPS). Presensi dibatalkan!", Toast.LENGTH_LONG).show()
                activity.binding.btnCaptureAttendance.isEnabled = true
                activity.binding.progressBar.visibility = View.GONE
                activity.isCapturing = false
                StudentAttendanceActivity.resetState(activity)
                StudentAttendanceActivity.showFakeGpsWarning(activity)
                return
            }

            val apiService = ApiClient.apiService()
            // Declared without a value because exactly one of the two branches below assigns it.
            val response: Response<out ApiResponse<*>>
            
            var fileUrl: String? = null
            // Try presigned upload direct
            try {
                val presignedRes = apiService.getPresignedUrl(
                    PresignedUrlRequest(
                        folder = "attendances",
                        filename = compressedFile.name,
                        contentType = "image/jpeg"
                    )
                )

                // Both the HTTP status and the body's success flag must pass, otherwise fileUrl
                // stays null and the multipart path is taken.
                if (presignedRes.isSuccessful && presignedRes.body()?.success == true) {
                    val presigned = presignedRes.body()?.data
                    if (presigned != null) {
                        val uploadBody = compressedFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                        // The rewritten URL is used only when rewriteLocalhostUrl returns
                        // non-null; otherwise the server's uploadUrl is used unchanged.
                        val rewrittenUrl = ApiErrorParser.rewriteLocalhostUrl(presigned.uploadUrl) ?: presigned.uploadUrl
                        val uploadRes = apiService.uploadDirectToS3(
                            url = rewrittenUrl,
                            contentType = "image/jpeg",
                            body = uploadBody
                        )
                        // A failed upload status leaves fileUrl null, so the photo is sent again
                        // in the multipart request.
                        if (uploadRes.isSuccessful) {
                            fileUrl = presigned.fileUrl
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure of the direct upload falls back to the multipart endpoint
            }

            if (fileUrl != null) {
                response = apiService.checkInDirect(
                    CheckInDirectRequest(
                        latitude = lat,
                        longitude = lng,
                        isLivenessVerified = activity.locationReady,
                        photoUrl = fileUrl,
                        isMock = isMock
                    )
                )
            } else {
                // Fallback to multipart upload endpoint
                val latPart = lat.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val lngPart = lng.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                // The same locationReady flag sent as isLivenessVerified above travels here as the
                // text "1" or "0".
                val accuracyPart = (if (activity.locationReady) "1" else "0").toRequestBody("text/plain".toMediaTypeOrNull())
                val photoBody = compressedFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                val photoPart = MultipartBody.Part.createFormData("photo", compressedFile.name, photoBody)

                response = apiService.checkIn(
                    latitude = latPart,
                    longitude = lngPart,
                    locationAccuracy = accuracyPart,
                    photo = photoPart
                )
            }

            if (response.isSuccessful && response.body()?.success == true) {
                val message = response.body()?.message ?: "Presensi masuk berhasil dicatat!"
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                val errorMsg = ApiErrorParser.extractErrorMessage(response)
                // Status 402 gets a non-cancelable dialog whose title depends on whether the
                // message contains "berlangganan" and whose button text depends on "perpanjangan";
                // unlike other failures, this branch does not re-enable the capture button or call
                // resetState itself.
                if (response.code() == 402) {
                    val isExpired = errorMsg.contains("berlangganan", ignoreCase = true)
                    val title = if (isExpired) "Masa Berlangganan Berakhir" else "Batas Kuota Trial Tercapai"
                    val posText = if (errorMsg.contains("perpanjangan", ignoreCase = true)) "Perpanjang Sekarang" else "Bayar Sekarang"
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(title)
                    builder.setMessage(errorMsg)
                    builder.setPositiveButton(posText, AttendanceDialogListener(activity, 1))
                    builder.setNegativeButton("Nanti Saja", AttendanceDialogListener(activity, 2))
                    builder.setCancelable(false)
                    builder.show()
                } else {
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle("Presensi Belum Berhasil")
                    builder.setMessage(errorMsg)
                    // A null listener just dismisses the dialog; the retry happens through the
                    // re-enabled capture button.
                    builder.setPositiveButton("Coba Lagi", null)
                    builder.show()
                    activity.binding.btnCaptureAttendance.isEnabled = true
                    StudentAttendanceActivity.resetState(activity)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it propagates to the coroutine and is not reported
            // through the generic error toast below.
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
            activity.binding.btnCaptureAttendance.isEnabled = true
            StudentAttendanceActivity.resetState(activity)
        } finally {
            // Runs after success, failure, early return and exceptions alike.
            activity.binding.progressBar.visibility = View.GONE
            activity.isCapturing = false
        }
    }
}
