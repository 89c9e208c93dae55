/*
 * Gson body for a check-in carrying coordinates, an optional photo URL, and liveness and mock
 * flags.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Unless the caller overrides them, liveness is reported as verified and the location as not
 * mocked.
 */
data class CheckInDirectRequest(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("is_liveness_verified") val isLivenessVerified: Boolean = true,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("is_mock") val isMock: Boolean = false
)
