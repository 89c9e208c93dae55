/*
 * Asks the server to generate the journal for one month, keyed by the item's yearMonth. On success
 * it shows a toast, offers a dialog to download the PDF when a URL came back, and reloads the list
 * through loadMonthlyJournals. A rejected request shows an error dialog, and an exception shows a
 * toast. The progress bar is hidden in every case.
 */
package app.attendance.checkout

import android.widget.Toast
import app.image.extractErrorMessage
import app.image.rewriteLocalhostUrl
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import android.view.View
import network.ApiClient
import id.cyvilix.app.data.model.MonthlyJournalMonthItem
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity
import kotlin.coroutines.cancellation.CancellationException

suspend fun StudentMonthlyJournalsActivity.generateMonthlyJournal(item: MonthlyJournalMonthItem) {
    try {
        val response = ApiClient.service().generateMonthlyJournal(item.yearMonth)
        if (response.isSuccessful && response.body()?.success == true) {
            val data = response.body()?.data
            // The server's own message is preferred, and the fixed text is used only when the body
            // has none.
            Toast.makeText(this, response.body()?.message ?: "Jurnal bulanan berhasil dibuat!", Toast.LENGTH_LONG).show()
            
            // Offer to download the generated PDF
            val pdfUrl = data?.pdfUrl.rewriteLocalhostUrl()
            
            // A null or empty URL skips the dialog and goes straight to the reload.
            if (!pdfUrl.isNullOrEmpty()) {
                AlertDialogBuilder(this).apply {
                    setTitle("Jurnal Bulanan Siap!")
                    setMessage("Jurnal bulanan ${data?.monthName} telah berhasil digenerate dan tersimpan di S3 Cloud. Unduh file PDF sekarang?")
                    // The click handler captures pdfUrl and monthName, so the download uses the
                    // values from this response.
                    setPositiveButton("Unduh Sekarang") { _, _ ->
                        downloadAndOpenPdf(pdfUrl, "Jurnal_Bulanan_${data?.monthName}.pdf")
                    }
                    setNegativeButton("Nanti", null)
                    show()
                }
            }
            // show() does not block, so the list reloads while the dialog is still open.
            loadMonthlyJournals()
        } else {
            val errorMessage = response.extractErrorMessage()
            AlertDialogBuilder(this).apply {
                setTitle("Gagal Membuat Jurnal Bulanan")
                setMessage(errorMessage)
                setPositiveButton("Tutup", null)
                show()
            }
        }
    } catch (e: CancellationException) {
        // Cancellation must propagate, so it is rethrown before the catch-all Exception handler.
        throw e
    } catch (e: Exception) {
        Toast.makeText(this, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
    } finally {
        // Only the progress bar is reset here. Unlike the fetch, this path does not touch
        // swipeRefresh.
        binding.progressBar.visibility = View.GONE
    }
}
