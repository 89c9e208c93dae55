package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

// Commission Models
data class CommissionItemData(
    @SerializedName("id") val id: Long,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("amount") val amount: Long,
    @SerializedName("status") val status: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("student") val student: StudentProfileData? = null
)
