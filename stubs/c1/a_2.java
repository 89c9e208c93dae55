package c1;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Hand-on for Glide's BaseRequestOptions under the renamed name the recovered code calls; it holds
 * the real RequestBuilder and each member hands on to it and returns this hand-on:
 * {@code b()} is centerCrop(); {@code n(strategy, transformation, required)} is the private
 * scaleOnlyTransform that R8 inlined fitCenter() into, handed on to the public
 * downsample(strategy) plus transform(transformation), or optionalTransform when not required.
 */
public class a_2 {
    protected RequestBuilder<Drawable> builder;

    public a_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public a_2 b() {
        builder = builder.centerCrop();
        return this;
    }

    public a_2 n(DownsampleStrategy strategy, Transformation<Bitmap> transformation, boolean required) {
        builder = builder.downsample(strategy);
        builder = required ? builder.transform(transformation) : builder.optionalTransform(transformation);
        return this;
    }
}
