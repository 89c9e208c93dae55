/*
 * Sends the entered place code to the server's join endpoint and reports the outcome on this
 * activity. On success it shows a dialog whose only button closes the activity; on any failure or
 * thrown error it shows a toast instead. The finally block hides the progress bar and re-enables
 * the join button on every path, including after a cancellation.
 */
package app.attendance.checkout

import android.view.View
import android.widget.Toast

import app.image.ApiErrorParser
import network.ApiClient
import id.cyvilix.app.data.model.JoinPlaceRequest
import id.cyvilix.app.ui.student.StudentJoinPlaceActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.cancellation.CancellationException

suspend fun StudentJoinPlaceActivity.joinPlace(dudiCode: String) {
    try {
        val request = JoinPlaceRequest(dudiCode)
        val response = ApiClient.api.joinPlace(request)

        // Both checks must pass: an HTTP success whose body is null or has success false or null
        // still takes the error branch.
        if (response.isSuccessful && response.body()?.success == true) {
            val data = response.body()?.message ?: "Berhasil bergabung ke tempat DUDI!"

            val builder = MaterialAlertDialogBuilder(this@joinPlace)
            // Dialog title and message
            builder.setTitle("Berhasil Bergabung")
            builder.setMessage(data)
            builder.setPositiveButton("Mulai PKL") { _, _ ->
                finish()
            }
            // Not cancelable, so the dialog can only be left through its button, which finishes
            // the activity.
            builder.setCancelable(false)
            builder.show()
        } else {
            // A failed HTTP response has no parsed body: its reason is read from the error body.
            val errorMsg = response.body()?.message ?: ApiErrorParser.extractErrorMessage(response)
            Toast.makeText(this@joinPlace, errorMsg, Toast.LENGTH_LONG).show()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(this@joinPlace, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
    } finally {
        binding.progressBar.visibility = View.GONE
        binding.btnJoin.isEnabled = true
    }
}
