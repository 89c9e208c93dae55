/*
 * Routes taps on the teacher home screen to their actions by the number fixed at construction.
 * Most numbers open another teacher screen through an explicit Intent, some adding a filter extra.
 * Others open the website, show the school selection dialog, launch the image picker held by
 * TeacherMainActivity, or ask for sign-out confirmation in a dialog. Any number outside 0 to 15
 * shares a promotional text through the system chooser.
 */
package app.teacher.async;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import id.cyvilix.app.ui.profile.ProfileActivity;
import id.cyvilix.app.ui.teacher.TeacherJournalsActivity;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;
import id.cyvilix.app.ui.teacher.TeacherPlacesActivity;
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity;
import id.cyvilix.app.ui.teacher.TeacherWalletActivity;

public final class TeacherMenuClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Values outside 0 to 15 fall to the share action.
     */
    public final int action;
    public final TeacherMainActivity activity;

    public TeacherMenuClickListener(TeacherMainActivity teacherMainActivity, int i) {
        this.action = i;
        this.activity = teacherMainActivity;
    }

    @Override
    public final void onClick(View view) {
        TeacherMainActivity teacherMainActivity = this.activity;
        switch (action) {
            case 0:
                int i = TeacherMainActivity.STATE_NONE;
                // Opens the site with an implicit VIEW intent. Unlike case 10, this call is not
                // inside try, so an exception from startActivity reaches the caller.
                teacherMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://edutrack.example")));
                break;
            case 1:
                int i2 = TeacherMainActivity.STATE_NONE;
                teacherMainActivity.startActivity(new Intent(teacherMainActivity, (Class<?>) TeacherWalletActivity.class));
                break;
            case 2:
                int i3 = TeacherMainActivity.STATE_NONE;
                teacherMainActivity.startActivity(new Intent(teacherMainActivity, (Class<?>) TeacherPlacesActivity.class));
                break;
            case 3:
                int i4 = TeacherMainActivity.STATE_NONE;
                teacherMainActivity.startActivity(new Intent(teacherMainActivity, (Class<?>) TeacherPeriodsActivity.class));
                break;
            case 4:
                int i5 = TeacherMainActivity.STATE_NONE;
                // Cases 4 and 5 both show the same school selection dialog.
                teacherMainActivity.showSchoolSelectionDialog();
                break;
            case 5:
                int i6 = TeacherMainActivity.STATE_NONE;
                teacherMainActivity.showSchoolSelectionDialog();
                break;
            case 6:
                int i7 = TeacherMainActivity.STATE_NONE;
                teacherMainActivity.startActivity(new Intent(teacherMainActivity, (Class<?>) TeacherStudentsActivity.class));
                break;
            case 7:
                int i8 = TeacherMainActivity.STATE_NONE;
                Intent intent = new Intent(teacherMainActivity, (Class<?>) TeacherStudentsActivity.class);
                // Cases 7 to 9 open the student list with the filter extra set to all, active or
                // completed. Case 6 opens it with no extra.
                intent.putExtra("filter", "all");
                teacherMainActivity.startActivity(intent);
                break;
            case 8:
                int i9 = TeacherMainActivity.STATE_NONE;
                Intent intent2 = new Intent(teacherMainActivity, (Class<?>) TeacherStudentsActivity.class);
                intent2.putExtra("filter", "active");
                teacherMainActivity.startActivity(intent2);
                break;
            case 9:
                int i10 = TeacherMainActivity.STATE_NONE;
                Intent intent3 = new Intent(teacherMainActivity, (Class<?>) TeacherStudentsActivity.class);
                intent3.putExtra("filter", "completed");
                teacherMainActivity.startActivity(intent3);
                break;
            case 10:
                int i11 = TeacherMainActivity.STATE_NONE;
                try {
                    teacherMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://edutrack.example")));
                    break;
                } catch (Exception unused) {
                    break;
                }
            case 11:
                int i12 = TeacherMainActivity.STATE_NONE;
                teacherMainActivity.schoolLauncher.launch("image/*");
                break;
            case 12:
                int i13 = TeacherMainActivity.STATE_NONE;
                teacherMainActivity.startActivity(new Intent(teacherMainActivity, (Class<?>) TeacherJournalsActivity.class));
                break;
            case 13:
                int i14 = TeacherMainActivity.STATE_NONE;
                Intent intent4 = new Intent(teacherMainActivity, (Class<?>) TeacherJournalsActivity.class);
                // Opens journals filtered to pending. Case 12 opens them with no filter.
                intent4.putExtra("filter", "pending");
                teacherMainActivity.startActivity(intent4);
                break;
            case 14:
                int i15 = TeacherMainActivity.STATE_NONE;
                teacherMainActivity.startActivity(new Intent(teacherMainActivity, (Class<?>) ProfileActivity.class));
                break;
            case 15:
                int i16 = TeacherMainActivity.STATE_NONE;
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(teacherMainActivity);
                alertDialogBuilder.setTitle("Keluar Aplikasi");
                alertDialogBuilder.setMessage("Apakah Anda yakin ingin keluar dari akun Guru?");
                // Only the positive button runs ActivityFinishDialogListener with this activity
                // and 1. Batal has a null listener, so it just dismisses the dialog.
                alertDialogBuilder.setPositiveButton("Ya, Keluar", new ActivityFinishDialogListener(teacherMainActivity, 1));
                alertDialogBuilder.setNegativeButton("Batal", null);
                alertDialogBuilder.show();
                break;
            default:
                int i17 = TeacherMainActivity.STATE_NONE;
                Intent intent5 = new Intent("android.intent.action.SEND");
                intent5.setType("text/plain");
                intent5.putExtra("android.intent.extra.TEXT", "Aplikasi EduTrack Mobile - Permudah Manajemen Presensi & Jurnal PKL Siswa SMK. Kunjungi website resmi: https://edutrack.example");
                // ACTION_SEND with plain text in EXTRA_TEXT, wrapped in a chooser so the user
                // picks the target app on each share.
                teacherMainActivity.startActivity(Intent.createChooser(intent5, "Bagikan EduTrack"));
                break;
        }
    }
}
