package T0;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * Hand-on for Glide's FitCenter transformation under the renamed name the recovered code builds; it
 * is the real FitCenter.
 */
public final class v_2 extends FitCenter {
}
