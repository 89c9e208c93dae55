/*
 * Full-screen black dialog that pages through images with a ViewPager2. onCreate inflates and
 * stores the binding and drops blank URLs, dismissing itself if none remain. It then wires the
 * close button, sets a MixedItemAdapter2 over the remaining URLs, registers an ImagePageCallback
 * and moves to the start page. The binding field is shared with ImagePageCallback, which reads it
 * on every page change, so it must be set before that callback is registered.
 */
package app.util;

import app.teacher.async.ActivityClickListener;
import app.teacher.async.MixedItemAdapter2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

import id.cyvilix.app.databinding.DialogImageViewerBinding;

import java.util.ArrayList;
import java.util.List;

public final class ImageViewerDialog extends Dialog {
    public static final int INITIAL_PAGE = 0;
    public static final int companionMarker = INITIAL_PAGE;
    public DialogImageViewerBinding binding;
    public final List imageUrls;
    public final int startIndex;

    public ImageViewerDialog(Context context, List imageUrls, int startIndex) {
        // This theme gives a black background with no title bar in full-screen mode.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
        this.imageUrls = imageUrls;
        this.startIndex = startIndex;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The platform requires requestWindowFeature before setContentView and throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogImageViewerBinding inflate = DialogImageViewerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            window2.setLayout(-1, -1);
        }
        Iterable<String> iterable = this.imageUrls;
        ArrayList validUrls = new ArrayList();
        // Each element is treated as a non-null String; for example ["a", " ", "b"] keeps "a" and
        // "b" in that order.
        for (String str : iterable) {
            if (!StringsKt.isBlank(str)) {
                validUrls.add(str);
            }
        }
        // With nothing to show, the dialog closes itself and returns before any view is wired.
        if (validUrls.isEmpty()) {
            dismiss();
            return;
        }
        DialogImageViewerBinding dialogImageViewerBinding = this.binding;
        if (dialogImageViewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogImageViewerBinding.btnCloseViewer.setOnClickListener(new ActivityClickListener(7, this));
        MixedItemAdapter2 imageSliderAdapter = new MixedItemAdapter2(1, validUrls);
        DialogImageViewerBinding dialogImageViewerBinding2 = this.binding;
        if (dialogImageViewerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogImageViewerBinding2.viewPagerPhotos.setAdapter(imageSliderAdapter);
        DialogImageViewerBinding dialogImageViewerBinding3 = this.binding;
        if (dialogImageViewerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 viewPager2 = dialogImageViewerBinding3.viewPagerPhotos;

        // Register the page change callback directly in the pager's callback list
        ImagePageCallback pageCallback = new ImagePageCallback(this, validUrls);
        viewPager2.registerOnPageChangeCallback(pageCallback);

        // Initial page
        int safeIndex = startIndex;
        // startIndex is checked against the filtered list, so it counts positions after blanks are
        // removed; with two valid URLs, a startIndex of 2 takes the else branch.
        if (safeIndex >= 0 && safeIndex < validUrls.size()) {
            DialogImageViewerBinding dialogImageViewerBinding4 = this.binding;
            if (dialogImageViewerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // false jumps to the page without a scroll animation.
            dialogImageViewerBinding4.viewPagerPhotos.setCurrentItem(safeIndex, false);

            DialogImageViewerBinding dialogImageViewerBinding5 = this.binding;
            if (dialogImageViewerBinding5 != null) {
                // The caption is written here as well, e.g. safeIndex 1 of three URLs shows "Foto
                // 2 dari 3".
                dialogImageViewerBinding5.tvPhotoIndicator.setText(
                        "Foto " + (safeIndex + 1) + " dari " + validUrls.size());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // For an out-of-range or negative index, the pager stays on its first page and the
            // caption says so.
            DialogImageViewerBinding dialogImageViewerBinding5 = this.binding;
            if (dialogImageViewerBinding5 != null) {
                dialogImageViewerBinding5.tvPhotoIndicator.setText(
                        "Foto 1 dari " + validUrls.size());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
