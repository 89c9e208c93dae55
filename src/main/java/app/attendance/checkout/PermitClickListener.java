/*
 * Handles clicks on the student permit screen, where the mode chooses one of five actions on
 * StudentPermitActivity. Mode 0 closes the screen, 1 takes a photo, 2 picks an image, 3 discards
 * the chosen photo, and any other mode validates and submits the permit. The photo actions work
 * through the activity's launchers and its selectedFile field, which PermitPhotoResultCallback
 * fills. Submission reads the permit type and notes from the binding and needs notes of at least 3
 * characters plus an existing selectedFile. It then disables the submit button, shows progress and
 * starts submitPermit in the activity's lifecycle scope.
 */
package app.attendance.checkout;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import text.EditTextUtils;

import id.cyvilix.app.databinding.ActivityStudentPermitBinding;
import id.cyvilix.app.ui.student.StudentPermitActivity;

import java.io.File;

public final class PermitClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen, 1 takes a photo, 2 picks an image, 3 clears the photo, and anything
     * else submits.
     */
    public final int mode;

    public final StudentPermitActivity activity;

    public PermitClickListener(StudentPermitActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityStudentPermitBinding activityStudentPermitBinding;
        StudentPermitActivity this$0 = this.activity;
        switch (mode) {
            case 0: {
                int i = StudentPermitActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                break;
            }
            case 1: {
                int i2 = StudentPermitActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int checkSelfPermission = androidx.core.content.ContextCompat.checkSelfPermission(this$0, "android.permission.CAMERA");
                // 0 is PackageManager.PERMISSION_GRANTED, so the camera opens at once only when
                // permission is already held.
                if (checkSelfPermission == 0) {
                    this$0.openCamera();
                } else {
                    // Without permission, the CAMERA permission name is launched through
                    // galleryLauncher, so no camera opens from this click.
                    this$0.galleryLauncher.launch("android.permission.CAMERA");
                }
                break;
            }
            case 2: {
                int i3 = StudentPermitActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.permissionLauncher.launch("image/*");
                break;
            }
            case 3: {
                int i4 = StudentPermitActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                File file = this$0.selectedFile;
                if (file != null) {
                    // The photo file is deleted from disk before its reference is dropped, so it
                    // does not stay behind. The result of delete is ignored.
                    file.delete();
                }
                this$0.selectedFile = null;
                activityStudentPermitBinding = this$0.binding;
                if (activityStudentPermitBinding == null) {
                    // Reading binding before it is set throws
                    // UninitializedPropertyAccessException. The throw null after it is never
                    // reached because that call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE, which hides the preview card now that no photo is selected.
                activityStudentPermitBinding.cardPhotoPreview.setVisibility(8);
                break;
            }
            default: {
                int i5 = StudentPermitActivity.INITIAL_VALUE;
                StudentPermitActivity studentPermitActivity2 = this$0;
                Intrinsics.checkNotNullParameter(studentPermitActivity2, "this$0");
                ActivityStudentPermitBinding activityStudentPermitBinding2 = studentPermitActivity2.binding;
                if (activityStudentPermitBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The type is "sakit" only when rbSakit is checked. Every other state, including
                // nothing checked, gives "izin".
                String str = activityStudentPermitBinding2.rbSakit.isChecked() ? "sakit" : "izin";
                ActivityStudentPermitBinding activityStudentPermitBinding3 = studentPermitActivity2.binding;
                if (activityStudentPermitBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text = EditTextUtils.getText(activityStudentPermitBinding3.etNotes);
                // The length is counted on the text EditTextUtils.getText returns. For example,
                // "ok" (2) sets the error and focuses the field, while "flu" (3) passes.
                if (text.length() < 3) {
                    ActivityStudentPermitBinding activityStudentPermitBinding4 = studentPermitActivity2.binding;
                    if (activityStudentPermitBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentPermitBinding4.tilNotes.setError("Alasan / keterangan minimal 3 karakter");
                    ActivityStudentPermitBinding activityStudentPermitBinding5 = studentPermitActivity2.binding;
                    if (activityStudentPermitBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentPermitBinding5.etNotes.requestFocus();
                    break;
                } else {
                    ActivityStudentPermitBinding activityStudentPermitBinding6 = studentPermitActivity2.binding;
                    if (activityStudentPermitBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A valid note clears any error left by an earlier short entry.
                    activityStudentPermitBinding6.tilNotes.setError(null);
                    File file2 = studentPermitActivity2.selectedFile;
                    // A photo is required. A null selectedFile, or a file no longer on disk, gives
                    // the long toast and nothing is submitted.
                    if (file2 != null && file2.exists()) {
                        ActivityStudentPermitBinding activityStudentPermitBinding7 = studentPermitActivity2.binding;
                        if (activityStudentPermitBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Progress is shown and the submit button disabled before the coroutine
                        // starts, so repeated taps cannot start a second submission. Nothing here
                        // enables the button again.
                        activityStudentPermitBinding7.progressBar.setVisibility(0);
                        ActivityStudentPermitBinding activityStudentPermitBinding8 = studentPermitActivity2.binding;
                        if (activityStudentPermitBinding8 != null) {
                            // The file, type and notes passed on are the values at click time.
                            // Edits made while the coroutine runs do not change this submission.
                            activityStudentPermitBinding8.btnSubmitPermit.setEnabled(false);
                            // Submits the permit in the activity's lifecycle scope.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(studentPermitActivity2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SubmitPermitCoroutineKt.submitPermit(studentPermitActivity2, file2, str, text, cont));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Toast.makeText(studentPermitActivity2, "Wajib melampirkan foto bukti surat izin atau dokter.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
