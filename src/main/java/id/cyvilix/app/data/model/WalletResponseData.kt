/*
 * Wallet reply: balance, minimum payout, and separate admin fees for bank and e-wallet, all
 * nullable Longs, plus paged commissions and a payout list.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class WalletResponseData(
    @SerializedName("balance") val balance: Long? = null,
    @SerializedName("min_payout") val minPayout: Long? = null,
    @SerializedName("admin_fee_bank") val adminFeeBank: Long? = null,
    @SerializedName("admin_fee_ewallet") val adminFeeEwallet: Long? = null,
    @SerializedName("commissions") val commissions: CommissionPaginationData? = null,
    @SerializedName("payouts") val payouts: List<PayoutItemData>? = null
)
