/*
 * Body for creating a period: a name, start and end dates sent as strings, an optional month
 * count, and an active flag that defaults to false.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class CreatePeriodRequest(
    @SerializedName("name") val name: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("duration_months") val durationMonths: Int? = null,
    @SerializedName("is_active") val isActive: Boolean = false
)
