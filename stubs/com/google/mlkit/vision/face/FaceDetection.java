// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetection (face-detection is not served
// by the registry). Its detectors report the faces (head poses, eye probabilities) that a test or
// the start sets with setDetectedFaces; none until then.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FaceDetection {
    private static volatile List<Face> detectedFaces = new ArrayList<>();

    private FaceDetection() {
    }

    public static void setDetectedFaces(Face... faces) {
        detectedFaces = new ArrayList<>(Arrays.asList(faces));
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            @Override
            public Task<List<Face>> process(InputImage image) {
                return Tasks.forResult(new ArrayList<>(detectedFaces));
            }

            @Override
            public void close() {
            }
        };
    }
}
