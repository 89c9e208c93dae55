/*
 * Looks up one attribute in the platform Activity animation style and returns its resource id, or
 * -1 when that style does not define it.
 */
package app.image;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class AttrUtils {

    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, -1);
        // TypedArray instances are pooled, so this one is recycled after the id is read and before
        // the method returns.
        typedArrayObtainStyledAttributes.recycle();
        return resourceId;
    }
}
