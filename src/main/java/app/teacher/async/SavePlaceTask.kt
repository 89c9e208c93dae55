/*
 * Sends the place form to the server, creating a new place or updating the one given by the
 * activity's placeId depending on its edit mode, and reports the outcome on the activity. A
 * created place shows its join code in a dialog that cannot be dismissed except by OK, which
 * returns RESULT_OK and closes the screen. An error mentioning "Periode PKL" offers to open the
 * periods screen, and other errors show as a toast. Whatever the outcome, the progress bar is
 * hidden and the save button re-enabled.
 */
package app.teacher.async

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import id.cyvilix.app.data.model.CreatePlaceRequest
import id.cyvilix.app.data.model.UpdatePlaceRequest
import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity
import network.ApiClient
import app.image.ApiErrorParser
import kotlin.coroutines.cancellation.CancellationException

suspend fun savePlaceTask(
    activity: TeacherCreatePlaceActivity,
    placeName: String,
    address: String,
    phone: String,
    description: String,
    contact: String,
    latitude: Double,
    longitude: Double,
    quota: Int
) {
    try {
        val isEditMode = activity.isEditMode
        // Empty optional fields are sent as null, so "" becomes null while "abc" stays "abc".
        val descVal = description.ifEmpty { null }
        val phoneVal = contact.ifEmpty { null }
        if (!isEditMode) {
            val request = CreatePlaceRequest(placeName, address, phone, descVal, phoneVal, latitude, longitude, quota)
            val api = ApiClient.apiService
            val response = api.createPlace(request)
            // Both an HTTP success and a body flag of true are required: a 200 whose body has
            // success=false, or has no body, takes the error branch.
            if (response.isSuccessful && response.body()?.success == true) {
                // A missing code still opens the dialog, with an empty code shown.
                val codeVal = response.body()?.data?.uniqueCode ?: ""
                MaterialAlertDialogBuilder(activity)
                    .setTitle("Tempat DUDI Berhasil Dibuat!")
                    .setMessage("Kode Gabung Siswa: $codeVal\n\nBagikan kode 6-karakter ini kepada siswa Anda agar mereka dapat bergabung ke tempat industri ini.")
                    .setPositiveButton("OK") { _,_ ->
                        activity.setResult(android.app.Activity.RESULT_OK)
                        // The screen closes only here, after the user taps OK.
                        activity.finish()
                    }
                    .setCancelable(false)
                    .show()
            } else {
                val error = ApiErrorParser.extractErrorMessage(response)
                // Case-insensitive substring match, so "periode pkl belum ada" also gets the
                // dialog.
                if (error.contains("Periode PKL", ignoreCase = true)) {
                    MaterialAlertDialogBuilder(activity)
                        .setTitle("Periode PKL Belum Dibuat")
                        .setMessage(error)
                        .setPositiveButton("Buat Periode Sekarang") { _,_ ->
                            activity.startActivity(Intent(activity, TeacherPeriodsActivity::class.java))
                        }
                        .setNegativeButton("Tutup", null)
                        .show()
                } else {
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            val request = UpdatePlaceRequest(placeName, address, phone, descVal, phoneVal, latitude, longitude, quota)
            val api = ApiClient.apiService
            val response = api.updatePlace(activity.placeId, request)
            if (response.isSuccessful && response.body()?.success == true) {
                Toast.makeText(activity, "Tempat DUDI berhasil diperbarui!", Toast.LENGTH_SHORT).show()
                // Unlike create, an update closes the screen at once after the toast.
                activity.finish()
            } else {
                val error = ApiErrorParser.extractErrorMessage(response)
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being caught below and shown as
        // an error toast.
        throw e
    } catch (e: Exception) {
        Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
    } finally {
        // Runs after success, failure or cancellation alike.
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.btnSavePlace.isEnabled = true
    }
}
