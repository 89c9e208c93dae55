/*
 * Request body naming the plan type and the payment method, sent by Gson under snake_case keys.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class CreatePaymentRequest(
    @SerializedName("plan_type") val planType: String,
    @SerializedName("payment_method") val paymentMethod: String
)
