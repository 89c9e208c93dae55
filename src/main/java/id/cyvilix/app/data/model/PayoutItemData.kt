/*
 * Describes one payout record read from JSON, with each property bound to its snake_case key
 * through Gson's SerializedName, so Kotlin names can differ from wire names.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts are whole Long values; bank and account holder details may each arrive under either of
 * two optional keys.
 */
data class PayoutItemData(
    @SerializedName("id") val id: Long,
    @SerializedName("payout_code") val payoutCode: String? = null,
    @SerializedName("amount") val amount: Long,
    @SerializedName("net_amount") val netAmount: Long? = null,
    @SerializedName("status") val status: String,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("bank_or_ewallet_name") val bankOrEwalletName: String? = null,
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("account_holder") val accountHolder: String? = null,
    @SerializedName("account_name") val accountName: String? = null,
    @SerializedName("rejection_reason") val rejectionReason: String? = null,
    @SerializedName("created_at") val createdAt: String?
)
