/*
 * Runs a student check-in that pairs a camera photo with a GPS check against a target place given
 * in intent extras. onCreate reads the place and checks camera and fine-location permissions. With
 * both granted it starts the camera provider and a location refresh; otherwise it asks through
 * permissionLauncher, whose result goes to MultiCallback. refreshLocation runs
 * StudentAttendanceLoader in the lifecycle scope, and capturePhoto saves a JPEG to the external
 * cache for AttendancePhotoCaptureCallback. Flow state such as withinRadius, imageCapture, the
 * step and the counters lives in public fields, and resetFaceVerification returns the step and
 * counters to their starting values.
 */
package id.cyvilix.app.ui.student;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.camera.lifecycle.ProcessCameraProvider;

import id.cyvilix.app.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;


import com.google.common.util.concurrent.ListenableFuture;

import id.cyvilix.app.databinding.ActivityStudentAttendanceBinding;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.tasks.TaskRunnable;

import app.teacher.async.MultiCallback;

import app.attendance.checkout.AttendanceDialogListener;
import app.attendance.checkout.AttendancePhotoCaptureCallback;
import app.attendance.checkout.StudentAttendanceLoader;

public final class StudentAttendanceActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ActivityStudentAttendanceBinding binding;
    /**
     * Stays null until assigned outside onCreate; capturePhoto returns without doing anything
     * while it is null.
     */
    public ImageCapture imageCapture;
    /**
     * Single-thread executor created in onCreate and shut down in onDestroy.
     */
    public ExecutorService cameraExecutor;

    // Place information passed in the intent
    public String placeName;
    /**
     * Missing extras leave both coordinates at 0.0. capturePhoto treats a latitude of 0.0 as
     * having no target, so the radius check is skipped.
     */
    public double placeLatitude;
    public double placeLongitude;
    /**
     * 50 is also the default used when the intent has no "place_radius" extra.
     */
    public int placeRadius = 50;

    /**
     * Gates capturePhoto: while false and a target latitude exists, capture is refused with a
     * toast.
     */
    public boolean withinRadius = false;
    public Location lastLocation = null;
    /**
     * Set before takePicture starts, so repeated taps return early instead of starting a second
     * capture.
     */
    public boolean isCapturing = false;
    public int currentStep = 1;
    /**
     * These counters and locationReady are all zeroed or cleared together by
     * resetFaceVerification.
     */
    public int frameCount;
    public int sampleCount;
    public int attemptCount;
    public boolean locationReady;
    /**
     * Keeps the mock-location dialog to at most one showing per activity instance.
     */
    public boolean mockDialogShown;

    /**
     * Registered during field initialisation, before onCreate, because registerForActivityResult
     * must be called before the activity is started. The granted-permission map goes to
     * MultiCallback with code 29.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new MultiCallback(29, this));

    // Restarts the verification flow from the first step
    public static final void resetFaceVerification(StudentAttendanceActivity activity) {
        // Clears the step, the counters and locationReady, repaints the indicator for step 1,
        // restores the oval overlay and disables capture. It leaves withinRadius, isCapturing and
        // lastLocation as they are.
        activity.currentStep = 1;
        activity.frameCount = 0;
        activity.sampleCount = 0;
        activity.attemptCount = 0;
        activity.locationReady = false;
        activity.updateStepIndicator(1);
        activity.binding.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval);
        activity.binding.btnCaptureAttendance.setEnabled(false);
    }

    public static final void showMockLocationDialog(StudentAttendanceActivity activity) {
        // The flag is set before the dialog is built, so repeated detections do not stack dialogs,
        // and no dialog is shown on an activity that is already finishing.
        if (!activity.mockDialogShown && !activity.isFinishing()) {
            activity.mockDialogShown = true;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle("\ud83d\udeab Fake GPS / Mock Location Terdeteksi");
            builder.setMessage("Sistem mendeteksi bahwa perangkat Anda menggunakan aplikasi pemalsu lokasi (Fake GPS / Mock Location).\n\nSesuai aturan PKL, seluruh bentuk manipulasi lokasi dilarang keras. Harap matikan aplikasi pemalsu lokasi dan fitur Mock Location di Opsi Pengembang sebelum melakukan presensi.");
            // Not cancelable, so only the positive button, handled by AttendanceDialogListener
            // with code 0, dismisses it.
            builder.setCancelable(false);
            builder.setPositiveButton("Tutup Presensi", new AttendanceDialogListener(activity, 0));
            builder.show();
        }
    }

    /**
     * The instance and static resetState and showFakeGpsWarning methods are aliases that only
     * delegate to the two static helpers above.
     */
    public final void resetState() {
        resetFaceVerification(this);
    }

    public static final void resetState(StudentAttendanceActivity activity) {
        resetFaceVerification(activity);
    }

    public final void showFakeGpsWarning() {
        showMockLocationDialog(this);
    }

    public static final void showFakeGpsWarning(StudentAttendanceActivity activity) {
        showMockLocationDialog(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStudentAttendanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        cameraExecutor = Executors.newSingleThreadExecutor();

        // Get place information from intent extras
        placeName = getIntent().getStringExtra("place_name");
        // Absent extras default to 0.0, which turns off the radius block in capturePhoto.
        placeLatitude = getIntent().getDoubleExtra("place_latitude", 0.0);
        placeLongitude = getIntent().getDoubleExtra("place_longitude", 0.0);
        placeRadius = getIntent().getIntExtra("place_radius", 50);

        // Setup UI
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnRefreshGps.setOnClickListener(v -> refreshLocation());
        binding.btnCaptureAttendance.setOnClickListener(v -> capturePhoto());

        updateStepIndicator(1);

        // Request permissions
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Both permissions must already be granted to start directly. If either is missing, the
        // launcher requests both together.
        boolean camOk = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean locOk = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (camOk && locOk) {
            // The provider future completes asynchronously. TaskRunnable with code 21 runs on the
            // main thread once it is ready.
            ListenableFuture<?> future = ProcessCameraProvider.getInstance(this);
            future.addListener(new TaskRunnable(future, 21, this), ContextCompat.getMainExecutor(this));
            // The location lookup starts alongside camera setup rather than after it.
            refreshLocation();
        } else {
            permissionLauncher.launch(permissions);
        }
    }

    /**
     * Step 1 makes tvStep1 blue and the others grey. Steps 2 and 3 turn earlier steps green and
     * the current one blue; for example, step 3 gives green, green, blue. Step 4 turns all three
     * green. Any other value leaves the colours unchanged.
     */
    public final void updateStepIndicator(int step) {
        if (step == 1) {
            binding.tvStep1.setBackgroundColor(0xFF3B82F6);
            binding.tvStep1.setTextColor(0xFFFFFFFF);
            binding.tvStep2.setBackgroundColor(0xFF475569);
            binding.tvStep2.setTextColor(0xFFCBD5E1);
            binding.tvStep3.setBackgroundColor(0xFF475569);
            binding.tvStep3.setTextColor(0xFFCBD5E1);
        } else if (step == 2) {
            binding.tvStep1.setBackgroundColor(0xFF10B981);
            binding.tvStep1.setTextColor(0xFFFFFFFF);
            binding.tvStep2.setBackgroundColor(0xFF3B82F6);
            binding.tvStep2.setTextColor(0xFFFFFFFF);
            binding.tvStep3.setBackgroundColor(0xFF475569);
            binding.tvStep3.setTextColor(0xFFCBD5E1);
        } else if (step == 3) {
            binding.tvStep1.setBackgroundColor(0xFF10B981);
            binding.tvStep1.setTextColor(0xFFFFFFFF);
            binding.tvStep2.setBackgroundColor(0xFF10B981);
            binding.tvStep2.setTextColor(0xFFFFFFFF);
            binding.tvStep3.setBackgroundColor(0xFF3B82F6);
            binding.tvStep3.setTextColor(0xFFFFFFFF);
        } else if (step == 4) {
            binding.tvStep1.setBackgroundColor(0xFF10B981);
            binding.tvStep1.setTextColor(0xFFFFFFFF);
            binding.tvStep2.setBackgroundColor(0xFF10B981);
            binding.tvStep2.setTextColor(0xFFFFFFFF);
            binding.tvStep3.setBackgroundColor(0xFF10B981);
            binding.tvStep3.setTextColor(0xFFFFFFFF);
        }
    }

    public final void refreshLocation() {
        // Shows a pending "checking location" badge before the lookup. The loader coroutine is
        // tied to the lifecycle scope, so it is cancelled when the activity is destroyed.
        binding.tvDistanceInfo.setText("Mengambil koordinat GPS...");
        binding.tvRadiusStatusBadge.setText("MEMERIKSA LOKASI");
        binding.tvRadiusStatusBadge.setBackgroundColor(0xFFFEF3C7);
        binding.tvRadiusStatusBadge.setTextColor(0xFF92400E);
        LifecycleOwner owner = this;
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new StudentAttendanceLoader(this).load(cont));
    }

    public final void capturePhoto() {
        // Returns early while a capture is in progress or the camera is not yet bound.
        if (isCapturing) return;
        ImageCapture capture = imageCapture;
        if (capture == null) return;

        if (!withinRadius) {
            // Example: an intent without "place_latitude" gives 0.0, so capture goes ahead even
            // though withinRadius is false.
            if (placeLatitude != 0.0) { // Only block if we actually have a target coordinates
                Toast.makeText(this, "Anda masih berada di luar radius lokasi DUDI.", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Capture state and UI are locked before the asynchronous takePicture call, so a tap
        // during the save cannot start another capture.
        isCapturing = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnCaptureAttendance.setEnabled(false);
        // The name carries the current time in milliseconds, for example attendance_<millis>.jpg,
        // which keeps separate captures in separate files.
        File photoFile = new File(getExternalCacheDir(), "attendance_" + System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        // The callback runs on the main executor and receives the same File, so it can read the
        // saved photo.
        capture.takePicture(options, ContextCompat.getMainExecutor(this), new AttendancePhotoCaptureCallback(this, photoFile));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        cameraExecutor.shutdown();
    }
}
