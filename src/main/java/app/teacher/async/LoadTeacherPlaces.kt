/*
 * Reloads the teacher's DUDI places from the API into the activity's shared places list and
 * refreshes its adapter. It then shows either the empty-state layout or the RecyclerView. Failures
 * show a Toast, and the progress bar and swipe-refresh spinner are always cleared at the end.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.network.ApiClient
import id.cyvilix.app.ui.teacher.TeacherPlacesActivity
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadTeacherPlaces(activity: TeacherPlacesActivity) {
    try {
        val resp = ApiClient.apiService().getTeacherPlaces()
        if (resp.isSuccessful && resp.body()?.success == true) {
            // The list is cleared first so a refresh replaces the entries rather than appending
            // them; a null data field leaves the list empty and shows the empty layout.
            activity.places.clear()
            resp.body()?.data?.let { activity.places.addAll(it) }
            activity.adapter.notifyDataSetChanged()
            
            if (activity.places.isEmpty()) {
                activity.binding.layoutEmpty.visibility = View.VISIBLE
                activity.binding.rvPlaces.visibility = View.GONE
            } else {
                activity.binding.layoutEmpty.visibility = View.GONE
                activity.binding.rvPlaces.visibility = View.VISIBLE
            }
        } else {
            Toast.makeText(activity, "Gagal memuat tempat DUDI", Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
    } finally {
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.swipeRefresh.isRefreshing = false
    }
}
