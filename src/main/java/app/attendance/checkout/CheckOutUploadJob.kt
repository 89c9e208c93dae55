/*
 * Runs a student check-out: it compresses the captured photo, gets a location, stops on a missing
 * or mock position, uploads the photo and posts the check-out, then reacts to the server's answer.
 * The job reads and changes state on the activity it is given (binding, currentLocation,
 * isCapturing, isLocationVerified) and calls its resetState, setResult and finish, so it must run
 * where Android UI calls are allowed. The photo upload tries a presigned direct upload first and
 * falls back to a multipart upload. Whatever path is taken, the finally block hides the progress
 * bar and clears isCapturing.
 */
package app.attendance.checkout

import android.view.View
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.image.ApiErrorParser
import app.image.ImageUtils
import app.image.LocationUtils
import id.cyvilix.app.data.model.CheckInDirectRequest
import id.cyvilix.app.data.model.PresignedUrlRequest
import id.cyvilix.app.ui.student.StudentCheckOutActivity
import network.ApiClient
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * Upload absensi pulang dan handle dialog/state Fake GPS serta alur lokasi.
 */

class CheckOutUploadJob(
    private val activity: StudentCheckOutActivity,
    private val imageFile: File
) {
    /**
     * As a suspend operator, an instance is run as job() from a coroutine; every outcome is
     * reported through the activity's UI rather than a return value.
     */
    suspend operator fun invoke() {
        val b = activity.binding
        try {
            val compressed = ImageUtils.compressImageFile(activity, imageFile, 40960L)
            // The location cached on the activity is used first; LocationUtils is asked only when
            // it is null.
            val loc = activity.currentLocation ?: LocationUtils.getCurrentLocation(activity)
            
            val lat = loc?.latitude ?: 0.0
            val lng = loc?.longitude ?: 0.0
            
            // A missing location becomes 0.0/0.0, and an exact 0.0/0.0 fix is treated as no fix
            // too: lat 0.0, lng 0.0 aborts here, while lat 0.0, lng 106.8 passes.
            if (loc == null || (lat == 0.0 && lng == 0.0)) {
                Toast.makeText(activity, "GPS belum mendapatkan koordinat lokasi. Pastikan GPS aktif dan Anda berada di area terbuka.", Toast.LENGTH_LONG).show()
                b.btnCaptureAttendance.isEnabled = true
                b.progressBar.visibility = View.GONE
                activity.isCapturing = false
                activity.resetState()
                return
            }

            // Devices on API 31 (S) and up report isMock; older releases only offer the deprecated
            // isFromMockProvider.
            val isMock = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                loc.isMock
            } else {
                @Suppress("DEPRECATION")
                loc.isFromMockProvider
            }
            
            if (isMock) {
                Toast.makeText(activity, "Terdeteksi lokasi palsu (Fake GPS). Presensi pulang dibatalkan!", Toast.LENGTH_LONG).show()
                b.btnCaptureAttendance.isEnabled = true
                b.progressBar.visibility = View.GONE
                activity.isCapturing = false
                activity.resetState()
                activity.showMockLocationWarning()
                return
            }
            
            // 1. Upload Foto Pulang
            val api = ApiClient.service()
            // This stays null unless one of the two upload routes succeeds.
            var photoUrl: String? = null
            
            try {
                val presignReq = PresignedUrlRequest(
                    folder = "attendances",
                    filename = compressed.name,
                    contentType = "image/jpeg"
                )
                val presignRes = api.getPresignedUrl(presignReq)
                // Data is kept only when the HTTP call succeeds and the body's own success flag is
                // true.
                val presignData = if (presignRes.isSuccessful) {
                    presignRes.body()?.takeIf { it.success }?.data
                } else null
                
                if (presignData != null) {
                    val reqBody = compressed.asRequestBody("image/jpeg".toMediaType())
                    // The URL from rewriteLocalhostUrl is used, and the original uploadUrl is kept
                    // when that call returns null.
                    val rawUploadUrl1 = ApiErrorParser.rewriteLocalhostUrl(presignData.uploadUrl) ?: presignData.uploadUrl
                    val s3Res = api.uploadDirectToS3(rawUploadUrl1, "image/jpeg", reqBody)
                    // fileUrl is taken only after the direct upload reports success.
                    if (s3Res.isSuccessful) photoUrl = presignData.fileUrl
                }
            } catch (_: Exception) {}

            // Fallback ke multipart bila S3 gagal
            if (photoUrl == null) {
                // Exceptions here are swallowed like those above, so the check-out is still sent,
                // with photoUrl null, when both uploads fail.
                try {
                    val reqBody = compressed.asRequestBody("image/jpeg".toMediaType())
                    val part = MultipartBody.Part.createFormData("file", compressed.name, reqBody)
                    val folder  = "attendances".toRequestBody("text/plain".toMediaType())
                    val res = api.uploadFile(part, folder)
                    if (res.isSuccessful && res.body()?.success == true) {
                        photoUrl = res.body()?.data?.url
                    }
                } catch (_: Exception) {}
            }

            // 2. Lapor Presensi Pulang
            val req = CheckInDirectRequest(
                latitude       = lat,
                longitude      = lng,
                isMock         = if (loc == null) false else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    // This repeats the mock check above, and it is false at this point because a
                    // mock location has already returned.
                    loc.isMock
                } else {
                    @Suppress("DEPRECATION")
                    loc.isFromMockProvider
                },
                photoUrl       = photoUrl,
                isLivenessVerified = activity.isLocationVerified
            )
            
            // Failure covers a non-2xx status as well as a body that is null or has success not
            // true.
            val checkOutRes = api.checkOut(req)
            val checkOutBody = checkOutRes.body()
            if (!checkOutRes.isSuccessful || checkOutBody?.success != true) {
                // On HTTP 402 the title depends on whether the message contains "berlangganan" and
                // the button text on "perpanjangan", both case-insensitive; a message containing
                // both words gets the subscription title and the renew button.
                if (checkOutRes.code() == 402) {
                    var msg = ApiErrorParser.extractErrorMessage(checkOutRes)
                    val title = if (msg.contains("berlangganan", ignoreCase = true)) "Masa Berlangganan Berakhir" else "Batas Kuota Trial Tercapai"
                    val btnText = if (msg.contains("perpanjangan", ignoreCase = true)) "Perpanjang Sekarang" else "Bayar Sekarang"
                    
                    AlertDialogBuilder(activity).apply {
                        setTitle(title)
                        setMessage(msg)
                        setPositiveButton(btnText, CheckOutDialogListener(activity, 1))
                        setNegativeButton("Nanti Saja", CheckOutDialogListener(activity, 2))
                        // With this off, back and outside taps cannot close the dialog, so it
                        // closes only through its buttons.
                        setCancelable(false)
                        create().show()
                    }
                } else {
                    val msg = ApiErrorParser.extractErrorMessage(checkOutRes)
                    AlertDialogBuilder(activity).apply {
                        setTitle("Presensi Pulang Belum Berhasil")
                        setMessage(msg)
                        setPositiveButton("Coba Lagi", null)
                        create().show()
                    }
                    // Other failures show a dialog whose button only closes it, then re-enable
                    // capture and reset the activity's state.
                    b.btnCaptureAttendance.isEnabled = true
                    activity.resetState()
                }
                // Returning here still runs the finally block.
                return
            }
            
            // The server's message wins over the default text.
            val successMsg = checkOutBody?.message ?: "Presensi pulang berhasil dicatat!"
            Toast.makeText(activity, successMsg, Toast.LENGTH_LONG).show()
                activity.setResult(android.app.Activity.RESULT_OK)
                activity.finish()

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error toast;
            // this catch must come before the Exception catch, which would otherwise take it.
            throw e
        } catch (e: Exception) {
            // Errors thrown by compression, location lookup or the check-out call end here.
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
            b.btnCaptureAttendance.isEnabled = true
            activity.resetState()
        } finally {
            b.progressBar.visibility = View.GONE
            activity.isCapturing = false
        }
    }
}
