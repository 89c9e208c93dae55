/*
 * Asks the backend to create a payment for a plan and sends the student to the returned payment
 * page. A successful reply opens either the in-app QRIS screen or an external payment URL. An HTTP
 * failure, or a 2xx reply whose body is missing or has success false, shows a toast with the
 * parsed API error. Other exceptions also become a toast, and cancellation is rethrown.
 */
package app.attendance.checkout

import android.view.View
import android.widget.Toast
import app.image.ApiErrorParser
import id.cyvilix.app.data.model.CreatePaymentRequest
import id.cyvilix.app.ui.student.StudentSubscriptionActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

suspend fun StudentSubscriptionActivity.createPayment(planType: String, paymentMethod: String) {
    try {
        val response = ApiClient.getService().createPayment(CreatePaymentRequest(planType, paymentMethod))
        
        if (response.isSuccessful && response.body()?.success == true) {
            val data = response.body()?.data
            // A successful reply without data opens nothing, and only the finally block runs.
            if (data != null) {
                val snapUrl = data.snapUrl
                val qrisUrl = data.qrisUrl
                // QRIS screen unless the user chose other methods, or only a Snap URL came back
                val isQrisOnly = (paymentMethod != "other" && (snapUrl.isNullOrEmpty() || !qrisUrl.isNullOrEmpty()))
                
                if (isQrisOnly) {
                    // A missing plan type falls back to "monthly" and a missing months count falls
                    // back to 1.
                    openQrisPayment(
                        data.orderId,
                        data.amount,
                        data.planType ?: "monthly",
                        data.monthsCount ?: 1,
                        data.qrisUrl,
                        data.qrString,
                        data.expiryTime,
                        data.simulatorUrl,
                        data.snapUrl
                    )
                } else {
                    // The Snap URL is preferred and the simulator URL is used only when the Snap
                    // URL is null.
                    val urlToOpen = data.snapUrl ?: data.simulatorUrl ?: ""
                    openPaymentUrl(urlToOpen)
                }
            }
        } else {
            Toast.makeText(this@createPayment, ApiErrorParser.extractErrorMessage(response), Toast.LENGTH_LONG).show()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(this@createPayment, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
    } finally {
        // This runs on success, failure and cancellation alike, so both pay buttons are re-enabled
        // on every exit.
        binding.progressBar.visibility = View.GONE
        binding.btnPayQris.isEnabled = true
        binding.btnPayOtherMethods.isEnabled = true
    }
}
