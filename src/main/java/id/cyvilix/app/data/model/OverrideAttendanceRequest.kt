/*
 * Request body with a single status string, serialized under the key status.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class OverrideAttendanceRequest(
    @SerializedName("status") val status: String
)
