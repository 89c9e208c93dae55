/*
 * Opens an ImageViewerDialog over a list of image URLs, starting at a given index; launch is a
 * plain alias for showImagePreview.
 */
package app.image;

import android.content.Context;

import app.util.ImageViewerDialog;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImagePreviewLauncher {
    public static void showImagePreview(Context context, List<String> urls, int startIndex) {
        // A null context or null urls fails fast with a Kotlin null-check exception.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(urls, "urls");
        // An empty list shows nothing; startIndex is passed on without any range check here.
        if (!urls.isEmpty()) {
            new ImageViewerDialog(context, urls, startIndex).show();
        }
    }

    public static void launch(Context context, List<String> urls, int startIndex) {
        showImagePreview(context, urls, startIndex);
    }
}
