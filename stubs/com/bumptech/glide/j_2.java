package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Hand-on for Glide's RequestBuilder under the renamed name the recovered code casts to: it holds the
 * real RequestBuilder (see c1.a_2); {@code E(listener)} hands on to listener(..) and {@code C(view)}
 * to into(ImageView).
 */
public final class j_2 extends c1.a_2 {
    public j_2(RequestBuilder<Drawable> builder) {
        super(builder);
    }

    public j_2 E(RequestListener<Drawable> listener) {
        builder = builder.listener(listener);
        return this;
    }

    public ViewTarget<ImageView, Drawable> C(ImageView view) {
        return builder.into(view);
    }
}
