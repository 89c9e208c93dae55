/*
 * Body that sets an attendance status by hand, with optional notes.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class ManualAttendanceRequest(
    @SerializedName("status") val status: String,
    @SerializedName("notes") val notes: String? = null
)
