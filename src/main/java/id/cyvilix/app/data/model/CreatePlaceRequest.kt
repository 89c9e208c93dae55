/*
 * Body for creating a place: name, address and city, optional mentor name and phone, and the
 * coordinates with a radius in meters; latitude, longitude and radius have no defaults, so each
 * must be given.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class CreatePlaceRequest(
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("city") val city: String,
    @SerializedName("mentor_name") val mentorName: String? = null,
    @SerializedName("mentor_phone") val mentorPhone: String? = null,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("radius_meters") val radiusMeters: Int
)
