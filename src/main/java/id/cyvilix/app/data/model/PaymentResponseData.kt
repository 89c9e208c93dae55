/*
 * Holds a payment reply parsed from JSON, each property mapped by Gson's @SerializedName to its
 * snake_case key.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * snapToken, qrisUrl and simulatorUrl are nullable but have no default, so Kotlin callers must
 * pass them, even as null, together with orderId, billingMonthSequence and amount.
 */
data class PaymentResponseData(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("billing_month_sequence") val billingMonthSequence: Int,
    @SerializedName("amount") val amount: Long,
    @SerializedName("plan_type") val planType: String? = "monthly",
    @SerializedName("months_count") val monthsCount: Int? = 1,
    @SerializedName("payment_method") val paymentMethod: String? = "qris",
    @SerializedName("payment_method_label") val paymentMethodLabel: String? = null,
    @SerializedName("snap_token") val snapToken: String?,
    @SerializedName("snap_url") val snapUrl: String? = null,
    @SerializedName("qris_url") val qrisUrl: String?,
    @SerializedName("qr_string") val qrString: String? = null,
    @SerializedName("expiry_time") val expiryTime: String? = null,
    @SerializedName("is_pending_reused") val isPendingReused: Boolean = false,
    @SerializedName("simulator_url") val simulatorUrl: String?
)
