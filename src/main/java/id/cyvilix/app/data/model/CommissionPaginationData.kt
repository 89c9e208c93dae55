/*
 * Holds a Gson-parsed list of commission items and a total count, both nullable.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class CommissionPaginationData(
    @SerializedName("data") val data: List<CommissionItemData>?,
    @SerializedName("total") val total: Int? = 0
)
