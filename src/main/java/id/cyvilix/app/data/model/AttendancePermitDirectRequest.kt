package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

// ── DIRECT PERMIT ────────────────────────────────────────────
data class AttendancePermitDirectRequest(
    val status: String,
    val notes: String,
    @SerializedName("photo_url")
    val photoUrl: String? = null
)
