// Stand-in for ML Kit's com.google.mlkit.vision.face.Face (face-detection is not served by the
// registry): only the members the app reads. A test builds the faces FaceDetection reports.
package com.google.mlkit.vision.face;

import androidx.annotation.Nullable;

public class Face {
    private final float headEulerAngleY;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;

    public Face(float headEulerAngleY, @Nullable Float leftEyeOpenProbability, @Nullable Float rightEyeOpenProbability) {
        this.headEulerAngleY = headEulerAngleY;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    @Nullable
    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    @Nullable
    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
