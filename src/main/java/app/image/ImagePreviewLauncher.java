package app.image;

import android.content.Context;

import app.util.ImageViewerDialog;

import java.util.List;

public abstract class ImagePreviewLauncher {
    public static void showImagePreview(Context context, List<String> urls, int startIndex) {
        Q3.f_2.e("context", context);
        Q3.f_2.e("urls", urls);
        // An empty list shows nothing. startIndex is passed on without a check here.
        if (!urls.isEmpty()) {
            new ImageViewerDialog(context, urls, startIndex).show();
        }
    }

    public static void launch(Context context, List<String> urls, int startIndex) {
        showImagePreview(context, urls, startIndex);
    }
}
