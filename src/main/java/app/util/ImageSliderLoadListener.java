/*
 * Glide listener for one slider page that hides the holder's progress bar once the image is ready.
 * Both callbacks return false, so Glide still applies its default handling and puts the drawable
 * or the error placeholder on the target.
 */
package app.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSliderLoadListener implements RequestListener<Drawable> {

    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // 8 is View.GONE, so the bar also stops taking layout space.
        this.holder.binding.photoProgressBar.setVisibility(8);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Nothing hides the bar here, so it stays visible when a load fails.
        return false;
    }

    public final ImageSliderViewHolder holder;

    public ImageSliderLoadListener(ImageSliderViewHolder imageSliderViewHolder) {
        this.holder = imageSliderViewHolder;
    }
}
