/*
 * Fetches one student's attendance records and builds a row for each directly into the given
 * LinearLayout, in place of the loading ProgressBar. The caller supplies a container that already
 * holds loadingAtt. Once the request returns or throws, the loader removes it and appends one of
 * three things: a vertical block per record, a single empty-history message, or an error line.
 * Views are only ever appended, never cleared, so calling this twice on the same container stacks
 * the results.
 */
package app.teacher.async

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.util.DateFormatter
import id.cyvilix.app.R
import id.cyvilix.app.data.model.StudentProfileData
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

object AttendanceLoader {
    suspend fun load(
        s: StudentProfileData, att: LinearLayout,
        loadingAtt: ProgressBar, activity: TeacherStudentsActivity
    ) {
        try {
            val api = ApiClient.apiService()
            // Only the student id filter is set; the first two query arguments are passed as null.
            val res = api.getTeacherAttendances(null, null, s.id)
            // The spinner is removed before the result is checked, so it disappears on success,
            // empty and failure alike; if the coroutine is cancelled during the request, it stays.
            att.removeView(loadingAtt)
            // HTTP success and the body's own success flag must both hold; a 2xx reply whose
            // success is false or missing takes the failure branch.
            if (res.isSuccessful && res.body()?.success == true) {
                // A null data list is treated as empty, which leads to the empty-history message.
                val records = res.body()?.data ?: emptyList()
                if (records.isNotEmpty()) {
                    for (rec in records) {
                        val itemLayout = LinearLayout(activity).apply {
                            orientation = LinearLayout.VERTICAL
                            // Padding and margin values here are raw pixels, not dp.
                            setPadding(0, 12, 0, 12)
                        }
                        val tvDate = TextView(activity).apply {
                            text = "📅 ${DateFormatter.formatDateWithDay(rec.date)}"
                            setTypeface(null, android.graphics.Typeface.BOLD)
                            setTextColor(activity.getColor(R.color.primary))
                            textSize = 13f
                        }
                        // Status is lowercased before matching, so any casing works. "terlambat"
                        // is shown the same as "hadir", unknown values are shown verbatim, and a
                        // null status shows "-".
                        val statusRaw = when (rec.status?.lowercase()) {
                            "hadir" -> "🟢 Hadir"; "izin" -> "🔵 Izin"
                            "sakit" -> "🟡 Sakit"; "alpa" -> "🔴 Alpa"
                            "terlambat" -> "🟢 Hadir"
                            else -> rec.status ?: "-"
                        }
                        // A missing check-in time shows "-" without calling the formatter.
                        val jam = rec.checkInTime?.let { DateFormatter.formatTimeWithZone(it) } ?: "-"
                        val tvStatus = TextView(activity).apply {
                            text = "Status: $statusRaw • Jam Masuk: $jam"
                            setTextColor(activity.getColor(R.color.text_muted))
                            textSize = 12f
                        }
                        itemLayout.addView(tvDate)
                        itemLayout.addView(tvStatus)

                        // Divider
                        val divider = View(activity).apply {
                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
                            (layoutParams as LinearLayout.LayoutParams).setMargins(0, 8, 0, 0)
                            // The hex literal is outside Int range, so Kotlin types it as Long;
                            // toInt() keeps the low 32 bits, giving the ARGB Int that
                            // setBackgroundColor takes.
                            setBackgroundColor(0xFFE2E8F0.toInt())
                        }
                        itemLayout.addView(divider)
                        // Blocks are appended in the order the API returned them, each ending with
                        // its divider.
                        att.addView(itemLayout)
                    }
                } else {
                    att.addView(TextView(activity).apply {
                        text = "Belum ada riwayat kehadiran."; setPadding(0, 16, 0, 16)
                        setTextColor(activity.getColor(R.color.text_muted))
                    })
                }
            } else {
                att.addView(TextView(activity).apply {
                    text = "Gagal memuat riwayat presensi."; setTextColor(activity.getColor(R.color.red_500))
                })
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates; the generic catch below would
            // otherwise swallow it.
            throw e
        } catch (e: Exception) {
            // An exception from the request skips the removal above, so the spinner is removed
            // here as well.
            att.removeView(loadingAtt)
            att.addView(TextView(activity).apply {
                text = "Error: ${e.localizedMessage}"; setTextColor(activity.getColor(R.color.red_500))
            })
        }
    }
}
