/*
 * Dispatches every dashboard button through one View.OnClickListener, with the index fixed at
 * construction choosing the action. Indexes 0 to 14 each map to a screen, dialog, picker or
 * intent, and any other value opens a web page. The permit and journal actions read the activity's
 * dashboardData, filled by LoadStudentDashboard. A null dashboardData counts as having no
 * placement, so before the first successful load both actions only prompt to join a place. The
 * journal action checks placement, subscription, today's attendance and today's journal in that
 * order.
 */
package app.attendance.checkout

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import id.cyvilix.app.ui.profile.ProfileActivity
import id.cyvilix.app.ui.student.StudentAttendanceHistoryActivity
import id.cyvilix.app.ui.student.StudentCertificateActivity
import id.cyvilix.app.ui.student.StudentCreateJournalActivity
import id.cyvilix.app.ui.student.StudentJoinPlaceActivity
import id.cyvilix.app.ui.student.StudentJournalsActivity
import id.cyvilix.app.ui.student.StudentMainActivity
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity
import id.cyvilix.app.ui.student.StudentPermitActivity

// One listener for all dashboard actions; index selects the action.
@Suppress("MaxLineLength")
internal class StudentMainClickListener(
    private val activity: StudentMainActivity,
    private val index: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so behaviour depends only on the index given to the
     * constructor.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.startActivity(Intent(activity, StudentJoinPlaceActivity::class.java))
            // Indexes 1 and 2 differ only in the flag passed to openAttendance.
            1 -> activity.openAttendance(true)
            2 -> activity.openAttendance(false)
            3 -> {
                // A null dashboardData or a null pklPlace both lead to the join-place dialog.
                if (activity.dashboardData?.pklPlace == null) {
                    activity.showJoinPlaceDialog()
                } else if (!activity.hasAttendanceAccess()) {
                    activity.showSubscriptionDialog("pengajuan izin atau sakit")
                } else {
                    val intent = Intent(activity, StudentPermitActivity::class.java)
                    // Launched through attendanceResultLauncher rather than startActivity, so the
                    // activity receives the result of this screen.
                    activity.attendanceResultLauncher.launch(intent)
                }
            }
            // The journal action uses its own subscription test instead of hasAttendanceAccess,
            // which gates the permit action.
            4 -> {
                if (activity.dashboardData?.pklPlace == null) {
                    activity.showJoinPlaceDialog()
                } else if (activity.dashboardData?.subscription == null ||
                    (
                        !activity.dashboardData!!.subscription!!.isActive &&
                            (
                                activity.isSubscriptionExpired() ||
                                    activity.dashboardData!!.subscription!!.trialJournalRemaining <= 0
                                )
                        )
                ) {
                    // Blocked when there is no subscription, or when it is inactive and either
                    // expired or out of trial journals. For example, an inactive, unexpired
                    // subscription with trialJournalRemaining 2 passes, while one with 0 is
                    // blocked. An active subscription always passes. The !! reads run only after
                    // the null test has short-circuited.
                    activity.showSubscriptionDialog("pengisian jurnal harian")
                } else {
                    val attendance = activity.dashboardData?.todayStatus?.attendance
                    // A null attendance means no check-in is recorded for today; the dialog offers
                    // to open the check-in flow.
                    if (attendance == null) {
                        MaterialAlertDialogBuilder(activity)
                            .setTitle("Absensi Masuk Diperlukan")
                            .setMessage("Anda harus melakukan absensi masuk terlebih dahulu sebelum dapat mengisi jurnal harian.")
                            .setPositiveButton("Absen Masuk Sekarang") { _, _ ->
                                activity.openAttendance(true)
                            }
                            .setNegativeButton("Batal", null)
                            .show()
                    } else {
                        // The status is lowercased before comparison, so "Hadir" and "HADIR" both
                        // pass. Any other value, including a null status on a non-null attendance,
                        // is rejected.
                        val statusPresensi = activity.dashboardData?.todayStatus?.attendance?.status?.lowercase()
                        if (statusPresensi != "hadir") {
                            val displayStatus = activity.dashboardData?.todayStatus?.attendance?.status ?: "Tidak Hadir"
                            // Only the first letter is raised for display; for example, a status
                            // of "izin" appears as "Izin".
                            val capitalizedStatus = displayStatus.replaceFirstChar { it.uppercase() }
                            MaterialAlertDialogBuilder(activity)
                                .setTitle("Pengisian Jurnal Ditolak")
                                .setMessage("Pengisian jurnal harian hanya diperbolehkan jika status presensi Anda adalah Hadir.\n\nStatus presensi hari ini: $capitalizedStatus.")
                                .setPositiveButton("Mengerti", null)
                                .show()
                        } else {
                            // Allows one journal per day: if today's journal exists, the dialog
                            // points to the journal list via toggleJournals instead of creating
                            // another.
                            val todayJournal = activity.dashboardData?.todayStatus?.journal
                            if (todayJournal == null) {
                                val intent = Intent(activity, StudentCreateJournalActivity::class.java)
                                activity.attendanceResultLauncher.launch(intent)
                            } else {
                                MaterialAlertDialogBuilder(activity)
                                    .setTitle("Jurnal Hari Ini Sudah Dibuat")
                                    .setMessage("Anda sudah membuat jurnal hari ini. Silakan buka daftar jurnal untuk melihat atau mengedit.")
                                    .setPositiveButton("Lihat Daftar Jurnal") { _, _ ->
                                        activity.toggleJournals()
                                    }
                                    .setNegativeButton("Tutup", null)
                                    .show()
                            }
                        }
                    }
                }
            }
            // Opens StudentJournalsActivity, the screen whose pages LoadJournalsPage fills.
            5 -> activity.startActivity(Intent(activity, StudentJournalsActivity::class.java))
            6 -> activity.startActivity(Intent(activity, StudentAttendanceHistoryActivity::class.java))
            7 -> {
                // Indexes 7 and 12 open the same monthly journals screen.
                val intent = Intent(activity, StudentMonthlyJournalsActivity::class.java)
                activity.startActivity(intent)
            }
            8 -> activity.startActivity(Intent(activity, ProfileActivity::class.java))
            // The MIME filter limits the picker to images, and the chosen item goes to the
            // callback registered with avatarPickerLauncher.
            9 -> activity.avatarPickerLauncher.launch("image/*")
            10 -> {
                // An ACTION_VIEW intent may have no app to handle it; any exception from starting
                // it is swallowed, so the tap simply does nothing.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example")))
                } catch (_: Exception) {}
            }
            11 -> activity.startActivity(Intent(activity, StudentCertificateActivity::class.java))
            12 -> {
                val intent = Intent(activity, StudentMonthlyJournalsActivity::class.java)
                activity.startActivity(intent)
            }
            13 -> {
                // Logout runs only from the dialog's positive button, and Batal only dismisses the
                // dialog.
                MaterialAlertDialogBuilder(activity)
                    .setTitle("Keluar Akun")
                    .setMessage("Apakah Anda yakin ingin keluar dari akun Siswa?")
                    .setPositiveButton("Ya, Keluar") { _, _ ->
                        activity.performLogout()
                    }
                    .setNegativeButton("Batal", null)
                    .show()
            }
            14 -> {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Aplikasi CYVILIX Mobile - Permudah Presensi & Jurnal PKL Siswa SMK. Kunjungi website resmi: https://portal.example"
                    )
                }
                // The chooser lets the user pick any app that accepts plain text.
                activity.startActivity(Intent.createChooser(shareIntent, "Bagikan CYVILIX"))
            }
            else -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example")))
        }
    }
}
