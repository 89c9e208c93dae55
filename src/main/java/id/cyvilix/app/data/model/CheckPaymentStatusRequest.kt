package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Request for checking a payment's status. The order_id is optional.
 */
data class CheckPaymentStatusRequest(
    @SerializedName("order_id")
    val orderId: String? = null
)
