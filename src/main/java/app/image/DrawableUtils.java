package app.image;

import android.graphics.drawable.Drawable;

import tinting.DrawableTint;

public abstract class DrawableUtils {

    /**
     * Delegates to DrawableTint.setTint with the same drawable and color.
     */
    public static void setDrawableTint(Drawable drawable, int color) {
        DrawableTint.setTint(drawable, color);
    }
}
