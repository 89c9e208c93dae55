/*
 * Fills the teacher's assessment screen for one student with three requests made in a fixed order:
 * the periods, then the student's saved assessment, then the indicators. The period list goes into
 * activity.itemList first because the saved period is looked up in that list. If an assessment
 * already exists, the screen switches to edit mode and restores the signer fields, the period and
 * the scores. Otherwise a period is chosen from the list. All results are written directly into
 * the activity's fields and its binding.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import app.network.ApiClient
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity

class AssessmentLoader(
    private val activity: TeacherAssessStudentActivity
) {

    /**
     * Any exception other than cancellation from any of the three requests ends the load with a
     * toast. The progress bar is hidden either way.
     */
    suspend fun load() {
        try {
            loadAll()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the general catch below does not swallow it and
            // show it as an error toast.
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        } finally {
            activity.binding.progressBar.visibility = View.GONE
        }
    }

    private suspend fun loadAll() {
        val periodResponse = ApiClient.apiService().getPeriods()
        if (periodResponse.isSuccessful && periodResponse.body()?.success == true) {
            // The list is cleared only when the request succeeds, so a failed period request keeps
            // the previous items, and the period lookups below still use them.
            activity.itemList.clear()
            periodResponse.body()?.data?.let { activity.itemList.addAll(it) }
        }

        val studentAssessmentResponse = ApiClient.apiService().getStudentAssessment(activity.studentId)
        // A failed or unsuccessful response is treated the same as "no assessment", so the screen
        // falls through to the new-assessment path and shows no error.
        val studentAssessment = if (studentAssessmentResponse.isSuccessful &&
            studentAssessmentResponse.body()?.success == true) {
            studentAssessmentResponse.body()?.data
        } else {
            null
        }

        var periodResolved = false
        if (studentAssessment != null && studentAssessment.hasAssessment) {
            activity.isSubmitted = true
            activity.binding.cardEditModeBanner.visibility = View.VISIBLE
            activity.binding.btnSubmitAssessment.text = "Simpan Koreksi & Regenerate Sertifikat"

            // A null or blank signer value leaves whatever text the input already holds.
            if (!studentAssessment.dudiSignerName.isNullOrBlank()) {
                activity.binding.etDudiSupervisorName.setText(studentAssessment.dudiSignerName)
            }
            if (!studentAssessment.dudiSignerPosition.isNullOrBlank()) {
                activity.binding.etDudiSupervisorPosition.setText(studentAssessment.dudiSignerPosition)
            }

            // The saved period id is stored in assessmentId even when that id is missing from the
            // loaded list.
            studentAssessment.periodId?.let { existingPeriodId ->
                activity.assessmentId = existingPeriodId
                val existingPeriod = activity.itemList.find { it.id == existingPeriodId }
                if (existingPeriod != null) {
                    activity.binding.tvSelectedPeriodName.text = TeacherAssessStudentActivity.formatTitleWithRange(
                        activity,
                        existingPeriod.name,
                        existingPeriod.startDate,
                        existingPeriod.endDate
                    )
                } else {
                    // For a period that is not in the list, the title comes from the assessment's
                    // own period fields. For example, id 7 with a null periodName gives "Periode
                    // ID #7".
                    activity.binding.tvSelectedPeriodName.text = TeacherAssessStudentActivity.formatTitleWithRange(
                        activity,
                        studentAssessment.periodName ?: "Periode ID #$existingPeriodId",
                        studentAssessment.periodStartDate,
                        studentAssessment.periodEndDate
                    )
                }
                // This is set only when periodId is non-null, so an assessment with no period
                // still goes through the fallback selection below.
                periodResolved = true
            }

            // Stored scores are only refreshed when an assessment already exists
            activity.scoresById.clear()
            // If two scores share an indicatorId, the later entry overwrites the earlier one.
            studentAssessment.scores?.forEach { activity.scoresById[it.indicatorId] = it.score }
        }

        // The fallback order is the first active period, then the first period in the list, then a
        // fixed message when the list is empty.
        if (!periodResolved) {
            activity.itemList.find { it.isActive }?.let { activeItem ->
                activity.assessmentId = activeItem.id
                activity.binding.tvSelectedPeriodName.text = TeacherAssessStudentActivity.formatTitleWithRange(
                    activity,
                    activeItem.name,
                    activeItem.startDate,
                    activeItem.endDate
                )
            } ?: activity.itemList.firstOrNull()?.let { firstItem ->
                activity.assessmentId = firstItem.id
                activity.binding.tvSelectedPeriodName.text = TeacherAssessStudentActivity.formatTitleWithRange(
                    activity,
                    firstItem.name,
                    firstItem.startDate,
                    firstItem.endDate
                )
            } ?: run {
                activity.binding.tvSelectedPeriodName.text = "Belum ada periode PKL yang aktif"
            }
        }

        // A null data list renders as empty. A failed request renders nothing, so the indicators
        // already on screen stay.
        val indicatorResponse = ApiClient.apiService().getIndicators(null, activity.studentId)
        if (indicatorResponse.isSuccessful && indicatorResponse.body()?.success == true) {
            TeacherAssessStudentActivity.renderIndicators(activity, indicatorResponse.body()?.data ?: emptyList())
        }
    }
}
