/*
 * Resolves theme attributes to color ints, then tests or blends colors. Both resolvers prefer a
 * referenced color resource over raw TypedValue data. isLightColor converts sRGB to CIE XYZ in a
 * per-thread buffer and judges by luminance. applyAlphaToColor scales an overlay's alpha before
 * compositing it over a background.
 */
package app.image;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import compat.ResourceColors;
import graphics.ColorBlending;

public abstract class ColorUtils {

    public static int resolveAttrColor(Context context, int attr, int defaultColor) {
        Integer num;
        TypedValue typedValueResolve = ThemeAttrResolver.resolveAttr(context, attr);
        // A null lookup means the theme lacks the attribute, so the caller's default is returned.
        if (typedValueResolve != null) {
            int resourceId = typedValueResolve.resourceId;
            // A nonzero resourceId means the attribute points at a color resource, which is
            // loaded; otherwise data already holds the literal ARGB value.
            num = resourceId != 0 ? Integer.valueOf(ResourceColors.getColor(context, resourceId)) : Integer.valueOf(typedValueResolve.data);
        } else {
            num = null;
        }
        return num != null ? num.intValue() : defaultColor;
    }

    public static int getThemedColor(View view, int attr) {
        Context context = view.getContext();
        // Unlike resolveAttrColor there is no default fallback here; the view's canonical class
        // name is passed through to the resolver.
        TypedValue typedValueResolveAttrForView = ThemeAttrResolver.resolveAttrForView(attr, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = typedValueResolveAttrForView.resourceId;
        return resourceId != 0 ? ResourceColors.getColor(context, resourceId) : typedValueResolveAttrForView.data;
    }

    public static boolean isLightColor(int color) {
        // Zero is fully transparent black and is reported as not light before any math runs.
        if (color == 0) {
            return false;
        }
        // The three-element buffer is shared per thread through ColorBlending.tempArray and is
        // created lazily on first use.
        ThreadLocal buffers = ColorBlending.tempArray;
        double[] xyz = (double[]) buffers.get();
        if (xyz == null) {
            xyz = new double[3];
            buffers.set(xyz);
        }
        double red = Color.red(color);
        double green = Color.green(color);
        double blue = Color.blue(color);
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double scaledRed = red / 255.0d;
        // sRGB linearization: values below 0.04045 are divided by 12.92, and larger ones use the
        // 2.4 power curve.
        double linearRed = scaledRed < 0.04045d ? scaledRed / 12.92d : Math.pow((scaledRed + 0.055d) / 1.055d, 2.4d);
        double scaledGreen = green / 255.0d;
        double linearGreen = scaledGreen < 0.04045d ? scaledGreen / 12.92d : Math.pow((scaledGreen + 0.055d) / 1.055d, 2.4d);
        double scaledBlue = blue / 255.0d;
        double linearBlue = scaledBlue < 0.04045d ? scaledBlue / 12.92d : Math.pow((scaledBlue + 0.055d) / 1.055d, 2.4d);
        xyz[0] = (0.1805d * linearBlue + (0.3576d * linearGreen + 0.4124d * linearRed)) * 100.0d;
        // Only Y feeds the result. Example: mid gray 128 scales to 0.502 and linearizes to about
        // 0.216, so Y is about 21.6 and the color is not light; white gives a Y of 100.
        xyz[1] = (0.0722d * linearBlue + (0.7152d * linearGreen + 0.2126d * linearRed)) * 100.0d;
        xyz[2] = (linearBlue * 0.9505d + (linearGreen * 0.1192d + linearRed * 0.0193d)) * 100.0d;
        // Relative luminance (Y) above one half counts as light
        return (xyz[1] / 100.0d) > 0.5d;
    }

    public static int applyAlphaToColor(int backgroundColor, float alphaFraction, int overlayColor) {
        // Example: an overlay alpha of 255 with alphaFraction 0.5 rounds to 128, and that
        // half-transparent overlay is composited over backgroundColor.
        return ColorBlending.composite(ColorBlending.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * alphaFraction)), backgroundColor);
    }
}
