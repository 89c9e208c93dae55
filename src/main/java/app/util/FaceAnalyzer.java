/*
 * Runs each CameraX analysis frame through an ML Kit face detector set for fast mode with all
 * landmarks and classifications. A frame with a media image is wrapped with its rotation and
 * processed asynchronously. On success, the face list goes to a MultiActionLambda built around
 * this analyzer on the main thread, and a completion listener holding the ImageProxy releases the
 * frame after detection. Frames without a media image are closed at once.
 */
package app.util;

import app.teacher.async.MultiActionLambda;
import app.teacher.async.MultiCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import java.util.List;

import kotlin.jvm.functions.Function1;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import kotlin.jvm.internal.Intrinsics;

public final class FaceAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * This field and callback both hold the same function given to the constructor.
     */
    public final Function1 _onFaceDetected;
    public final Function1 callback;
    public final FaceDetector detector;

    public FaceAnalyzer(Function1 onFaceDetected) {
        this._onFaceDetected = onFaceDetected;
        this.callback = onFaceDetected;
        FaceDetector client = FaceDetection.getClient(
                new FaceDetectorOptions.Builder()
                        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                        .build()
        );
        Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
        this.detector = client;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        Image mediaImage = imageProxy.getImage();
        if (mediaImage != null) {
            // Passing the rotation lets the detector see the frame upright, whatever the sensor
            // orientation.
            InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
            Task<List<Face>> process = this.detector.process(image);
            OnSuccessListener<List<Face>> successListener = new MultiActionLambda(1, this)::invoke;
            Task<List<Face>> task = process;
            task.getClass();
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            // The frame is closed once detection completes
            task.addOnCompleteListener(new MultiCallback(3, imageProxy));
            return;
        }
        // CameraX sends no further frames to the analyzer until the current ImageProxy is closed.
        imageProxy.close();
    }
}
