/*
 * Holds one payment history record parsed from JSON, with each property bound by Gson's
 * @SerializedName to a snake_case key, so renaming a Kotlin property keeps the mapping while
 * editing an annotation string changes it.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, orderId, amount and transactionStatus have no default and must be passed when built in
 * Kotlin; the rest are nullable or default to false, and as a data class it gets value equality
 * and copy().
 */
data class PaymentHistoryItemData(
    @SerializedName("id") val id: Long,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("plan_type") val planType: String? = "monthly",
    @SerializedName("months_count") val monthsCount: Int? = 1,
    @SerializedName("payment_method") val paymentMethod: String? = "qris",
    @SerializedName("payment_method_label") val paymentMethodLabel: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("amount") val amount: Long,
    @SerializedName("transaction_status") val transactionStatus: String,
    @SerializedName("status_label") val statusLabel: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("transaction_time") val transactionTime: String? = null,
    @SerializedName("snap_url") val snapUrl: String? = null,
    @SerializedName("qris_url") val qrisUrl: String? = null,
    @SerializedName("qr_string") val qrString: String? = null,
    @SerializedName("expiry_time") val expiryTime: String? = null,
    @SerializedName("is_expired") val isExpired: Boolean = false,
    @SerializedName("is_settled") val isSettled: Boolean = false,
    @SerializedName("simulator_url") val simulatorUrl: String? = null
)
