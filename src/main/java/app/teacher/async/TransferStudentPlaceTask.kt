/*
 * Asks the server to release the students of one place; on success it reloads the places list and
 * flags the dashboard for refresh.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import id.cyvilix.app.ui.teacher.TeacherPlacesActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

suspend fun transferStudentPlaceTask(placeId: Long, activity: TeacherPlacesActivity) {
    try {
        val api = ApiClient.apiService
        val response = api.transferStudentPlace(placeId)
        if (response.isSuccessful && response.body()?.success == true) {
            Toast.makeText(activity, "Siswa berhasil dikeluarkan dan siap pindah tempat PKL", Toast.LENGTH_LONG).show()
            activity.loadPlaces()
            // The dashboard's student counts change: it reloads on its next resume.
            id.cyvilix.app.CyvilixApp.pendingRefresh = true
        } else {
            // Uses the server's message when the body carries one, else a fixed fallback; for a
            // non-2xx Retrofit response the body is null, so the fallback shows.
            Toast.makeText(activity, response.body()?.message ?: "Gagal memindahkan siswa", Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation is not reported as an error.
        throw e
    } catch (e: Exception) {
        Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
    } finally {
        // Hidden on every path, including cancellation.
        activity.binding.progressBar.visibility = View.GONE
    }
}
