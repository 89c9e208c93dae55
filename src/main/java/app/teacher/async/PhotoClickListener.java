/*
 * Opens an image preview over a fixed photo list when a view is clicked, starting from an index
 * picked by kind. The constructor stores the context, list and kind. onClick passes the context,
 * the whole list and a start index to ImagePreviewLauncher.showImagePreview.
 */
package app.teacher.async;

import android.content.Context;
import android.view.View;

import app.image.ImagePreviewLauncher;
import app.util.ImageViewerDialog;

import java.util.List;

/**
 * <p> Membuka pratinjau foto pada posisi yang ditentukan oleh {@code kind}. </p>
 */
public final class PhotoClickListener implements View.OnClickListener {
    /**
     * Chooses only the start index; the list passed to the preview is the same for every kind.
     */
    public final int kind;
    public final Context context;
    public final List photos;

    public PhotoClickListener(final Context context, final List list, final int kind) {
        this.kind = kind;
        this.context = context;
        this.photos = list;
    }

    @Override
    public final void onClick(View v) {
        final Context context = this.context;
        final List photos = this.photos;
        // Mapping of kind to start index: 0 and 3 give 0, 1 and 4 give 1, and 2 or any other value
        // gives 2. For example, kind 4 opens the preview at index 1 and kind 7 at index 2.
        switch (kind) {
            case 0: {
                int initialPage = ImageViewerDialog.INITIAL_PAGE;
                ImagePreviewLauncher.showImagePreview(context, photos, 0);
                return;
            }
            case 1: {
                int initialPage = ImageViewerDialog.INITIAL_PAGE;
                ImagePreviewLauncher.showImagePreview(context, photos, 1);
                return;
            }
            case 2: {
                int initialPage = ImageViewerDialog.INITIAL_PAGE;
                ImagePreviewLauncher.showImagePreview(context, photos, 2);
                return;
            }
            case 3: {
                int initialPage = ImageViewerDialog.INITIAL_PAGE;
                ImagePreviewLauncher.showImagePreview(context, photos, 0);
                return;
            }
            case 4: {
                int initialPage = ImageViewerDialog.INITIAL_PAGE;
                ImagePreviewLauncher.showImagePreview(context, photos, 1);
                return;
            }
            default: {
                int initialPage = ImageViewerDialog.INITIAL_PAGE;
                ImagePreviewLauncher.showImagePreview(context, photos, 2);
                return;
            }
        }
    }
}
