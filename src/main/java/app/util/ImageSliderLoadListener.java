package app.util;

import android.graphics.drawable.Drawable;

public final class ImageSliderLoadListener {

    public final void onResourceReady(Object resource, int dataSource, Object model) {
        Drawable drawable = (Drawable) resource;
        Q3.f_2.e("model", model);
        I.c_2.m(dataSource, "dataSource");
        // 8 is View.GONE, so the progress bar is removed from the layout once the image is ready.
        this.holder.binding.photoProgressBar.setVisibility(8);
    }

    public final ImageSliderViewHolder holder;

    public ImageSliderLoadListener(ImageSliderViewHolder imageSliderViewHolder) {
        this.holder = imageSliderViewHolder;
    }
}
