/*
 * Sends a manual attendance status for one student. On success it rebuilds that student's
 * today-attendance record, rebinds only that student's card through the activity, and confirms
 * with a toast. Server failures show the parsed error message, thrown exceptions show their
 * message, and coroutine cancellation is passed on. run must be called from a coroutine on the
 * main thread, because it changes the shared student item and touches views.
 */
package app.teacher.async

import android.widget.Toast
import app.network.ApiClient
import id.cyvilix.app.data.model.ManualAttendanceRequest
import id.cyvilix.app.data.model.TeacherTodayAttendanceInfo
import id.cyvilix.app.data.model.TeacherTodayStudentItem
import id.cyvilix.app.databinding.ItemTeacherDashboardStudentBinding
import id.cyvilix.app.ui.teacher.TeacherMainActivity
import kotlin.coroutines.cancellation.CancellationException

/**
 * Records a student's attendance manually and updates the student's dashboard card in place.
 */
class AttendanceSaveCoroutine(
    private val status: String,
    private val notes: String?,
    private val student: TeacherTodayStudentItem,
    private val activity: TeacherMainActivity,
    private val itemBinding: ItemTeacherDashboardStudentBinding
) {

    suspend fun run() {
        try {
            val req = ManualAttendanceRequest(status = status, notes = notes)
            val res = ApiClient.service().setStudentAttendanceManual(student.id, req)
            if (res.isSuccessful && res.body()?.success == true) {
                val data = res.body()?.data
                val newId = data?.id
                // When the server returns no check-in time, the device's current local time is
                // used, so a save at 14:05:09 shows 14:05:09.
                val newTime = data?.checkInTime ?: java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date())
                // Notes typed by the teacher take precedence, and server notes are used only when
                // none were entered.
                val newNotes = notes ?: data?.notes
                // Photo URLs come from the server when present and otherwise from the existing
                // record, so a status change keeps the earlier photos.
                val newPhoto = data?.photoUrl ?: student.todayAttendance?.checkInPhotoUrl
                val newOutPhoto = data?.checkOutPhotoUrl ?: student.todayAttendance?.checkOutPhotoUrl

                // Update the underlying data list
                student.todayAttendance = TeacherTodayAttendanceInfo(
                    id = newId,
                    status = status,
                    checkInTime = newTime,
                    checkInPhotoUrl = newPhoto,
                    checkOutPhotoUrl = newOutPhoto,
                    notes = newNotes
                )

                // Instead of reloading entire dashboard, just update this card UI directly
                activity.bindAttendanceStatus(itemBinding, student.todayAttendance)

                val statusLabel = when (status) {
                    "hadir" -> "HADIR"
                    "sakit" -> "SAKIT"
                    "izin" -> "IZIN"
                    else -> status.uppercase(java.util.Locale.ROOT)
                }
                Toast.makeText(activity, "Presensi ${student.name} dicatat sebagai $statusLabel", Toast.LENGTH_SHORT).show()
            } else {
                val errorMsg = app.image.ApiErrorParser.extractErrorMessage(res)
                Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as an error toast.
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        }
    }
}
