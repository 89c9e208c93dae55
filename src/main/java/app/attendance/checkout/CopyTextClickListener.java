/*
 * Opens a preview of a single image when a view is clicked. The stored image string is passed to
 * ImagePreviewLauncher as a one-element list, starting at index 0. The action code picks a switch
 * branch, but both branches make the same call, so every action value behaves the same.
 */
package app.attendance.checkout;

import android.view.View;

import kotlin.collections.CollectionsKt;
import app.image.ImagePreviewLauncher;
import app.util.ImageViewerDialog;
import id.cyvilix.app.ui.student.StudentMainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CopyTextClickListener implements View.OnClickListener {
    public final int action;
    public final StudentMainActivity activity;
    /**
     * Image reference shown by the preview. It must be non-null by the time of a click, because
     * checkNotNull throws on null before the preview is launched.
     */
    public final String image;

    public CopyTextClickListener(StudentMainActivity studentMainActivity, String str, int action) {
        this.action = action;
        this.activity = studentMainActivity;
        this.image = str;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        String str = this.image;
        StudentMainActivity studentMainActivity = this.activity;
        switch (action) {
            case 0: {
                int marker = StudentMainActivity.companionMarker;
                Intrinsics.checkNotNullParameter(studentMainActivity, "this$0");
                int viewerMarker = ImageViewerDialog.INITIAL_PAGE;
                Intrinsics.checkNotNull(str);
                // The list holds exactly one image, so starting page 0 is the only valid index.
                ImagePreviewLauncher.showImagePreview(studentMainActivity, CollectionsKt.listOf(str), 0);
                return;
            }
            default: {
                int marker = StudentMainActivity.companionMarker;
                Intrinsics.checkNotNullParameter(studentMainActivity, "this$0");
                int viewerMarker = ImageViewerDialog.INITIAL_PAGE;
                Intrinsics.checkNotNull(str);
                ImagePreviewLauncher.showImagePreview(studentMainActivity, CollectionsKt.listOf(str), 0);
                return;
            }
        }
    }
}
