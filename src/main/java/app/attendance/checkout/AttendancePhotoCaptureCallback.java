/*
 * Receives the outcome of a CameraX capture on the attendance screen. On success it runs an
 * AttendanceCaptureTask for the file given at construction as a coroutine in the activity's
 * lifecycle scope, so the work is cancelled if the activity is destroyed. On failure it restores
 * the screen's controls and reports the error in a short toast.
 */
package app.attendance.checkout;

import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import id.cyvilix.app.databinding.ActivityStudentAttendanceBinding;
import id.cyvilix.app.ui.student.StudentAttendanceActivity;

import java.io.File;

public final class AttendancePhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final StudentAttendanceActivity activity;
    public final File photoFile;
    public AttendancePhotoCaptureCallback(final StudentAttendanceActivity activity, final File photoFile) {
        this.activity = activity;
        this.photoFile = photoFile;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output) {
        StudentAttendanceActivity studentAttendanceActivity = this.activity;
        File photoFile = this.photoFile;

        // The output results are not read. The task receives the file kept from construction,
        // together with the activity whose lifecycle bounds the coroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(studentAttendanceActivity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> new AttendanceCaptureTask(studentAttendanceActivity, photoFile).invoke(cont));
    }

    @Override
    public void onError(ImageCaptureException exc) {
        StudentAttendanceActivity studentAttendanceActivity = this.activity;

        ActivityStudentAttendanceBinding activityStudentAttendanceBinding =
                studentAttendanceActivity.binding;

        // Hiding the progress bar, re-enabling the button and clearing isCapturing together return
        // the screen to a state where the user can try again.
        activityStudentAttendanceBinding.progressBar.setVisibility(View.GONE);
        studentAttendanceActivity.binding.btnCaptureAttendance.setEnabled(true);
        studentAttendanceActivity.isCapturing = false;
        Toast.makeText(
                        studentAttendanceActivity, "Gagal mengambil foto: " + exc.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }
}
