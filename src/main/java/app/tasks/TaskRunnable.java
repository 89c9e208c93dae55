/*
 * Runs one of several deferred actions chosen by an integer tag, casting target and argument to
 * whatever that tag expects. Tag 12 releases a Surface and its SurfaceTexture, and tag 14 reports
 * a surface-reset error to a session error listener. Tags 21 and 23 take a completed
 * camera-provider future and bind a front-camera preview, still capture and face analyzer to the
 * attendance or check-out activity. Tag 22 and every other tag run a three-step head-movement
 * check from one FaceState per run. That check keeps its progress in the activity's own fields, so
 * successive runs for the same activity build on each other, and because it sets views those runs
 * belong on the main thread.
 */
package app.tasks;

import app.teacher.async.MultiActionLambda;


import app.util.FaceAnalyzer;
import app.util.FaceState;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.ArrayMap;
import android.view.Surface;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import id.cyvilix.app.R;
import id.cyvilix.app.databinding.ActivityStudentAttendanceBinding;
import id.cyvilix.app.databinding.ActivityStudentCheckOutBinding;
import id.cyvilix.app.ui.student.StudentAttendanceActivity;
import id.cyvilix.app.ui.student.StudentCheckOutActivity;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state beyond its three final fields, all set only in the constructor, so the same task
 * can be posted and run again with identical inputs.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 12, 14, 21, 22 and 23 have their own cases, and any other
     * value falls to the check-out face-state branch.
     */
    public final int tag;
    /**
     * First object the branch works on, typed by tag. It is a Surface for 12, a
     * SessionConfig.ErrorListener for 14, the camera-provider future for 21 and 23, and the
     * activity itself for 22 and the default branch.
     */
    public final Object target;
    /**
     * Second object, typed by tag. It is the SurfaceTexture for 12, the SessionConfig for 14, the
     * activity for 21 and 23, and the FaceState for 22 and the default branch. The activity sits
     * here for the camera-binding tags but in target for the face-state tags.
     */
    public final Object argument;

    /**
     * Takes target before tag, unlike the field order. A target or argument of the wrong type for
     * the tag is accepted here and only surfaces as a ClassCastException when run reaches its
     * cast.
     */
    public TaskRunnable(Object target, int tag, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Performs the tagged action once and returns nothing, so every branch works only through side
     * effects on its target and argument. Checked exceptions from a future go through rethrow
     * because run cannot declare them.
     */
    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.tag) {
            // Tags 0-20 were library callbacks (Firebase, CameraX internals, ML Kit, profile installer)
            // merged into this class; they do not compile against the public library API and were
            // removed (see README, "Files left out of the build").
            case 12: {
                ((Surface)this.target).release();
                ((SurfaceTexture)this.argument).release();
                // Both the Surface and the SurfaceTexture behind it are released at this point, so
                // neither may be drawn to or handed to the camera again.
                return;
            }
            // Tells the listener that the given session configuration's surface needs a reset;
            // this is the only error this tag reports, and the listener decides what to rebuild.
            case 14: {
                SessionConfig.SessionError error = SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET;
                ((SessionConfig.ErrorListener)this.target).onError(((SessionConfig)this.argument), error);
                return;
            }
            // Wires the attendance screen's camera once the provider future is done. The preview
            // goes to the on-screen view finder, a still-capture use case is kept on the activity,
            // and an analysis stream feeds a face analyzer.
            case 21: {
                int defaultValue = StudentAttendanceActivity.DEFAULT_VALUE;
                ListenableFuture cameraProviderFuture = (ListenableFuture)this.target;
                // checkNotNullParameter throws a NullPointerException naming the captured variable
                // when it is null, so the failure points here rather than at the later get call.
                Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                StudentAttendanceActivity activity = (StudentAttendanceActivity)this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Object obj;
                try {
                    // get blocks until the provider is ready. A failed future throws
                    // ExecutionException and an interrupted wait throws InterruptedException, and
                    // both are caught just below.
                    obj = cameraProviderFuture.get();
                }
                catch(Exception failure) {
                    // rethrow never returns normally. The throw only tells Java that this path
                    // ends, so obj is definitely assigned afterwards, and the original exception
                    // rather than a wrapper escapes run.
                    throw rethrow(failure);
                }
                // The result is checked before the cast, so a null provider throws a
                // NullPointerException here, outside the try that shows the toast.
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ProcessCameraProvider cameraProvider3 = (ProcessCameraProvider)obj;
                Preview preview = new Preview.Builder().build();
                ActivityStudentAttendanceBinding activityStudentAttendanceBinding = activity.binding;
                // Binding is read fresh from the activity on every access.
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached and only marks the branch as ending.
                if(activityStudentAttendanceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The preview draws into the layout's view finder through that view's surface
                // provider.
                preview.setSurfaceProvider(activityStudentAttendanceBinding.viewFinder.getSurfaceProvider());
                // Mode 1 is CameraX's minimize-latency capture mode, which trades some quality for
                // faster shots. The use case is stored on the activity so the activity's own code
                // can take the photo later.
                activity.imageCapture = new ImageCapture.Builder().setCaptureMode(1).build();
                // Strategy 0 keeps only the latest frame: while the analyzer is busy, older frames
                // are dropped rather than queued, so results never lag behind the camera.
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(0).build();
                ExecutorService cameraExecutor = activity.cameraExecutor;
                if(cameraExecutor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                    throw null;
                }
                // Analysis runs on the activity's cameraExecutor, and a null executor throws just
                // above before any analyzer is set. The analyzer is handed a MultiActionLambda
                // built from 7 and the activity, while the check-out branch builds the same with
                // 8.
                imageAnalysis.setAnalyzer(cameraExecutor, new FaceAnalyzer(new MultiActionLambda(7, activity)));
                CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_FRONT_CAMERA");
                try {
                    // unbindAll first clears every use case already bound on this provider.
                    // Running this task again therefore rebinds fresh instead of adding to or
                    // conflicting with the old binding.
                    cameraProvider3.unbindAll();
                    // The activity is the lifecycle owner, so CameraX opens the camera as it
                    // starts and closes it as it stops without an explicit close here. The bound
                    // capture use case is the same instance stored on the activity above.
                    cameraProvider3.bindToLifecycle(activity, cameraSelector, preview, activity.imageCapture, imageAnalysis);
                }
                catch(Exception e) {
                    // Any bind failure, such as no usable front camera, shows a short toast with
                    // the exception message and leaves the screen without a camera. The task then
                    // returns normally instead of crashing.
                    Toast.makeText(activity, "Gagal membuka kamera: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Handles one face reading for the attendance screen, with guards in a fixed order. A
            // capture in progress ignores the frame, being outside the radius blocks progress, and
            // a missing face resets the hint. Only a found face inside the radius reaches the step
            // switch.
            case 22: {
                StudentAttendanceActivity activity = (StudentAttendanceActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FaceState faceState = (FaceState)this.argument;
                Intrinsics.checkNotNullParameter(faceState, "$faceState");
                // While a capture is in progress every reading is dropped with no view updates, so
                // the step, the counters and the screen all stay as they are.
                if(activity.isCapturing) {
                    return;
                }
                // The radius rule only applies once placeLatitude is nonzero; at exactly 0.0 it is
                // skipped and the steps run even when withinRadius is false. When it applies, the
                // hint, indicator and disabled button are set and no step advances.
                if(!activity.withinRadius && activity.placeLatitude != 0.0) {
                    ActivityStudentAttendanceBinding activityStudentAttendanceBinding2 = activity.binding;
                    if(activityStudentAttendanceBinding2 != null) {
                        activityStudentAttendanceBinding2.tvLivenessInstruction.setText("Dekati lokasi DUDI untuk memulai presensi");
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding3 = activity.binding;
                        if(activityStudentAttendanceBinding3 != null) {
                            // This is a literal packed color int rather than a color resource, so
                            // it does not follow the app's color resources.
                            activityStudentAttendanceBinding3.livenessIndicator.setBackgroundColor(-2024120);
                            ActivityStudentAttendanceBinding activityStudentAttendanceBinding4 = activity.binding;
                            if(activityStudentAttendanceBinding4 != null) {
                                activityStudentAttendanceBinding4.btnCaptureAttendance.setEnabled(false);
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With no face found, the hint and the plain oval are restored, but the step and
                // counters are left untouched, so losing the face for a frame costs no progress.
                if(!faceState.isFaceFound) {
                    ActivityStudentAttendanceBinding activityStudentAttendanceBinding5 = activity.binding;
                    if(activityStudentAttendanceBinding5 != null) {
                        activityStudentAttendanceBinding5.tvLivenessInstruction.setText("Posisikan wajah Anda di dalam area oval");
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding6 = activity.binding;
                        if(activityStudentAttendanceBinding6 != null) {
                            activityStudentAttendanceBinding6.livenessIndicator.setBackgroundColor(activity.getColor(R.color.warning_amber));
                            ActivityStudentAttendanceBinding activityStudentAttendanceBinding7 = activity.binding;
                            if(activityStudentAttendanceBinding7 != null) {
                                activityStudentAttendanceBinding7.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval);
                                return;
                            }
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // rotationY is read once and compared against two thresholds: a magnitude of 12 or
                // less counts as forward, and 16 or more counts as turned. A reading such as 14
                // counts as neither unless the face state's turned flags are set.
                float rotationY = faceState.rotationY;
                // Values 1 to 3 run a step and 4 marks success. Any other value leaves this switch
                // untouched, so frames after success only run the guards above.
                switch(activity.currentStep) {
                    case 1: {
                        // Step 1 redraws its indicator, text, color and overlay on every frame,
                        // including frames that do not count.
                        activity.updateStepIndicator(1);
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding8 = activity.binding;
                        if(activityStudentAttendanceBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentAttendanceBinding8.tvLivenessInstruction.setText("Langkah 1/3: Hadap lurus ke kamera...");
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding9 = activity.binding;
                        if(activityStudentAttendanceBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentAttendanceBinding9.livenessIndicator.setBackgroundColor(activity.getColor(R.color.warning_amber));
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding10 = activity.binding;
                        if(activityStudentAttendanceBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentAttendanceBinding10.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval);
                        // Forward frames must be consecutive: each one raises frameCount, while
                        // any frame beyond 12 falls through to the reset below. For example,
                        // readings 2, -4, 7, 13 leave frameCount at 0 after the fourth, so five
                        // forward frames in a row are needed.
                        if(Math.abs(rotationY) <= 12.0f) {
                            ++activity.frameCount;
                            if(activity.frameCount < 5) {
                                return;
                            }
                            // The fifth frame brings frameCount to 5, which is not below 5, so the
                            // step moves to 2. Control then falls through to the reset instead of
                            // returning.
                            activity.currentStep = 2;
                        }
                        // Clears the streak both after a non-forward frame and right after
                        // advancing, so the count never carries past step 1.
                        activity.frameCount = 0;
                        return;
                    }
                    case 2: {
                        activity.updateStepIndicator(2);
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding11 = activity.binding;
                        if(activityStudentAttendanceBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentAttendanceBinding11.tvLivenessInstruction.setText("Langkah 2/3: Tengok kepala Anda perlahan ke KIRI atau KANAN");
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding12 = activity.binding;
                        if(activityStudentAttendanceBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentAttendanceBinding12.livenessIndicator.setBackgroundColor(activity.getColor(R.color.primary_blue));
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding13 = activity.binding;
                        if(activityStudentAttendanceBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentAttendanceBinding13.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval);
                        // A turn is accepted from the face state's left or right flag, or from a
                        // rotation of at least 16 either way. Turned frames need not be
                        // consecutive, because a forward frame in between neither adds to nor
                        // clears sampleCount. Readings 20, 5, -18, 17 pass on the fourth.
                        if(faceState.isTurnedLeft || faceState.isTurnedRight || Math.abs(rotationY) >= 16.0f) {
                            ++activity.sampleCount;
                            if(activity.sampleCount >= 3) {
                                activity.currentStep = 3;
                                activity.sampleCount = 0;
                            }
                        }
                        return;
                    }
                    case 3: {
                        activity.updateStepIndicator(3);
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding14 = activity.binding;
                        if(activityStudentAttendanceBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentAttendanceBinding14.tvLivenessInstruction.setText("Langkah 3/3: Bagus! Sekarang hadap depan lagi untuk foto otomatis...");
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding15 = activity.binding;
                        if(activityStudentAttendanceBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentAttendanceBinding15.livenessIndicator.setBackgroundColor(activity.getColor(R.color.primary_blue));
                        ActivityStudentAttendanceBinding activityStudentAttendanceBinding16 = activity.binding;
                        if(activityStudentAttendanceBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentAttendanceBinding16.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval);
                        // Wider readings return without touching attemptCount, so four forward
                        // readings in total, not in a row, are needed. With readings 3, 30, -8, 1,
                        // 11, the count reaches 4 on the fifth reading.
                        if(Math.abs(rotationY) > 12.0f) {
                            return;
                        }
                        ++activity.attemptCount;
                        // Success sets step 4, clears the counter and sets locationReady before
                        // the views change, so later frames fall outside the step switch. The
                        // success overlay and enabled button appear just before the photo starts.
                        if(activity.attemptCount >= 4) {
                            activity.currentStep = 4;
                            activity.attemptCount = 0;
                            activity.locationReady = true;
                            activity.updateStepIndicator(4);
                            ActivityStudentAttendanceBinding activityStudentAttendanceBinding17 = activity.binding;
                            if(activityStudentAttendanceBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityStudentAttendanceBinding17.tvLivenessInstruction.setText("✅ Verifikasi Berhasil! Mengambil foto presensi...");
                            ActivityStudentAttendanceBinding activityStudentAttendanceBinding18 = activity.binding;
                            if(activityStudentAttendanceBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityStudentAttendanceBinding18.livenessIndicator.setBackgroundColor(activity.getColor(R.color.success_text));
                            ActivityStudentAttendanceBinding activityStudentAttendanceBinding19 = activity.binding;
                            if(activityStudentAttendanceBinding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityStudentAttendanceBinding19.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval_success);
                            ActivityStudentAttendanceBinding activityStudentAttendanceBinding20 = activity.binding;
                            if(activityStudentAttendanceBinding20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityStudentAttendanceBinding20.btnCaptureAttendance.setEnabled(true);
                            // capturePhoto is called only at the transition into step 4. Step 4
                            // has no case, so later frames cannot reach it again through this
                            // branch.
                            activity.capturePhoto();
                            return;
                        }
                    }
                }
                // Reached when currentStep is not 1, 2 or 3, or when step 3 counted a forward
                // reading that was not yet the fourth; nothing else changes in those cases.
                return;
            }
            // Wires the camera as tag 21 does, but for the check-out activity. The provider is
            // cast straight from get with no non-null check, so a null result would only fail at
            // unbindAll inside the try below and show the toast.
            case 23: {
                int defaultValue = StudentCheckOutActivity.DEFAULT_VALUE;
                ListenableFuture cameraProviderFuture2 = (ListenableFuture)this.target;
                Intrinsics.checkNotNullParameter(cameraProviderFuture2, "$cameraProviderFuture");
                StudentCheckOutActivity activity = (StudentCheckOutActivity)this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProcessCameraProvider cameraProvider2;
                try {
                    cameraProvider2 = (ProcessCameraProvider)cameraProviderFuture2.get();
                }
                catch(Exception failure) {
                    // This is the same unchecked rethrow as tag 21, so a failed or interrupted
                    // provider future escapes run as its original exception.
                    throw rethrow(failure);
                }
                Preview preview2 = new Preview.Builder().build();
                ActivityStudentCheckOutBinding activityStudentCheckOutBinding = activity.binding;
                if(activityStudentCheckOutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                preview2.setSurfaceProvider(activityStudentCheckOutBinding.viewFinder.getSurfaceProvider());
                // Uses the same capture mode 1 and keep-latest analysis strategy as tag 21, stored
                // on the check-out activity's own imageCapture field.
                activity.imageCapture = new ImageCapture.Builder().setCaptureMode(1).build();
                ImageAnalysis imageAnalysis2 = new ImageAnalysis.Builder().setBackpressureStrategy(0).build();
                ExecutorService cameraExecutor2 = activity.cameraExecutor;
                if(cameraExecutor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                    throw null;
                }
                imageAnalysis2.setAnalyzer(cameraExecutor2, new FaceAnalyzer(new MultiActionLambda(8, activity)));
                CameraSelector cameraSelector2 = CameraSelector.DEFAULT_FRONT_CAMERA;
                Intrinsics.checkNotNullExpressionValue(cameraSelector2, "DEFAULT_FRONT_CAMERA");
                // unbindAll runs before bindToLifecycle, with the check-out activity as lifecycle
                // owner. A bind failure shows the same short toast and leaves the screen without a
                // camera.
                try {
                    cameraProvider2.unbindAll();
                    cameraProvider2.bindToLifecycle(activity, cameraSelector2, preview2, activity.imageCapture, imageAnalysis2);
                }
                catch(Exception e2) {
                    Toast.makeText(activity, "Gagal membuka kamera: " + e2.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Any tag not matched above lands here and is treated as a check-out face reading, so
            // target must be a StudentCheckOutActivity and argument a FaceState. The guards and
            // three steps match tag 22, using the check-out wording and the counters
            // validReadings, invalidReadings and retryCount.
            default: {
                StudentCheckOutActivity activity = (StudentCheckOutActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FaceState faceState = (FaceState)this.argument;
                Intrinsics.checkNotNullParameter(faceState, "$faceState");
                // As in tag 22, a capture in progress drops the reading entirely.
                if(activity.isCapturing) {
                    return;
                }
                // The radius rule matches check-in: it is skipped when placeLatitude is exactly
                // 0.0, and otherwise it blocks the steps and disables the capture button while
                // withinRadius is false.
                if(!activity.withinRadius && activity.placeLatitude != 0.0) {
                    ActivityStudentCheckOutBinding activityStudentCheckOutBinding2 = activity.binding;
                    if(activityStudentCheckOutBinding2 != null) {
                        activityStudentCheckOutBinding2.tvLivenessInstruction.setText("Dekati lokasi DUDI untuk memulai presensi pulang");
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding3 = activity.binding;
                        if(activityStudentCheckOutBinding3 != null) {
                            // This is the same literal color int as the check-in branch, set
                            // directly rather than from a resource.
                            activityStudentCheckOutBinding3.livenessIndicator.setBackgroundColor(-2024120);
                            ActivityStudentCheckOutBinding activityStudentCheckOutBinding4 = activity.binding;
                            if(activityStudentCheckOutBinding4 != null) {
                                activityStudentCheckOutBinding4.btnCaptureAttendance.setEnabled(false);
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A missing face only resets the hint and overlay; the step and counters keep
                // their values.
                if(!faceState.isFaceFound) {
                    ActivityStudentCheckOutBinding activityStudentCheckOutBinding5 = activity.binding;
                    if(activityStudentCheckOutBinding5 != null) {
                        activityStudentCheckOutBinding5.tvLivenessInstruction.setText("Posisikan wajah Anda di dalam area oval");
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding6 = activity.binding;
                        if(activityStudentCheckOutBinding6 != null) {
                            activityStudentCheckOutBinding6.livenessIndicator.setBackgroundColor(activity.getColor(R.color.warning_amber));
                            ActivityStudentCheckOutBinding activityStudentCheckOutBinding7 = activity.binding;
                            if(activityStudentCheckOutBinding7 != null) {
                                activityStudentCheckOutBinding7.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval);
                                return;
                            }
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The thresholds match check-in: a magnitude of 12 or less is forward, and 16 or
                // more is turned.
                float rotationY2 = faceState.rotationY;
                switch(activity.currentStep) {
                    case 1: {
                        activity.updateStepIndicator(1);
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding8 = activity.binding;
                        if(activityStudentCheckOutBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentCheckOutBinding8.tvLivenessInstruction.setText("Langkah 1/3: Hadap lurus ke kamera...");
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding9 = activity.binding;
                        if(activityStudentCheckOutBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentCheckOutBinding9.livenessIndicator.setBackgroundColor(activity.getColor(R.color.warning_amber));
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding10 = activity.binding;
                        if(activityStudentCheckOutBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentCheckOutBinding10.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval);
                        // validReadings counts consecutive forward frames. A frame beyond 12 falls
                        // through and clears it, so five in a row are needed to move to step 2.
                        if(Math.abs(rotationY2) <= 12.0f) {
                            ++activity.validReadings;
                            if(activity.validReadings < 5) {
                                return;
                            }
                            activity.currentStep = 2;
                        }
                        activity.validReadings = 0;
                        return;
                    }
                    case 2: {
                        activity.updateStepIndicator(2);
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding11 = activity.binding;
                        if(activityStudentCheckOutBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentCheckOutBinding11.tvLivenessInstruction.setText("Langkah 2/3: Tengok kepala Anda perlahan ke KIRI atau KANAN");
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding12 = activity.binding;
                        if(activityStudentCheckOutBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentCheckOutBinding12.livenessIndicator.setBackgroundColor(activity.getColor(R.color.primary_blue));
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding13 = activity.binding;
                        if(activityStudentCheckOutBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentCheckOutBinding13.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval);
                        // invalidReadings is the progress count toward step 3 and counts turned
                        // frames. As in check-in's step 2, a forward frame in between never resets
                        // it, and the third turned frame advances.
                        if(faceState.isTurnedLeft || faceState.isTurnedRight || Math.abs(rotationY2) >= 16.0f) {
                            ++activity.invalidReadings;
                            if(activity.invalidReadings >= 3) {
                                activity.currentStep = 3;
                                activity.invalidReadings = 0;
                            }
                        }
                        return;
                    }
                    case 3: {
                        activity.updateStepIndicator(3);
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding14 = activity.binding;
                        if(activityStudentCheckOutBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentCheckOutBinding14.tvLivenessInstruction.setText("Langkah 3/3: Bagus! Sekarang hadap depan lagi untuk foto otomatis...");
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding15 = activity.binding;
                        if(activityStudentCheckOutBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentCheckOutBinding15.livenessIndicator.setBackgroundColor(activity.getColor(R.color.primary_blue));
                        ActivityStudentCheckOutBinding activityStudentCheckOutBinding16 = activity.binding;
                        if(activityStudentCheckOutBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityStudentCheckOutBinding16.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval);
                        // retryCount counts forward readings cumulatively. Wider readings return
                        // without clearing it, and the fourth forward reading finishes the check.
                        if(Math.abs(rotationY2) > 12.0f) {
                            return;
                        }
                        ++activity.retryCount;
                        // Success sets step 4, clears retryCount and sets isLocationVerified
                        // before the views change, so later frames match no step case.
                        if(activity.retryCount >= 4) {
                            activity.currentStep = 4;
                            activity.retryCount = 0;
                            activity.isLocationVerified = true;
                            activity.updateStepIndicator(4);
                            ActivityStudentCheckOutBinding activityStudentCheckOutBinding17 = activity.binding;
                            if(activityStudentCheckOutBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityStudentCheckOutBinding17.tvLivenessInstruction.setText("✅ Verifikasi Berhasil! Mengambil foto presensi pulang...");
                            ActivityStudentCheckOutBinding activityStudentCheckOutBinding18 = activity.binding;
                            if(activityStudentCheckOutBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityStudentCheckOutBinding18.livenessIndicator.setBackgroundColor(activity.getColor(R.color.success_text));
                            ActivityStudentCheckOutBinding activityStudentCheckOutBinding19 = activity.binding;
                            if(activityStudentCheckOutBinding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityStudentCheckOutBinding19.faceOverlay.setBackgroundResource(R.drawable.bg_face_oval_success);
                            ActivityStudentCheckOutBinding activityStudentCheckOutBinding20 = activity.binding;
                            if(activityStudentCheckOutBinding20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityStudentCheckOutBinding20.btnCaptureAttendance.setEnabled(true);
                            // takePhoto runs only on this transition into step 4. After it, frames
                            // for this activity pass the guards and then do nothing in the step
                            // switch.
                            activity.takePhoto();
                        }
                    }
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the given object is thrown unchanged. At the
        // call site T is inferred as an unchecked type, which is why run needs no throws clause.
        // The return type is never produced and only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
