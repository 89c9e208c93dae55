/*
 * Groups monthly and full-period plan options from JSON; both default to null.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class SubscriptionOptionsData(
    @SerializedName("monthly") val monthly: SubscriptionPlanOption? = null,
    @SerializedName("full_period") val fullPeriod: SubscriptionPlanOption? = null,
)
