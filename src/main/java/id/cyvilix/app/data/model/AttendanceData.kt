package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

// ── API Attendance Full Models ─────────────────────────────
data class AttendanceData(
    val id: Long = 0,
    val date: String = "",
    @SerializedName("check_in_time")
    val checkInTime: String? = null,
    @SerializedName("check_out_time")
    val checkOutTime: String? = null,
    val status: String = "hadir",
    @SerializedName("face_verified")
    val faceVerified: Boolean = false,
    @SerializedName("work_duration_minutes")
    val workDurationMinutes: Int = 0,
    @SerializedName("check_in_photo_url")
    val photoUrl: String? = null,
    @SerializedName("check_out_photo_url")
    val checkOutPhotoUrl: String? = null,
    val notes: String? = null
)
