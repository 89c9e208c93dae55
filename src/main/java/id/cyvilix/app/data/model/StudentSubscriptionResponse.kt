/*
 * Holds a student's subscription status as read from a JSON response, with Gson mapping each
 * snake_case key to a property. Nested data covers options, a pending payment and the payment
 * history.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys missing
 * from the JSON then keep these defaults. For example, an absent total_period_months reads as 3,
 * and an absent show_payment_options reads as true.
 */
data class StudentSubscriptionResponse(
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("subscription_until") val subscriptionUntil: String? = null,
    @SerializedName("paid_months_count") val paidMonthsCount: Int = 0,
    @SerializedName("total_period_months") val totalPeriodMonths: Int = 3,
    @SerializedName("remaining_period_months") val remainingPeriodMonths: Int = 1,
    @SerializedName("period_name") val periodName: String? = null,
    @SerializedName("full_period_available") val fullPeriodAvailable: Boolean = false,
    @SerializedName("warning_message") val warningMessage: String? = null,
    @SerializedName("show_payment_options") val showPaymentOptions: Boolean = true,
    @SerializedName("info_notice_message") val infoNoticeMessage: String? = null,
    @SerializedName("is_completed") val isCompleted: Boolean = false,
    @SerializedName("is_covered_until_period_end") val isCoveredUntilPeriodEnd: Boolean = false,
    @SerializedName("options") val options: SubscriptionOptionsData? = null,
    @SerializedName("pending_payment") val pendingPayment: PendingPaymentData? = null,
    @SerializedName("payment_history") val paymentHistory: List<PaymentHistoryItemData>? = emptyList()
)
