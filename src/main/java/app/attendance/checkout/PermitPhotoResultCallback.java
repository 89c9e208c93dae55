/*
 * Handles three kinds of activity result for the permit screen, chosen by mode, and keeps the
 * activity's selectedFile pointing at one processed photo. Mode 0 receives a Uri and saves it as
 * an image file through ImageUtils.saveUriAsImageFile with 102400L. Mode 1 receives a capture flag
 * and compresses the activity's cameraFile with ImageUtils.compressImageFile and the same value.
 * Other modes receive a permission flag and either open the camera or explain the refusal. In both
 * photo paths the old selectedFile is deleted and replaced only after processing succeeds, and
 * showPhotoPreview then shows the new file.
 */
package app.attendance.checkout;

import android.net.Uri;
import android.widget.Toast;

import app.image.ImageUtils;

import id.cyvilix.app.ui.student.StudentPermitActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PermitPhotoResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int mode;

    public final StudentPermitActivity activity;

    public PermitPhotoResultCallback(StudentPermitActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        StudentPermitActivity this$0 = this.activity;
        switch (this.mode) {
            case 0: {
                Uri uri = (Uri) obj;
                int i = StudentPermitActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null Uri leaves the current selection and preview unchanged.
                if (uri != null) {
                    try {
                        // If saving throws, the earlier selectedFile is kept and a toast shows the
                        // exception message, because the delete and replace come only after
                        // success.
                        File saveUriAsImageFile = ImageUtils.saveUriAsImageFile(this$0, uri, 102400L);
                        File file = this$0.selectedFile;
                        if (file != null) {
                            file.delete();
                        }
                        this$0.selectedFile = saveUriAsImageFile;
                        this$0.showPhotoPreview(saveUriAsImageFile);
                        break;
                    } catch (Exception e) {
                        Toast.makeText(this$0, "Gagal memproses gambar: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                int i2 = StudentPermitActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null result would make checkNotNull throw, so the flag is treated as always
                // present.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    File file2 = this$0.cameraFile;
                    // A capture counts only if cameraFile exists and is not empty. A missing or
                    // zero-length file leaves the earlier selection as it was.
                    if (file2 != null && file2.exists()) {
                        File file3 = this$0.cameraFile;
                        Intrinsics.checkNotNull(file3);
                        if (file3.length() > 0) {
                            File file4 = this$0.cameraFile;
                            Intrinsics.checkNotNull(file4);
                            try {
                                File compressImageFile = ImageUtils.compressImageFile(this$0, file4, 102400L);
                                File file5 = this$0.selectedFile;
                                if (file5 != null) {
                                    file5.delete();
                                }
                                this$0.selectedFile = compressImageFile;
                                this$0.showPhotoPreview(compressImageFile);
                                break;
                            } catch (Exception e2) {
                                Toast.makeText(this$0, "Gagal memproses gambar: " + e2.getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                            } finally {
                                // The raw capture is deleted whether compression succeeds or
                                // throws. The breaks inside try and catch still run this block, so
                                // only the processed copy remains.
                                file4.delete();
                            }
                        }
                    }
                }
                break;
            }
            default:
                Boolean bool2 = (Boolean) obj;
                int i3 = StudentPermitActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNull(bool2);
                // A grant opens the camera at once. A refusal only shows the toast and leaves the
                // screen as it was.
                if (bool2.booleanValue()) {
                    this$0.openCamera();
                    break;
                } else {
                    Toast.makeText(this$0, "Izin kamera diperlukan untuk mengambil foto bukti.", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }
}
