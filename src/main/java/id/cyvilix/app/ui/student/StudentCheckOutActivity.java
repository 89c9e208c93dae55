/*
 * Drives a student's check-out screen, which gates a camera capture on camera and fine-location
 * permission and on the device's position relative to a place passed in through the intent.
 * onCreate reads the place's name, coordinates and radius, wires the three buttons and paints step
 * 1. It then either starts the camera provider and a location load, or asks for both permissions
 * first. refreshLocation puts the distance text and radius badge into a checking state and
 * launches a coroutine that loads the location. takePhoto writes a JPEG into the external cache
 * only when withinRadius is set or no place latitude was supplied, and isCapturing blocks
 * overlapping captures.
 */
package id.cyvilix.app.ui.student;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.core.content.ContextCompat;

import id.cyvilix.app.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.lifecycle.LifecycleOwnerKt;

import app.attendance.checkout.StudentActivityCallback;
import app.attendance.checkout.CheckOutClickListener;
import app.attendance.checkout.CheckOutDialogListener;
import app.attendance.checkout.CheckOutLocationLoaderKt;
import app.attendance.checkout.CheckOutPhotoCaptureCallback;

import androidx.camera.lifecycle.ProcessCameraProvider;


import com.google.common.util.concurrent.ListenableFuture;

import app.tasks.TaskRunnable;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityStudentCheckOutBinding;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


