package app.util;

import app.teacher.async.MultiActionLambda;
import app.teacher.async.MultiCallback;

import a2.n_2;
import a2.u_2;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

/**
 * CameraX analyzer that runs ML Kit face detection on each frame and passes successful results to
 * the callback.
 */
public final class FaceAnalyzer implements ImageAnalysis.Analyzer {
    public final P3.l_2 _onFaceDetected;
    public final FaceDetector detector;

    public FaceAnalyzer(P3.l_2 onFaceDetected) {
        this._onFaceDetected = onFaceDetected;
        // Classification mode is what supplies ML Kit's eye-open and smile probabilities. Fast
        // mode trades accuracy for per-frame speed.
        FaceDetector client = FaceDetection.getClient(
                new FaceDetectorOptions.Builder()
                        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                        .build()
        );
        Q3.f_2.d("getClient(...)", client);
        this.detector = client;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        Q3.f_2.e("imageProxy", imageProxy);
        Image mediaImage = imageProxy.getImage();
        if (mediaImage != null) {
            // The frame's rotation is passed so the detector sees the image upright.
            p3.a_2 image = p3.a_2.a(mediaImage, imageProxy.getImageInfo().getRotationDegrees(), null);
            a2.l_2 process = this.detector.process(image);
            AsyncFunctionWrapper successListener = new AsyncFunctionWrapper(new MultiActionLambda(1, this));
            u_2 task = (u_2) process;
            task.getClass();
            task.d(n_2.a, successListener);
            // The frame is closed once detection completes
            task.a(new MultiCallback(3, imageProxy));
            // Returning here skips the close below. This frame stays open until detection
            // completes.
            return;
        }
        // With no media image, the frame is closed at once. CameraX delivers no further frames
        // while this one stays open.
        imageProxy.close();
    }
}
