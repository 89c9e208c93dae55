package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response of a payment status check: settlement status and subscription info.
 */
data class CheckPaymentStatusResponse(
    @SerializedName("order_id")
    val orderId: String?,

    @SerializedName("is_settled")
    val isSettled: Boolean,

    @SerializedName("transaction_status")
    val transactionStatus: String?,

    @SerializedName("subscription_active")
    val subscriptionActive: Boolean?,

    @SerializedName("subscription_until")
    val subscriptionUntil: String?
)
