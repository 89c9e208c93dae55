/*
 * Receives the outcome of a CameraX capture on the check-out screen. On success it runs a
 * CheckOutUploadJob for the file given at construction as a coroutine in the activity's lifecycle
 * scope, so the job is cancelled if the activity is destroyed. On failure it restores the controls
 * and shows the error message in a short toast.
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

import id.cyvilix.app.databinding.ActivityStudentCheckOutBinding;
import id.cyvilix.app.ui.student.StudentCheckOutActivity;

import java.io.File;

public final class CheckOutPhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final StudentCheckOutActivity activity;
    public final File photoFile;
    public CheckOutPhotoCaptureCallback(final StudentCheckOutActivity activity, final File photoFile) {
        this.activity = activity;
        this.photoFile = photoFile;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output) {
        StudentCheckOutActivity studentCheckOutActivity = this.activity;
        File photoFile = this.photoFile;

        // The output results are not read. The job gets the file kept from construction, and the
        // activity whose lifecycle bounds the coroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(studentCheckOutActivity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> new CheckOutUploadJob(studentCheckOutActivity, photoFile).invoke(cont));
    }

    @Override
    public void onError(ImageCaptureException exc) {
        StudentCheckOutActivity studentCheckOutActivity = this.activity;

        ActivityStudentCheckOutBinding activityStudentCheckOutBinding =
                studentCheckOutActivity.binding;

        // Hiding the progress bar, re-enabling the button and clearing isCapturing together let
        // the user start another capture.
        activityStudentCheckOutBinding.progressBar.setVisibility(View.GONE);
        studentCheckOutActivity.binding.btnCaptureAttendance.setEnabled(true);
        studentCheckOutActivity.isCapturing = false;
        Toast.makeText(
                        studentCheckOutActivity,
                        "Gagal mengambil foto: " + exc.getMessage(),
                        Toast.LENGTH_SHORT)
                .show();
    }
}
