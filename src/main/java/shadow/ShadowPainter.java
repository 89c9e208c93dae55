/*
 * Holds the paints, path and shadow colours for drawing a shadow, deriving the spot, ambient and
 * key colours from one base colour by replacing its alpha.
 */
package shadow;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {

    public static final int SPOT_SHADOW_ALPHA = 20;
    public static final int AMBIENT_SHADOW_ALPHA = 68;

    private static final int KEY_SHADOW_ALPHA = 0;

    /**
     * Shared colour and stop-position arrays for three-stop and four-stop gradients.
     */
    public static final int[] threeStopColors = new int[3];
    public static final float[] threeStopPositions = new float[]{0f, .5f, 1f};

    public static final int[] fourStopColors = new int[4];
    public static final float[] fourStopPositions = new float[]{0f, 0f, .5f, 1f};

    public final Paint fillPaint;
    public final Paint outlinePaint;

    public final Paint spotPaint;
    public final Paint ambientPaint;

    /**
     * Despite the names, these fields hold full ARGB colours, not bare alpha values.
     */
    public int spotAlpha;
    public int ambientAlpha;

    public int keyAlpha;

    public final Path path = new Path();

    public ShadowPainter() {
        super();

        outlinePaint = new Paint();
        ambientPaint = new Paint();
        // ambientPaint must exist before this call because setShadowColor sets its colour;
        // fillPaint and spotPaint are created afterwards.
        setShadowColor(Color.BLACK);
        outlinePaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        spotPaint = new Paint(fillPaint);
    }

    /**
     * For Color.BLACK the ambient colour is 0x44000000 (alpha 68), the spot colour is 0x14000000
     * (alpha 20) and the key colour is fully transparent. Only ambientPaint is recoloured.
     */
    public final void setShadowColor(int color) {
        ambientAlpha = ColorUtils.setAlphaComponent(color, AMBIENT_SHADOW_ALPHA);
        spotAlpha = ColorUtils.setAlphaComponent(color, SPOT_SHADOW_ALPHA);
        keyAlpha = ColorUtils.setAlphaComponent(color, KEY_SHADOW_ALPHA);
        ambientPaint.setColor(ambientAlpha);
    }
}
