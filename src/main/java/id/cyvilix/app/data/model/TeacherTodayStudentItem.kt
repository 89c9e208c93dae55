/*
 * A student row in the teacher's list for today: id, name, NIS, major, phone, place name and
 * today's attendance.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * todayAttendance is the only var here, so callers can replace it on the same object; it is null
 * when the key is absent or null.
 */
data class TeacherTodayStudentItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("nis") val nis: String? = null,
    @SerializedName("major") val major: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("place_name") val placeName: String? = null,
    @SerializedName("today_attendance") var todayAttendance: TeacherTodayAttendanceInfo? = null
)
