/*
 * A place as read from the backend: name, address, mentor and teacher names, a unique code and its
 * location.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Absent coordinates fall back to 0.0, 0.0, and an absent radius falls back to 50 meters.
 */
data class PklPlaceData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("address") val address: String? = null,
    @SerializedName("mentor_name") val mentorName: String? = null,
    @SerializedName("teacher_name") val teacherName: String? = null,
    @SerializedName("unique_code") val uniqueCode: String? = null,
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("radius_meters") val radiusMeters: Int = 50
)
