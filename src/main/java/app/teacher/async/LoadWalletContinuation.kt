package app.teacher.async

import android.view.View
import app.image.RupiahFormatter
import id.cyvilix.app.data.model.CommissionItemData
import id.cyvilix.app.ui.teacher.TeacherWalletActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

/**
 * On any failure the balance and fee fields keep their current values, and only the progress bar
 * is hidden.
 */
internal suspend fun TeacherWalletActivity.loadWallet() {
    try {
        val apiService = ApiClient.apiService()
        val response = apiService.getTeacherWallet()
        if (response.isSuccessful) {
            response.body()?.let { body ->
                if (body.success) {
                    val data = response.body()?.data
                    balance = data?.balance ?: 0L
                    // Missing fields fall back to fixed defaults: a minimum of 20000, a bank fee
                    // of 6500 and no e-wallet fee.
                    minimumWithdrawal = data?.minPayout ?: 20000L
                    bankAdminFee = data?.adminFeeBank ?: 6500L
                    ewalletAdminFee = data?.adminFeeEwallet ?: 0L
                    minPayout = minimumWithdrawal
                    commissionBalance = balance

                    binding.tvBalance.text = RupiahFormatter.format(balance)
                    binding.tvMinPayoutNotice.text = "Syarat: Minimal saldo ${RupiahFormatter.format(minimumWithdrawal)} untuk melakukan penarikan"
                    // This runs only after the minimum and the fees have been assigned above.
                    setupPayoutMethods()

                    payouts = data?.commissions?.data ?: emptyList()
                    renderPayouts(data?.payouts)
                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // a failed load is ignored; the screen keeps its current values
    } finally {
        binding.progressBar.visibility = View.GONE
    }
}

/**
 * The empty fallback for `payouts`, which holds the commissions: the field is a raw Java List, so
 * Kotlin can't infer the element type of the library's emptyList() against it.
 */
private fun emptyList(): List<CommissionItemData> = kotlin.collections.emptyList()
