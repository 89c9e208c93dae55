/*
 * Queries the school list by NPSN and switches the school dialog between a result card and a
 * not-found message. On a match, the first school is written to the shared holder for the caller
 * to read and its fields are shown. An empty list, an unsuccessful response or a thrown exception
 * all show the not-found state with the register button visible. The progress bar is hidden in
 * every outcome, and cancellation is rethrown.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.network.ApiClient
import id.cyvilix.app.data.model.SchoolData
import id.cyvilix.app.databinding.DialogSelectSchoolBinding
import id.cyvilix.app.ui.teacher.TeacherMainActivity
import kotlin.jvm.internal.Ref
import kotlin.coroutines.cancellation.CancellationException

/**
 * Searches a school by NPSN and shows the result (or the not-found state) in the school dialog.
 * The first match is stored in [resultHolder].
 */
class SchoolSearchCoroutine(
    private val npsn: String,
    private val resultHolder: Ref.ObjectRef<SchoolData?>,
    private val dialogBinding: DialogSelectSchoolBinding,
    private val activity: TeacherMainActivity
) {

    suspend fun run() {
        try {
            val response = ApiClient.service().getSchools(npsn)
            if (response.isSuccessful && response.body()?.success == true) {
                // A successful body with null data is treated like an empty list, so it reaches
                // the not-found branch.
                val schools = response.body()?.data ?: emptyList()
                if (schools.isNotEmpty()) {
                    val school = schools[0]
                    resultHolder.element = school

                    // Isi informasi tampilan hasil (as read-only view)
                    dialogBinding.tvFoundSchoolName.text = school.name
                    // A missing NPSN or city is shown as a dash.
                    dialogBinding.tvFoundSchoolNpsn.text = "NPSN: ${school.npsn ?: "-"}"
                    dialogBinding.tvFoundSchoolCity.text = "Kota: ${school.city ?: "-"}"

                    dialogBinding.cardSearchResult.visibility = View.VISIBLE
                    dialogBinding.tvSearchNotFound.visibility = View.GONE

                    dialogBinding.btnToggleNewSchool.visibility = View.VISIBLE
                    // The register button's label differs by case: it offers an alternative when a
                    // match was found, and a plain registration prompt when none was.
                    dialogBinding.btnToggleNewSchool.text = "+ Bukan sekolah Anda? Daftarkan Baru"
                } else {
                    dialogBinding.cardSearchResult.visibility = View.GONE
                    dialogBinding.tvSearchNotFound.visibility = View.VISIBLE

                    dialogBinding.btnToggleNewSchool.visibility = View.VISIBLE
                    dialogBinding.btnToggleNewSchool.text = "+ Daftarkan Sekolah Baru"
                }
            } else {
                // On a failed response the button label is not changed, so it keeps whatever text
                // the last search set.
                dialogBinding.cardSearchResult.visibility = View.GONE
                dialogBinding.tvSearchNotFound.visibility = View.VISIBLE
                dialogBinding.btnToggleNewSchool.visibility = View.VISIBLE
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
            dialogBinding.cardSearchResult.visibility = View.GONE
            dialogBinding.tvSearchNotFound.visibility = View.VISIBLE
            dialogBinding.btnToggleNewSchool.visibility = View.VISIBLE
        } finally {
            dialogBinding.pbSchoolDialog.visibility = View.GONE
        }
    }
}
