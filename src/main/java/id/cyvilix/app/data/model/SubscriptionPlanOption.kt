/*
 * Describes one purchasable plan parsed from JSON, with every field given a default value.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * finalAmount is read as given and is not computed here from baseAmount minus discount; all three
 * amounts are Long.
 */
data class SubscriptionPlanOption(
    @SerializedName("plan_type") val planType: String = "monthly",
    @SerializedName("months") val months: Int = 1,
    @SerializedName("title") val title: String = "",
    @SerializedName("base_amount") val baseAmount: Long = 0L,
    @SerializedName("discount") val discount: Long = 0L,
    @SerializedName("final_amount") val finalAmount: Long = 0L,
    @SerializedName("is_available") val isAvailable: Boolean = true,
    @SerializedName("disabled_reason") val disabledReason: String? = null,
    @SerializedName("description") val description: String? = null,
)
