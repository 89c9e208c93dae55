/*
 * Serves as both a swipe-to-refresh listener and an activity-result callback for several student
 * screens, with the action code choosing the branch and the cast applied to the held activity. A
 * refresh reloads the history (code 0), reloads the journals with argument 1 (code 3), or reloads
 * the monthly journals for any other code. A result carries either the check-out screen's camera
 * and location permission answers (code 1) or, for any other code, the image URIs picked on the
 * journal form. A code that does not match the activity's real class throws ClassCastException at
 * the cast.
 */
package app.attendance.checkout;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.util.concurrent.ListenableFuture;

import app.image.ImageUtils;
import app.tasks.TaskRunnable;

import id.cyvilix.app.ui.student.StudentAttendanceHistoryActivity;
import id.cyvilix.app.ui.student.StudentCheckOutActivity;
import id.cyvilix.app.ui.student.StudentCreateJournalActivity;
import id.cyvilix.app.ui.student.StudentJournalsActivity;
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StudentActivityCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {

    public final int action;
    /**
     * Held as the common base type, and each branch casts it to the screen its action code belongs
     * to.
     */
    public final AppCompatActivity activity;

    public StudentActivityCallback(final AppCompatActivity target, int action) {
        this.action = action;
        this.activity = target;
    }

    @Override
    public final void onRefresh() {
        switch (action) {
            case 0: {
                ((StudentAttendanceHistoryActivity) this.activity).loadHistory();
                return;
            }
            case 3: {
                ((StudentJournalsActivity) this.activity).loadJournals(1);
                return;
            }
            default: {
                ((StudentMonthlyJournalsActivity) this.activity).loadMonthlyJournals();
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {

        switch (this.action) {
            case 1: {
                // The result of a multiple-permission request maps each permission name to whether
                // it was granted.
                Map<String, Boolean> map = (Map<String, Boolean>) obj;

                StudentCheckOutActivity studentCheckOutActivity = (StudentCheckOutActivity) this.activity;

                // Comparing with areEqual treats a missing entry (null) as not granted.
                boolean cameraGranted =
                        Intrinsics.areEqual(map.get("android.permission.CAMERA"), true);

                boolean locationGranted =
                        Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), true);

                // Both permissions are required. Denying either shows a long toast and closes the
                // check-out screen.
                if (!cameraGranted || !locationGranted) {
                    Toast.makeText(
                                    studentCheckOutActivity,
                                    "Izin Kamera dan Lokasi GPS wajib diizinkan untuk presensi pulang.",
                                    Toast.LENGTH_LONG)
                            .show();
                    studentCheckOutActivity.finish();
                    return;
                }
                // Getting the camera provider is asynchronous. The TaskRunnable with code 23 runs
                // on the main thread once the future completes, while the location refresh starts
                // at once.
                ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(studentCheckOutActivity);
                providerFuture.addListener(new TaskRunnable(providerFuture, 23, studentCheckOutActivity),
                        ContextCompat.getMainExecutor(studentCheckOutActivity));
                studentCheckOutActivity.refreshLocation();
                return;
            }
            default: {
                // The picker result is a list of chosen URIs, which may be empty.
                List<Uri> uris = (List<Uri>) obj;

                StudentCreateJournalActivity studentCreateJournalActivity = (StudentCreateJournalActivity) this.activity;

                // An empty selection skips the preview update entirely.
                if (!uris.isEmpty()) {
                    for (Uri uri : uris) {

                        // Example: with 2 photos held and 3 URIs picked, the first is saved, the
                        // second hits the cap, shows the limit toast and ends the loop, and the
                        // third is never read.
                        if (studentCreateJournalActivity.photoFiles.size() < 3) {
                            try {
                                studentCreateJournalActivity.photoFiles.add(
                                        ImageUtils.saveUriAsImageFile(
                                                studentCreateJournalActivity,
                                                uri,
                                                40960L));
                            } catch (Exception exception) {
                                Toast.makeText(
                                                studentCreateJournalActivity,
                                                "Gagal memproses gambar: " + exception.getMessage(),
                                                Toast.LENGTH_SHORT)
                                        .show();
                            }
                            continue;
                        }

                        Toast.makeText(
                                        studentCreateJournalActivity,
                                        "Maksimal 3 foto dokumentasi yang dapat dipilih.",
                                        Toast.LENGTH_SHORT)
                                .show();
                        break;
                    }
                    // Previews refresh once after the loop, which covers both added images and an
                    // early stop at the cap.
                    studentCreateJournalActivity.updatePhotoPreviews();
                }
                return;
            }
        }
    }
}
