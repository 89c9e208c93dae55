package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, so Gson always writes all five keys.
 */
data class PayoutRequest(
    @SerializedName("amount") val amount: Long,
    @SerializedName("destination_type") val destinationType: String,
    @SerializedName("bank_or_ewallet_name") val bankOrEwalletName: String,
    @SerializedName("account_number") val accountNumber: String,
    @SerializedName("account_name") val accountName: String
)
