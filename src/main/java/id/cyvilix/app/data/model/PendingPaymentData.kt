/*
 * Carries one pending payment as Gson reads it from JSON, each property bound to its snake_case
 * key through @SerializedName; the nullable types let those keys be absent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults such as "monthly" and "qris" apply only when Kotlin code builds the object; with no
 * no-arg constructor, Gson leaves absent keys null or zero.
 */
data class PendingPaymentData(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("plan_type") val planType: String? = "monthly",
    @SerializedName("months_count") val monthsCount: Int? = 1,
    @SerializedName("billing_month_sequence") val billingMonthSequence: Int? = 1,
    @SerializedName("payment_method") val paymentMethod: String? = "qris",
    @SerializedName("payment_method_label") val paymentMethodLabel: String? = null,
    @SerializedName("snap_token") val snapToken: String? = null,
    @SerializedName("snap_url") val snapUrl: String? = null,
    @SerializedName("qris_url") val qrisUrl: String?,
    @SerializedName("qr_string") val qrString: String? = null,
    @SerializedName("expiry_time") val expiryTime: String? = null,
    @SerializedName("simulator_url") val simulatorUrl: String? = null
)
