/*
 * Handles clicks for ChangePasswordActivity, with the integer action fixed at construction
 * choosing the branch: 0 finishes the activity, and any other value runs the submit. The submit
 * reads the current, new and confirmation fields, checks them in a fixed order and stops at the
 * first failure by setting an error on that field. Only when every check passes does it show the
 * progress bar, disable the submit button and start ChangePasswordTaskKt.changePasswordTask in the
 * activity's lifecycle scope with the three strings. Each read of the activity's binding is
 * checked, and a null binding throws Kotlin's uninitialized-property exception rather than a
 * NullPointerException.
 */
package app.profile;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import id.cyvilix.app.databinding.ActivityChangePasswordBinding;
import id.cyvilix.app.ui.profile.ChangePasswordActivity;

import text.EditTextUtils;


public final class ChangePasswordClickListener implements View.OnClickListener {

    /**
     * Branch selector read on every click; 0 means finish and every other value means submit, so
     * one class serves both buttons.
     */
    public final int action;

    /**
     * The activity whose binding, fields and lifecycle scope each branch works on.
     */
    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity changePasswordActivity, int i) {
        this.action = i;
        this.activity = changePasswordActivity;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            // Finishing the activity is the whole action here; no field or binding is read.
            case 0:
                ChangePasswordActivity changePasswordActivity = activity;
                int i = ChangePasswordActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
                changePasswordActivity.finish();
                return;

            // Submit branch: all three fields are read up front through EditTextUtils.textOf and
            // only then checked.
            default:
                ChangePasswordActivity changePasswordActivity2 = activity;
                int i2 = ChangePasswordActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(changePasswordActivity2, "this$0");
                ActivityChangePasswordBinding binding = changePasswordActivity2.binding;
                if (binding != null) {
                    String currentPassword = EditTextUtils.textOf(binding.etCurrentPassword);
                    ActivityChangePasswordBinding binding2 = changePasswordActivity2.binding;
                    if (binding2 != null) {
                        String newPassword = EditTextUtils.textOf(binding2.etNewPassword);
                        ActivityChangePasswordBinding binding3 = changePasswordActivity2.binding;
                        if (binding3 != null) {
                            String confirmPassword = EditTextUtils.textOf(binding3.etConfirmNewPassword);
                            // Only the first failing check is reported: for current "abc", new
                            // "12345" and confirm "12345", the first check passes and the length
                            // check fails on 5 < 6, so only the new-password field gets an error
                            // and the match check never runs.
                            if (currentPassword.length() == 0) {
                                ActivityChangePasswordBinding binding4 = changePasswordActivity2.binding;
                                if (binding4 != null) {
                                    binding4.etCurrentPassword.setError("Kata sandi saat ini wajib diisi");
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else if (newPassword.length() < 6) {
                                ActivityChangePasswordBinding binding5 = changePasswordActivity2.binding;
                                if (binding5 != null) {
                                    binding5.etNewPassword.setError("Kata sandi baru minimal 6 karakter");
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else if (!newPassword.equals(confirmPassword)) {
                                ActivityChangePasswordBinding binding6 = changePasswordActivity2.binding;
                                if (binding6 != null) {
                                    binding6.etConfirmNewPassword.setError("Konfirmasi kata sandi tidak cocok");
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // All checks passed: the progress bar is shown and the submit
                                // button disabled before the task starts, so a second tap cannot
                                // launch a parallel change; this listener itself never hides the
                                // bar or re-enables the button.
                                ActivityChangePasswordBinding binding7 = changePasswordActivity2.binding;
                                if (binding7 != null) {
                                    binding7.progressBar.setVisibility(View.VISIBLE);
                                    ActivityChangePasswordBinding binding8 = changePasswordActivity2.binding;
                                    if (binding8 != null) {
                                        binding8.btnSubmitChangePassword.setEnabled(false);
                                        // Running in the activity's lifecycleScope ties the
                                        // coroutine to the activity, so it is cancelled when the
                                        // activity is destroyed; the task receives the activity,
                                        // the three strings and the continuation.
                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(changePasswordActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ChangePasswordTaskKt.changePasswordTask(changePasswordActivity2, currentPassword, newPassword, confirmPassword, cont));
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Reached only when the binding is null;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never executes and only ends the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
