/*
 * Gson maps a join result here; placeName and schoolName are both nullable, so either may be
 * missing.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class JoinPlaceResponseData(
    @SerializedName("place_name") val placeName: String?,
    @SerializedName("school_name") val schoolName: String?
)
