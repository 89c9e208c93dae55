/*
 * Request body Gson writes as JSON with one unique_code key.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class JoinPlaceRequest(
    @SerializedName("unique_code") val uniqueCode: String
)
