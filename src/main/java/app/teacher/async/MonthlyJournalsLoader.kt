/*
 * Loads a student's monthly journal periods from the API and builds the list in code inside a
 * container that starts out holding a progress bar. The class is called as a suspend function, and
 * it changes views after the request returns, so the caller's coroutine must resume on a thread
 * that may touch the UI. On success each month gets a header, a status line and, when a PDF
 * exists, a download button. A failed response shows the parsed server message, and a thrown
 * exception shows its message. Cancellation is passed on. Nothing clears earlier rows, so invoking
 * the loader twice appends the list a second time.
 */
package app.teacher.async

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.coroutines.cancellation.CancellationException

import com.google.android.material.button.MaterialButton

import app.image.ApiErrorParser
import app.network.ApiClient
import app.util.DateFormatter
import id.cyvilix.app.R
import id.cyvilix.app.data.model.MonthlyJournalMonthItem
import id.cyvilix.app.data.model.StudentProfileData
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity

class MonthlyJournalsLoader(
    private val data: StudentProfileData,
    private val container: LinearLayout,
    private val progressBar: ProgressBar,
    private val activity: TeacherStudentsActivity
) {
    suspend operator fun invoke() {
        try {
            val response = ApiClient.getApiService().getTeacherStudentMonthlyJournals(studentId = data.id)
            // The progress bar is removed before the response is checked, so it disappears
            // whatever the outcome.
            container.removeView(progressBar)

            // Both an HTTP 2xx status and a body whose success flag is true are needed. A 200
            // response with success false goes to the error branch.
            if (response.isSuccessful && response.body()?.success == true) {
                val monthlyData = response.body()?.data
                // A null body, null data or null months list is shown as the empty state.
                val months: List<MonthlyJournalMonthItem> = monthlyData?.months ?: emptyList()
                if (months.isEmpty()) {
                    container.addView(TextView(activity).apply {
                        text = "Belum ada periode jurnal bulanan yang tersedia."
                        setPadding(0, 16, 0, 16)
                        setTextColor(activity.getColor(R.color.text_secondary))
                    })
                } else {
                    val instructionTv = TextView(activity).apply {
                        text = "Daftar berkas PDF jurnal bulanan siswa:"
                        setPadding(0, 0, 0, 12)
                        setTextColor(activity.getColor(R.color.text_secondary))
                        textSize = 12f
                    }
                    container.addView(instructionTv)

                    months.forEach { item ->
                        val mView = LinearLayout(activity).apply {
                            orientation = LinearLayout.VERTICAL
                            setPadding(0, 12, 0, 12)
                        }

                        val monthName = item.monthName
                        val monthHeader = TextView(activity).apply {
                            text = "📑 $monthName"
                            setTypeface(null, Typeface.BOLD)
                            setTextColor(activity.getColor(R.color.navy_primary))
                            textSize = 14f
                        }
                        mView.addView(monthHeader)

                        // Whether pdfUrl is present decides generated or pending. A null or ""
                        // pdfUrl gives the pending status without a button.
                        if (!item.pdfUrl.isNullOrEmpty()) {
                            // A missing generatedAt shows "-" in place of a formatted date.
                            val generatedDate = if (!item.generatedAt.isNullOrEmpty()) DateFormatter.formatDateLong(item.generatedAt) else "-"
                            val statusTv = TextView(activity).apply {
                                text = "Status: ✅ Sudah digenerate oleh siswa (Tgl: $generatedDate)"
                                setTextColor(activity.getColor(R.color.green_success))
                                textSize = 12f
                                setPadding(0, 4, 0, 8)
                            }
                            mView.addView(statusTv)

                            val downloadBtn = MaterialButton(activity, null).apply {
                                text = "📥 Unduh Jurnal PDF"
                                textSize = 12f
                                // The 8dp radius is converted to pixels: at a density of 2.75 this
                                // gives 22.0, which toInt() keeps as 22.
                                cornerRadius = (8 * resources.displayMetrics.density).toInt()
                                setBackgroundColor(activity.getColor(R.color.blue_action))
                                setTextColor(Color.WHITE)
                                // The click handler receives the month item, the student profile
                                // and the activity, with kind 1.
                                setOnClickListener(ItemActionListener(item, data, activity, 1))
                            }
                            mView.addView(downloadBtn)
                        } else {
                            val statusTv = TextView(activity).apply {
                                // The server's statusMessage is preferred, and the fixed pending
                                // text is used only when it is null.
                                val pendingMsg = item.statusMessage ?: "Siswa belum men-generate jurnal bulanan untuk periode ini."
                                text = "Status: ⏳ $pendingMsg"
                                setTextColor(activity.getColor(R.color.text_secondary))
                                textSize = 12f
                                setPadding(0, 4, 0, 0)
                            }
                            mView.addView(statusTv)
                        }

                        val divider = View(activity).apply {
                            // A full-width divider one pixel high, with a 12px top margin,
                            // separates month rows.
                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1).apply {
                                setMargins(0, 12, 0, 0)
                            }
                            setBackgroundColor(0xFFE2E8F0.toInt())
                        }
                        mView.addView(divider)
                        container.addView(mView)
                    }
                }
            } else {
                val errTextView = TextView(activity).apply {
                    // The parser's message is shown when it finds one, and the fixed fallback text
                    // is used when it returns null.
                    val customErr = ApiErrorParser.extractErrorMessage(response)
                    text = customErr ?: "Gagal memuat daftar jurnal bulanan siswa."
                    setTextColor(activity.getColor(R.color.error_red))
                }
                container.addView(errTextView)
            }
        } catch (e: CancellationException) {
            // CancellationException is rethrown so that coroutine cancellation keeps propagating
            // instead of being shown as error text. This catch must come before the Exception
            // catch because CancellationException is an Exception subclass.
            throw e
        } catch (e: Exception) {
            // The progress bar is removed here as well because the exception may be thrown by the
            // request, before the earlier removal ran. Removing a view that is no longer a child
            // does nothing.
            container.removeView(progressBar)
            val errTextView = TextView(activity).apply {
                text = "Error: ${e.localizedMessage}"
                setTextColor(activity.getColor(R.color.error_red))
            }
            container.addView(errTextView)
        }
    }
}
