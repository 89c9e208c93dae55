/*
 * Runs one of several actions for a tapped student card, chosen by kind, with the card's
 * StudentProfileData as the single argument of invoke. Kind 0 starts TeacherAssessStudentActivity
 * with the student's id and name. Kind 1 shows the activity's progress bar and launches
 * CertificateDownloader in the activity's lifecycle scope. Kind 2, kind 3 and any other value open
 * a dialog holding a spinner, then launch a loader coroutine that is handed the dialog's
 * container. Every branch returns Unit.INSTANCE.
 */
package app.teacher.async;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import id.cyvilix.app.data.model.StudentProfileData;
import id.cyvilix.app.databinding.ActivityTeacherStudentsBinding;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * <p> Menangani aksi pada kartu siswa di daftar siswa Guru; {@code kind} menentukan aksi yang dijalankan. </p>
 */
public final class StudentActionHandler extends Lambda implements Function1 {
    /**
     * 0 is assess, 1 is certificate, 2 is attendance history, 3 is journal history, and any other
     * value is monthly journal.
     */
    public final int kind;
    public final TeacherStudentsActivity activity;

    /**
     * @param activity instance aktif TeacherStudentsActivity
     * @param kind jenis aksi yang dijalankan
     */
    public StudentActionHandler(final TeacherStudentsActivity activity, final int kind) {
        // Arity 1 matches Function1: invoke takes exactly one argument, the student.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * @param obj data siswa pada kartu yang disentuh
     * @return konstanta Unit
     */
    @Override
    public final Object invoke(Object obj) {
        // obj is cast to StudentProfileData in every branch, so an argument of any other type
        // throws ClassCastException.
        final TeacherStudentsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // Membuka form penilaian akhir, membawa data siswa (id, name) via Intent extra
                StudentProfileData student = (StudentProfileData) obj;
                Intent intent = new Intent(activity, TeacherAssessStudentActivity.class);
                intent.putExtra("student_id", student.getId());
                String name = student.getName();
                // A null name is sent as "Siswa", so the assessment screen always receives a
                // non-null student_name extra.
                if (name == null) {
                    name = "Siswa";
                }
                intent.putExtra("student_name", name);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                StudentProfileData student = (StudentProfileData) obj;
                ActivityTeacherStudentsBinding binding = activity.binding;
                // The progress bar is shown before the launch, and nothing in this method hides it
                // again.
                binding.progressBar.setVisibility(View.VISIBLE);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CertificateDownloader(student, activity, null));
                return Unit.INSTANCE;
            }
            case 2: {
                StudentProfileData student = (StudentProfileData) obj;
                int stable = TeacherStudentsActivity.STABLE;
                // When the dialog opens, the spinner is the container's only child. These same
                // container and progress bar objects are passed to AttendanceHistoryLoader below.
                ProgressBar progressBar = new ProgressBar(activity);
                progressBar.setIndeterminate(true);
                LinearLayout container = new LinearLayout(activity);
                container.setOrientation(LinearLayout.VERTICAL);
                // Padding is in pixels: 40 on the left and right, 30 on top and 20 on the bottom.
                container.setPadding(40, 30, 40, 20);
                container.addView(progressBar);
                ScrollView scrollView = new ScrollView(activity);
                // The container is wrapped in a ScrollView, so content added to it later can
                // scroll inside the dialog.
                scrollView.addView(container);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                // Unlike case 0 there is no fallback here; a null name makes the title read
                // "Riwayat Presensi: null" through Java string concatenation.
                String title = "Riwayat Presensi: " + student.getName();
                builder.setTitle(title);
                builder.setView(scrollView);
                // A null listener makes this button only dismiss the dialog.
                builder.setPositiveButton("Tutup", null);
                // The dialog is created and shown before the launch, so it is already on screen
                // when the loader starts.
                builder.create().show();
                // Isi dialog dimuat secara asinkron; progress bar tampil sampai data tersedia
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttendanceHistoryLoader(student, container, progressBar, activity, null));
                return Unit.INSTANCE;
            }
            case 3: {
                StudentProfileData student = (StudentProfileData) obj;
                int stable = TeacherStudentsActivity.STABLE;
                ProgressBar progressBar = new ProgressBar(activity);
                progressBar.setIndeterminate(true);
                LinearLayout container = new LinearLayout(activity);
                container.setOrientation(LinearLayout.VERTICAL);
                container.setPadding(40, 30, 40, 20);
                container.addView(progressBar);
                ScrollView scrollView = new ScrollView(activity);
                scrollView.addView(container);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                String title = "Riwayat Jurnal: " + student.getName();
                builder.setTitle(title);
                builder.setView(scrollView);
                builder.setPositiveButton("Tutup", null);
                builder.create().show();
                // Same dialog shape as case 2, but JournalHistoryLoader receives the container and
                // spinner.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JournalHistoryLoader(student, container, progressBar, activity, null));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 3 lands here and opens the monthly journal dialog.
            default: {
                StudentProfileData student = (StudentProfileData) obj;
                int stable = TeacherStudentsActivity.STABLE;
                ProgressBar progressBar = new ProgressBar(activity);
                progressBar.setIndeterminate(true);
                LinearLayout container = new LinearLayout(activity);
                container.setOrientation(LinearLayout.VERTICAL);
                container.setPadding(40, 30, 40, 20);
                container.addView(progressBar);
                ScrollView scrollView = new ScrollView(activity);
                scrollView.addView(container);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                String title = "Jurnal Bulanan: " + student.getName();
                builder.setTitle(title);
                builder.setView(scrollView);
                builder.setPositiveButton("Tutup", null);
                builder.create().show();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MonthlyJournalLoader(student, container, progressBar, activity, null));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The certificate download in the launch shape case 1 starts it in (the last constructor argument
     * is the compiled continuation, unused): it runs the CertificateDownloader object's download.
     */
    static final class CertificateDownloader implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
        private final StudentProfileData student;
        private final TeacherStudentsActivity activity;

        /**
         * The continuation argument is not stored; only the student and activity are kept.
         */
        CertificateDownloader(StudentProfileData student, TeacherStudentsActivity activity, kotlin.coroutines.Continuation<?> continuation) {
            this.student = student;
            this.activity = activity;
        }

        @Override
        public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
            // Delegates to the CertificateDownloader singleton in this package, passing the stored
            // student and activity with the continuation given to invoke. Its result is returned
            // unchanged.
            return app.teacher.async.CertificateDownloader.INSTANCE.download(student, activity, continuation);
        }
    }
}
