/*
 * Gson binds id, amount and status from JSON keys of the same names.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class PayoutResponseData(
    @SerializedName("id") val id: Long,
    @SerializedName("amount") val amount: Long,
    @SerializedName("status") val status: String
)
