/*
 * Opens an image preview when a view is tapped. Both kinds do the same thing: they wrap the single
 * image string in a one-element list and call ImagePreviewLauncher.showImagePreview with the
 * activity.
 */
package app.teacher.async;

import android.view.View;

import app.image.ImagePreviewLauncher;
import app.util.ImageViewerDialog;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ToastClickListener implements View.OnClickListener {
    public final int kind;
    public final TeacherMainActivity activity;
    /**
     * Required to be non-null only at click time. A null value here throws when the view is
     * tapped, not when the listener is built.
     */
    public final String image;

    public ToastClickListener(TeacherMainActivity teacherMainActivity, String str, int i) {
        this.kind = i;
        this.activity = teacherMainActivity;
        this.image = str;
    }

    @Override
    public final void onClick(View view) {
        String str = this.image;
        TeacherMainActivity teacherMainActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = TeacherMainActivity.DEFAULT_ITEM_INDEX;
                Intrinsics.checkNotNullParameter(teacherMainActivity, "this$0");
                int i2 = ImageViewerDialog.INITIAL_PAGE;
                // Throws before any preview opens if the image string is null.
                Intrinsics.checkNotNull(str);
                // The preview opens at position 0 of the one-element list built from the single image
                // string.
                ImagePreviewLauncher.showImagePreview(teacherMainActivity, CollectionsKt.listOf(str), 0);
                break;
            default:
                // Same steps as kind 0, so the value of kind does not change what opens.
                int i3 = TeacherMainActivity.DEFAULT_ITEM_INDEX;
                Intrinsics.checkNotNullParameter(teacherMainActivity, "this$0");
                int i4 = ImageViewerDialog.INITIAL_PAGE;
                Intrinsics.checkNotNull(str);
                ImagePreviewLauncher.showImagePreview(teacherMainActivity, CollectionsKt.listOf(str), 0);
                break;
        }
    }
}
