/*
 * Keeps the image viewer's "Foto n dari m" caption in step with the pager as the user swipes; m is
 * the size of the list passed in, which the dialog fills with its non-blank URLs.
 */
package app.util;

import androidx.viewpager2.widget.ViewPager2;

import id.cyvilix.app.databinding.DialogImageViewerBinding;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePageCallback extends ViewPager2.OnPageChangeCallback {
    public final ImageViewerDialog dialog;
    public final List photos;

    public ImagePageCallback(ImageViewerDialog imageViewerDialog, ArrayList photos) {
        this.dialog = imageViewerDialog;
        this.photos = photos;
    }

    @Override // H0.i_2
    public final void onPageSelected(int position) {
        ImageViewerDialog imageViewerDialog = this.dialog;
        DialogImageViewerBinding dialogImageViewerBinding = imageViewerDialog.binding;
        if (dialogImageViewerBinding != null) {
            // position is zero-based, so page 0 of three shows "Foto 1 dari 3".
            dialogImageViewerBinding.tvPhotoIndicator.setText("Foto " + (position + 1) + " dari " + this.photos.size());
            return;
        }
        // The dialog sets binding before registering this callback; were it unset, Kotlin's
        // UninitializedPropertyAccessException is thrown and throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
