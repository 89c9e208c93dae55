package T0;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Hand-on for Glide's DownsampleStrategy constants under the renamed name the recovered code reads:
 * {@code b} is DownsampleStrategy.FIT_CENTER.
 */
public final class o_2 {
    public static final DownsampleStrategy b = DownsampleStrategy.FIT_CENTER;

    private o_2() {
    }
}
