package app.image

import java.text.NumberFormat
import java.util.Locale

/** An amount in rupiah as the screens show it: "Rp 25.000", no decimal part. */
object RupiahFormatter {
    @JvmStatic
    fun format(amount: Long): String {
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale("id", "ID"))
        currencyFormat.maximumFractionDigits = 0
        return currencyFormat.format(amount).replace("Rp", "Rp ")
    }
}
