/*
 * Saves a daily journal entry in one of two ways. If journalId is -1 it creates a new entry;
 * otherwise it edits the entry with that id. It first uploads every photo in photoFiles, one
 * request at a time, into the "journals" folder and keeps the returned URLs. It then sends either
 * an update or a create request with those URLs. A failed create is sorted by status code and
 * message text into one of three dialogs or a plain toast. The finally block hides the progress
 * bar and re-enables the submit button on every exit, early returns included.
 */
package app.attendance.checkout

import android.app.Activity
import android.view.View
import android.widget.Toast

import app.image.ApiErrorParser
import network.ApiClient
import id.cyvilix.app.data.model.SubmitJournalJsonRequest
import id.cyvilix.app.data.model.UpdateJournalRequest
import id.cyvilix.app.ui.student.StudentCreateJournalActivity


import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException
import com.google.android.material.dialog.MaterialAlertDialogBuilder

suspend fun StudentCreateJournalActivity.submitJournal(
    title: String,
    date: String,
    activities: String,
    notes: String
) {
    try {
        val uploadedFileUrls = mutableListOf<String>()
        // Uploads run one after another. A failed upload, or one with a blank URL, is skipped
        // without any message, so two photos with one failure leave one URL.
        for (file in photoFiles) {
            val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val folderBody = "journals".toRequestBody("text/plain".toMediaTypeOrNull())
            
            val uploadResponse = ApiClient.api.uploadFile(body, folderBody)
            if (uploadResponse.isSuccessful && uploadResponse.body()?.success == true) {
                // The rewritten URL is used when rewriteLocalhostUrl returns one; if it returns
                // null, the server's raw URL is kept.
                val secureUrl = ApiErrorParser.rewriteLocalhostUrl(uploadResponse.body()?.data?.url) ?: uploadResponse.body()?.data?.url
                if (!secureUrl.isNullOrBlank()) uploadedFileUrls.add(secureUrl)
            }
        }

        // Only a new journal needs at least one uploaded photo. In edit mode the request goes
        // ahead even if every upload failed.
        if (journalId == -1L && uploadedFileUrls.isEmpty()) {
            Toast.makeText(
                this@submitJournal,
                "Gagal mengunggah foto dokumentasi. Silakan periksa koneksi internet.",
                Toast.LENGTH_LONG
            ).show()
            binding.progressBar.visibility = View.GONE
            binding.btnSubmitJournal.isEnabled = true
            return
        }

        // Blank fields are sent as null rather than as empty strings.
        val activitiesVal = activities.takeIf { it.isNotEmpty() }
        val notesVal = notes.takeIf { it.isNotEmpty() }
        // Only the first uploaded URL fills this single-URL field, or null when nothing was
        // uploaded.
        val urlsJson = if (uploadedFileUrls.isNotEmpty()) uploadedFileUrls.first() else null

        if (journalId != -1L) {
            // Edit mode
            val updateRequest = UpdateJournalRequest(title, date, activitiesVal, notesVal, urlsJson, uploadedFileUrls.takeIf { it.isNotEmpty() })
            val updateResponse = ApiClient.api.updateJournal(journalId, updateRequest)
            if (updateResponse.isSuccessful && updateResponse.body()?.success == true) {
                Toast.makeText(
                    this@submitJournal,
                    updateResponse.body()?.message ?: "Jurnal harian berhasil diperbarui!",
                    Toast.LENGTH_LONG
                ).show()
                
                finish()
            } else {
                Toast.makeText(this@submitJournal, ApiErrorParser.extractErrorMessage(updateResponse), Toast.LENGTH_LONG).show()
            }
            // Edit mode ends here whether the update succeeded or failed, so the create and
            // error-dialog logic below never runs for it.
            return
        }

        // Calling first() cannot throw here: the create path has already returned earlier when no
        // URL was uploaded.
        val submitRequest = SubmitJournalJsonRequest(title, date, activitiesVal, notesVal, uploadedFileUrls.first(), uploadedFileUrls)
        val submitResponse = ApiClient.api.submitJournalJson(submitRequest)
        if (submitResponse.isSuccessful && submitResponse.body()?.success == true) {
            Toast.makeText(
                this@submitJournal,
                submitResponse.body()?.message ?: "Jurnal harian berhasil dikirim!",
                Toast.LENGTH_LONG
            ).show()
            
            // RESULT_OK is set only for a new journal; the edit path finishes without setting a
            // result.
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // The error body can be read once: every check below uses this one message.
            val msg = ApiErrorParser.extractErrorMessage(submitResponse)
            if (submitResponse.code() == 402) {
                // The wording picks the dialog. A message containing "berlangganan" gets the
                // expired-subscription title, otherwise the trial-quota title; "perpanjangan"
                // switches the button to the renewal label.
                val isExpired = msg.contains("berlangganan", ignoreCase = true)

                    val title = if (isExpired) "Masa Berlangganan Berakhir" else "Batas Kuota Trial Tercapai"
                    val buttonText = if (msg.contains("perpanjangan", ignoreCase = true)) "Perpanjang Sekarang" else "Bayar Sekarang"

                    val builder = MaterialAlertDialogBuilder(this@submitJournal)
                    // Dialog title and message
                    builder.setTitle(title)
                    builder.setMessage(msg)
                    builder.setPositiveButton(buttonText, CreateJournalDialogListener(this@submitJournal, 0))
                    builder.setNegativeButton("Batal", null)
                    builder.show()
                    // Returning here means a 402 never reaches the checks below, even if its
                    // message also matches them.
                    return
                }

            // Matched on message text alone, at any status code.
            if (msg.contains("sudah", ignoreCase = true) &&
                msg.contains("hari ini", ignoreCase = true)) {
                val builder = MaterialAlertDialogBuilder(this@submitJournal)
                // Dialog title and message
                builder.setTitle("Jurnal Hari Ini Sudah Dibuat")
                builder.setMessage("Anda sudah membuat jurnal hari ini.")
                builder.setPositiveButton("Lihat Daftar Jurnal", CreateJournalDialogListener(this@submitJournal, 1))
                builder.setNegativeButton("Tutup", CreateJournalDialogListener(this@submitJournal, 2))
                builder.show()
                return
            }

            // Both conditions are required: a 422 whose message lacks "absen" falls through to the
            // toast.
            if (submitResponse.code() == 422 && msg.contains("absen", ignoreCase = true)) {
                val builder = MaterialAlertDialogBuilder(this@submitJournal)
                // Dialog title and message
                builder.setTitle("Absensi Masuk Diperlukan")
                builder.setMessage("Anda harus melakukan absensi masuk terlebih dahulu sebelum dapat mengisi jurnal harian.")
                builder.setPositiveButton("Absen Masuk Sekarang", CreateJournalDialogListener(this@submitJournal, 3))
                builder.setNegativeButton("Tutup", null)
                builder.show()
                return
            }

            // Any failure not matched above shows the server's message unchanged.
            Toast.makeText(this@submitJournal, msg, Toast.LENGTH_LONG).show()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(this@submitJournal, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
    } finally {
        binding.progressBar.visibility = View.GONE
        binding.btnSubmitJournal.isEnabled = true
    }
}
