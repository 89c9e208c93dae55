/*
 * Loads a student's daily journal history from the API and replaces the container's progress bar
 * with rows built in code. The class is invoked as a suspend function, and it touches views after
 * the request, so the caller's coroutine must resume where UI changes are allowed. Each journal
 * becomes a vertical block with a date and status header, the job title, up to three lines of
 * content, optional DUDI feedback and a divider. A failed response or exception shows fixed red
 * error text, and cancellation is rethrown. Repeated calls append rows again because the container
 * is never cleared.
 */
package app.teacher.async

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import app.network.ApiClient
import app.util.DateFormatter
import id.cyvilix.app.R
import id.cyvilix.app.data.model.StudentProfileData
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity
import kotlin.coroutines.cancellation.CancellationException

class StudentJournalsLoader(
    private val data: StudentProfileData,
    private val container: LinearLayout,
    private val progressBar: ProgressBar,
    private val activity: TeacherStudentsActivity
) {
    suspend operator fun invoke() {
        try {
            val response = ApiClient.getApiService().getTeacherStudentJournals(studentId = data.id)
            // The progress bar is removed as soon as the request returns, before success is
            // checked.
            container.removeView(progressBar)

            // The row list is built only when the response is HTTP 2xx and the body's success flag
            // is true. Any other response shows the error text.
            if (response.isSuccessful && response.body()?.success == true) {
                // Null data is treated as an empty list and shows the empty-history message.
                val journals = response.body()?.data ?: emptyList()
                if (journals.isEmpty()) {
                    val emptyTv = TextView(activity).apply {
                        text = "Belum ada riwayat jurnal harian."
                        setPadding(0, 16, 0, 16)
                        setTextColor(activity.getColor(R.color.text_secondary))
                    }
                    container.addView(emptyTv)
                } else {
                    journals.forEach { journal ->
                        val jView = LinearLayout(activity).apply {
                            orientation = LinearLayout.VERTICAL
                            setPadding(0, 12, 0, 12)
                        }

                        // The status is lowercased before matching, so "Revision" gives "📝 Perlu
                        // Revisi". A null or unrecognized status falls to the waiting-for-review
                        // label.
                        val statusLabel = when (journal.status?.lowercase()) {
                            "approved" -> "✅ Disetujui"
                            "rejected" -> "❌ Ditolak"
                            "revision" -> "📝 Perlu Revisi"
                            else -> "⏳ Menunggu Ulasan"
                        }

                        val jDate = DateFormatter.formatDateWithDay(journal.date)
                        val jHeader = TextView(activity).apply {
                            text = "📅 $jDate | $statusLabel"
                            setTypeface(null, Typeface.BOLD)
                            setTextColor(activity.getColor(R.color.navy_primary))
                            textSize = 13f
                        }

                        val jTitle = TextView(activity).apply {
                            // A null jobTitle or null content is shown as "-".
                            text = "Pekerjaan: ${journal.jobTitle ?: "-"}"
                            setTextColor(activity.getColor(R.color.blue_action))
                            textSize = 12f
                            setTypeface(null, Typeface.BOLD)
                        }

                        val jContent = TextView(activity).apply {
                            text = journal.content ?: "-"
                            setTextColor(activity.getColor(R.color.text_secondary))
                            textSize = 12f
                            // The content is cut to three lines so that long entries keep the list
                            // compact.
                            maxLines = 3
                        }

                        jView.addView(jHeader)
                        jView.addView(jTitle)
                        jView.addView(jContent)

                        // The feedback line is added only when dudiFeedback is neither null nor
                        // empty.
                        if (!journal.dudiFeedback.isNullOrEmpty()) {
                            val fbView = TextView(activity).apply {
                                text = "Feedback DUDI: ${journal.dudiFeedback}"
                                setTextColor(activity.getColor(R.color.teal_accent))
                                textSize = 11f
                            }
                            jView.addView(fbView)
                        }

                        val divider = View(activity).apply {
                            // A full-width divider one pixel high, with an 8px top margin, ends
                            // each journal block.
                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1).apply {
                                setMargins(0, 8, 0, 0)
                            }
                            setBackgroundColor(0xFFE2E8F0.toInt())
                        }
                        jView.addView(divider)
                        container.addView(jView)
                    }
                }
            } else {
                val errTv = TextView(activity).apply {
                    // This branch shows fixed text and does not parse a message from the server
                    // response.
                    text = "Gagal memuat riwayat jurnal."
                    setTextColor(activity.getColor(R.color.error_red))
                }
                container.addView(errTv)
            }
        } catch (e: CancellationException) {
            // The rethrow keeps coroutine cancellation working. It must come before the Exception
            // catch, which would otherwise catch CancellationException.
            throw e
        } catch (e: Exception) {
            // The progress bar is removed again because the request itself may have thrown before
            // the first removal.
            container.removeView(progressBar)
            val errTv = TextView(activity).apply {
                text = "Error: ${e.localizedMessage}"
                setTextColor(activity.getColor(R.color.error_red))
            }
            container.addView(errTv)
        }
    }
}
