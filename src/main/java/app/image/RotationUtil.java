/*
 * Rotation helpers that convert degrees to quarter turns and transform a list of points by a
 * Matrix in place.
 */
package app.image;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class RotationUtil {
    /**
     * Accepts only 0, 90, 180 and 270; any other value, including 360 or a negative, throws
     * IllegalArgumentException.
     */
    public static int toQuarterTurns(int rotationDegrees) {
        if (rotationDegrees == 0) {
            return 0;
        }
        if (rotationDegrees == 90) {
            return 1;
        }
        if (rotationDegrees == 180) {
            return 2;
        }
        if (rotationDegrees == 270) {
            return 3;
        }
        throw new IllegalArgumentException("Invalid rotation: " + rotationDegrees);
    }

    public static void mapPointsInList(ArrayList<PointF> pointFList, Matrix matrix) {
        // Points are packed as x0, y0, x1, y1 so that one mapPoints call transforms them all; the
        // results are written back into the same PointF objects.
        float[] pointFloatArray = new float[(pointFList.size() * 2)];
        for (int i = 0; i < pointFList.size(); i++) {
            pointFloatArray[i + i] = pointFList.get(i).x;
            pointFloatArray[i + i + 1] = pointFList.get(i).y;
        }
        matrix.mapPoints(pointFloatArray);
        for (int i2 = 0; i2 < pointFList.size(); i2++) {
            pointFList.get(i2).set(pointFloatArray[i2 + i2], pointFloatArray[i2 + i2 + 1]);
        }
    }
}
