package app.teacher.async

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import text.EditTextUtils
import id.cyvilix.app.data.model.AnnouncementData
import id.cyvilix.app.data.model.CustomAdData
import id.cyvilix.app.data.model.JournalData
import id.cyvilix.app.data.model.PaymentHistoryItemData
import id.cyvilix.app.data.model.TeacherPlaceDetailData
import id.cyvilix.app.data.model.TeacherTodayStudentItem
import id.cyvilix.app.databinding.DialogSelectSchoolBinding
import id.cyvilix.app.ui.student.StudentCreateJournalActivity
import id.cyvilix.app.ui.student.StudentMainActivity
import id.cyvilix.app.ui.teacher.TeacherMainActivity

import kotlin.jvm.internal.Ref.BooleanRef

/**
 * One click listener serves several actions. kind picks the action and fixes the runtime types
 * that target and payload must have. A mismatch throws ClassCastException on click, not at
 * construction.
 */
class ClickActionListener(
    private val target: Any,
    private val kind: Int,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind selects the action; the types of target and payload depend on it
        when (kind) {
            0 -> ((target as MixedItemAdapter).clickHandler)(payload as id.cyvilix.app.data.model.JournalData)
            1 -> {
                val ann = payload as id.cyvilix.app.data.model.AnnouncementData
                // Failures to start the view intent, such as no app handling the link, are
                // swallowed, so the click does nothing.
                try {
                    (target as TeacherMainActivity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ann.link)))
                } catch (_: Exception) {}
            }
            2 -> {
                // The flag is a shared BooleanRef, so setting element is visible to whoever holds
                // the same ref.
                val isManualCreationMode = target as BooleanRef
                val bindingDialog = payload as DialogSelectSchoolBinding
                // Switches the dialog to manual entry: shows the new-school form and hides the
                // search result, the not-found text and the toggle.
                isManualCreationMode.element = true
                bindingDialog.layoutNewSchoolForm.visibility = View.VISIBLE
                bindingDialog.cardSearchResult.visibility = View.GONE
                bindingDialog.tvSearchNotFound.visibility = View.GONE
                bindingDialog.btnToggleNewSchool.visibility = View.GONE
                
                val queryText = EditTextUtils.getString(bindingDialog.etSearchNpsn)
                // The search text prefills one field. "20512345" goes to the NPSN field and "SMK
                // 1" to the name field. all() is true for an empty string, so an empty query goes
                // to the NPSN field.
                if (queryText.all { it.isDigit() }) {
                    bindingDialog.etNewSchoolNpsn.setText(queryText)
                } else {
                    bindingDialog.etNewSchoolName.setText(queryText)
                }
            }
            3 -> {
                val item = target as TeacherTodayStudentItem
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call.
                try {
                    (payload as TeacherMainActivity).startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.phone}")))
                } catch (_: Exception) {}
            }
            4 -> {
                val ad = target as CustomAdData
                val adActivity = payload as TeacherMainActivity
                // A null or blank targetUrl makes the click do nothing.
                if (!ad.targetUrl.isNullOrBlank()) {
                    try {
                        adActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.targetUrl)))
                    } catch (_: Exception) { }
                }
            }
            5 -> ((target as TeacherListAdapter).onPlaceAction)(payload as id.cyvilix.app.data.model.TeacherPlaceDetailData)
            6 -> {
                val place = payload as id.cyvilix.app.data.model.TeacherPlaceDetailData
                val ctx = target as Context
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "Kode DUDI" is only the clip label. The copied text is uniqueCode.
                val clip = ClipData.newPlainText("Kode DUDI", place.uniqueCode)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(ctx, "Kode ${place.uniqueCode} disalin ke clipboard!", Toast.LENGTH_SHORT).show()
            }
            7 -> {
                val journal = payload as id.cyvilix.app.data.model.JournalData
                val ctx = target as Context
                val intent = Intent(ctx, StudentCreateJournalActivity::class.java).apply {
                    // Extras are keyed by these names. Renaming a key changes what the opened
                    // activity receives under it.
                    putExtra("journal_id", journal.id)
                    putExtra("job_title", journal.jobTitle)
                    putExtra("instructor_name", journal.instructorName)
                    putExtra("content", journal.content)
                    putExtra("dudi_feedback", journal.dudiFeedback)
                    putExtra("journal_date", journal.date)
                    // The photos extra is put only when there are photos, so its absence means
                    // none.
                    if (!journal.photos.isNullOrEmpty()) {
                        // putStringArrayListExtra needs an ArrayList, hence the conversion.
                        putStringArrayListExtra("photos", journal.photos.toCollection(java.util.ArrayList()))
                    }
                }
                ctx.startActivity(intent)
            }
            8 -> {
                val ann = payload as id.cyvilix.app.data.model.AnnouncementData
                try {
                    (target as StudentMainActivity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ann.link)))
                } catch (_: Exception) {}
            }
            9 -> {
                val ad = target as CustomAdData
                val adActivity = payload as StudentMainActivity
                if (!ad.targetUrl.isNullOrBlank()) {
                    try {
                        adActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.targetUrl)))
                    } catch (_: Exception) { }
                }
            }
            else -> ((target as MixedItemAdapter).clickHandler)(payload as id.cyvilix.app.data.model.PaymentHistoryItemData)
        }
    }
}
