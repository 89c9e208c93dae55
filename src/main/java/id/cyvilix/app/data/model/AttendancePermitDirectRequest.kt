package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

// ── DIRECT PERMIT ────────────────────────────────────────────
data class AttendancePermitDirectRequest(
    @SerializedName("status") val type: String,
    @SerializedName("notes") val description: String,
    @SerializedName("photo_url")
    val photoUrl: String? = null
)
