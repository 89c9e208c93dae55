/*
 * One student's attendance record for today, nested in TeacherTodayStudentItem: a status that is
 * empty when absent, check-in and check-out times and photo URLs, and notes.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class TeacherTodayAttendanceInfo(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("status") val status: String = "",
    @SerializedName("check_in_time") val checkInTime: String? = null,
    @SerializedName("check_in_photo_url") val checkInPhotoUrl: String? = null,
    @SerializedName("check_out_photo_url") val checkOutPhotoUrl: String? = null,
    @SerializedName("check_out_time") val checkOutTime: String? = null,
    @SerializedName("notes") val notes: String? = null
)