public final class StudentCheckOutActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityStudentCheckOutBinding binding;
    public ExecutorService cameraExecutor;
    public ImageCapture imageCapture;
    /**
     * currentStep and the reading, retry and verification fields below are put back to these
     * starting values by resetState; within this class nothing else changes them.
     */
    public int currentStep = 1;
    public boolean isCapturing = false;
    public int validReadings = 0;
    public int invalidReadings = 0;
    public int retryCount = 0;
    public boolean isLocationVerified = false;
    public boolean mockDialogShown = false;
    /**
     * A latitude of 0.0 stays in place when the intent has no "place_latitude" extra, and
     * takePhoto treats that value as having no place to check, so it skips the radius test.
     */
    public double placeLatitude = 0.0;
    public double placeLongitude = 0.0;
    /**
     * onCreate overwrites this with the "place_radius" extra, whose fallback is the same 50, so
     * the value is 50 whether the extra is absent or not.
     */
    public int placeRadius = 50;
    public String placeName;
    public Location currentLocation;
    /**
     * takePhoto reads this as its only location gate; it starts false, so capture stays blocked
     * for a real place until other code sets it.
     */
    public boolean withinRadius = false;

    /**
     * The launcher is registered while the activity is being constructed, which meets the result
     * API's rule that launchers be registered before the activity is started; launching it later
     * from onCreate is then allowed.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public StudentCheckOutActivity() {
        ActivityResultContracts.RequestMultiplePermissions resultContract = new ActivityResultContracts.RequestMultiplePermissions();
        // This callback receives the map of permission results once the user answers the request
        // launched in onCreate; it is built with this activity and the selector 1.
        StudentActivityCallback callback = new StudentActivityCallback(this, 1);

        this.permissionLauncher = registerForActivityResult(resultContract, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityStudentCheckOutBinding.inflate(this.getLayoutInflater());
        ActivityStudentCheckOutBinding inflatedBinding = this.binding;
        // The binding must be set before use: throwUninitializedPropertyAccessException itself
        // throws, so the following throw null is never reached. The same check repeats before each
        // binding access in this class.
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            this.setContentView(inflatedBinding.getRoot());
            // A single worker thread is kept in cameraExecutor until onDestroy shuts it down.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor(...)");
            this.cameraExecutor = executor;
            // place_name may be null when the extra is absent; latitude, longitude and radius fall
            // back to 0.0, 0.0 and 50.
            this.placeName = this.getIntent().getStringExtra("place_name");
            this.placeLatitude = this.getIntent().getDoubleExtra("place_latitude", 0.0);
            this.placeLongitude = this.getIntent().getDoubleExtra("place_longitude", 0.0);
            this.placeRadius = this.getIntent().getIntExtra("place_radius", 50);

            ActivityStudentCheckOutBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // The three buttons share one listener type, which is told apart by its second
                // argument: 0, 1 and 2.
                currentBinding.btnBack.setOnClickListener(new CheckOutClickListener(this, 0));
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    currentBinding.btnRefreshGps.setOnClickListener(new CheckOutClickListener(this, 1));
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        currentBinding.btnCaptureAttendance.setOnClickListener(new CheckOutClickListener(this, 2));
                        // Step 1 is painted before the permission check, so it shows whichever
                        // branch follows.
                        this.updateStepIndicator(1);

                        // Camera and fine location are both required before the check-out can start.
                        String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION"};
                        // A result of 0 is PackageManager.PERMISSION_GRANTED; any other value
                        // counts as not granted.
                        boolean cameraGranted = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0;
                        boolean locationGranted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0;

                        // Setup goes straight to the camera provider and a location refresh only
                        // when both permissions are already held. If either one is missing, both
                        // are requested together and neither step runs here.
                        if (cameraGranted && locationGranted) {
                            ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
                            // Once the provider is ready, the future's listener runs on the main
                            // thread through a TaskRunnable built with the future, the selector 23
                            // and this activity.
                            future.addListener(new TaskRunnable(future, 23, this), ContextCompat.getMainExecutor(this));
                            this.refreshLocation();
                        } else {
                            // The launcher asks for both permissions even if one was already
                            // granted; the answer arrives in the callback registered in the
                            // constructor.
                            this.permissionLauncher.launch(permissions);
                        }
                    }
                }
            }
        }
    }

    public final void refreshLocation() {
        ActivityStudentCheckOutBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // The distance text and badge are switched to a checking state before the load starts,
            // so they do not show stale results while the fix is awaited.
            currentBinding.tvDistanceInfo.setText("Mengambil koordinat GPS...");
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                currentBinding.tvRadiusStatusBadge.setText("MEMERIKSA LOKASI");
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    currentBinding.tvRadiusStatusBadge.setBackgroundColor(-68665);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        currentBinding.tvRadiusStatusBadge.setTextColor(-7192562);
                        // The coroutine runs in the lifecycle scope, so it is cancelled when the
                        // activity is destroyed. Each call starts a new coroutine, which hands
                        // this activity and the continuation to loadLocation.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CheckOutLocationLoaderKt.loadLocation(this, cont));
                    }
                }
            }
        }
    }

    /**
     * Starts a single photo capture for the check-out, or returns early without side effects when
     * a guard fails.
     */
    public final void takePhoto() {
        // A tap does nothing while a capture is in flight or while imageCapture is still null.
        if (this.isCapturing) return;
        ImageCapture capture = this.imageCapture;
        if (capture == null) return;

        // The radius gate applies only when a place latitude was given. With placeLatitude 0.0 and
        // withinRadius false, the capture proceeds. With a non-zero latitude and withinRadius
        // false, a long toast is shown and no state or view changes.
        if (!this.withinRadius && this.placeLatitude != 0.0) {
            Toast.makeText(
                this,
                "Anda masih berada di luar radius lokasi DUDI.",
                Toast.LENGTH_LONG
            ).show();
            return;
        } else {
            // isCapturing is set before the asynchronous takePicture call, so a second tap that
            // arrives before the result is turned away by the first check; the progress bar and
            // the disabled button show the same state.
            this.isCapturing = true;
            ActivityStudentCheckOutBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                currentBinding.progressBar.setVisibility(View.VISIBLE);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    currentBinding.btnCaptureAttendance.setEnabled(false);

                    // The file name carries the current time in milliseconds, so successive
                    // captures in the cache directory get distinct files.
                    File photoFile = new File(this.getExternalCacheDir(), "checkout_" + System.currentTimeMillis() + ".jpg");
                    ImageCapture.OutputFileOptions.Builder optionsBuilder = new ImageCapture.OutputFileOptions.Builder(photoFile);
                    ImageCapture.OutputFileOptions outputOptions = optionsBuilder.build();
                    Intrinsics.checkNotNullExpressionValue(outputOptions, "build(...)");
                    ImageCapture captureUseCase = capture;
                    // Results are delivered on the main thread, and the callback is given the same
                    // photoFile that the capture writes to.
                    captureUseCase.takePicture(outputOptions, ContextCompat.getMainExecutor(this), new CheckOutPhotoCaptureCallback(this, photoFile));
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Shutting down the executor created in onCreate lets its worker thread end; if onCreate
        // never set it, the check throws instead.
        ExecutorService executor = this.cameraExecutor;
        if (executor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        } else {
            executor.shutdown();
        }
    }

    // Colours the three step labels for the given step (1-4).
    public final void updateStepIndicator(int step) {
        ActivityStudentCheckOutBinding currentBinding;
        // Cases 1 and 2 set all six colours and return on their own. Cases 3 and 4 break out and
        // share the final text-colour call for tvStep3. Any other step, such as 0 or 5, returns at
        // default without changing a label. Example: step 3 gives labels 1 and 2 one background
        // and label 3 another, then falls to the shared line for label 3's text colour.
        switch (step) {
            case 1:
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep1.setBackgroundColor(-12877066);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep1.setTextColor(-1);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep2.setBackgroundColor(-12102295);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep2.setTextColor(-3418655);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep3.setBackgroundColor(-12102295);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.tvStep3.setTextColor(-3418655);
                return;
            case 2:
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep1.setBackgroundColor(-15681151);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep1.setTextColor(-1);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep2.setBackgroundColor(-12877066);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep2.setTextColor(-1);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep3.setBackgroundColor(-12102295);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.tvStep3.setTextColor(-3418655);
                return;
            case 3:
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep1.setBackgroundColor(-15681151);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep1.setTextColor(-1);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep2.setBackgroundColor(-15681151);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep2.setTextColor(-1);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep3.setBackgroundColor(-12877066);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 4:
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep1.setBackgroundColor(-15681151);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep1.setTextColor(-1);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep2.setBackgroundColor(-15681151);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep2.setTextColor(-1);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.tvStep3.setBackgroundColor(-15681151);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                return;
        }

        // This line is reached only from cases 3 and 4, and currentBinding was already checked in
        // the case that broke out.
        currentBinding.tvStep3.setTextColor(-1);
    }

    /**
     * Puts the flow back to its first step: the counters and the verification flag return to their
     * initial values, the indicator is repainted for step 1, the face overlay gets its oval
     * background and the capture button is disabled. withinRadius, isCapturing, mockDialogShown
     * and the location fields are left as they are.
     */
    public static final void resetState(final StudentCheckOutActivity activity) {
        activity.currentStep = 1;
        activity.validReadings = 0;
        activity.invalidReadings = 0;
        activity.retryCount = 0;
        activity.isLocationVerified = false;
        activity.updateStepIndicator(1);

        ActivityStudentCheckOutBinding currentBinding = activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval);

        currentBinding = activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.btnCaptureAttendance.setEnabled(false);
    }

    /**
     * This instance form delegates to the static resetState.
     */
    public final void resetState() {
        resetState(this);
    }

    /**
     * This instance form delegates to the static overload below.
     */
    public final void showMockLocationWarning() {
        showMockLocationWarning(this);
    }

    /**
     * Shown at most once per activity instance, since mockDialogShown is set here and never
     * cleared but by its close button. It is skipped while finishing so no dialog attaches to a
     * closing window.
     */
    public static final void showMockLocationWarning(StudentCheckOutActivity activity) {
        // mockDialogShown is set before the dialog is built, so a second call that arrives while
        // the first dialog is open returns here.
        if (activity.mockDialogShown || activity.isFinishing()) return;
        activity.mockDialogShown = true;

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle("🚫 Fake GPS / Mock Location Terdeteksi");
        builder.setMessage(
            "Sistem mendeteksi bahwa perangkat Anda menggunakan aplikasi pemalsu lokasi (Fake GPS / Mock Location).\n\n" +
                "Sesuai aturan PKL, seluruh bentuk manipulasi lokasi dilarang keras. Harap matikan aplikasi pemalsu lokasi " +
                "dan fitur Mock Location di Opsi Pengembang sebelum melakukan presensi pulang.");
        // Because the dialog is not cancelable, back presses and taps outside do not dismiss it;
        // the positive button, handled by CheckOutDialogListener with selector 0, is its only
        // exit.
        builder.setCancelable(false);
        builder.setPositiveButton("Tutup Presensi", new CheckOutDialogListener(activity, 0));

        builder.show();
    }
}
