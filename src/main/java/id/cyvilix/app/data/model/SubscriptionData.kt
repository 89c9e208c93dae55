/*
 * Carries a user's subscription state as parsed from JSON, where Gson's SerializedName binds each
 * snake_case key to the matching property.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Attendance and journal trials each report used, remaining and limit counts; expiresAt and
 * pendingPayment are nullable, so either may be absent.
 */
data class SubscriptionData(
  @SerializedName("is_active") val isActive: Boolean,
  @SerializedName("expires_at") val expiresAt: String?,
  @SerializedName("is_trial_available") val isTrialAvailable: Boolean,
  @SerializedName("trial_attendance_used") val trialAttendanceUsed: Int,
  @SerializedName("trial_attendance_remaining") val trialAttendanceRemaining: Int,
  @SerializedName("trial_attendance_limit") val trialAttendanceLimit: Int = 0,
  @SerializedName("trial_journal_used") val trialJournalUsed: Int,
  @SerializedName("trial_journal_remaining") val trialJournalRemaining: Int,
  @SerializedName("trial_journal_limit") val trialJournalLimit: Int = 0,
  @SerializedName("paid_months_count") val paidMonthsCount: Int,
  @SerializedName("monthly_fee") val monthlyFee: Long,
  @SerializedName("pending_payment") val pendingPayment: PendingPaymentData? = null,
)
