/*
 * Handles the reset-password screen's buttons by action code: 0 closes the activity, and any other
 * value validates the new password and its confirmation and then starts the reset. The checks run
 * in order: new password present, at least six chars, confirmation present, exact match. Each
 * failure sets an error on its layout and returns without a Toast. On success the progress bar is
 * shown and submit is disabled before resetPassword is launched in the activity's lifecycle scope
 * with both values.
 */
package app.auth.flow;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import id.cyvilix.app.databinding.ActivityResetPasswordBinding;
import id.cyvilix.app.ui.auth.ResetPasswordActivity;

public final class ResetPasswordClickListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 closes the screen, and every other value is submit.
     */
    public final int action;
    public final ResetPasswordActivity activity;

    /**
     * Only stores the activity and action code; neither is checked here.
     */
    public ResetPasswordClickListener(ResetPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ResetPasswordActivity this$0 = this.activity;
                int i = ResetPasswordActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // finish() ends the activity; no field is read on this path.
                this$0.finish();
                break;
            }
            default: {
                ResetPasswordActivity this$02 = this.activity;
                int i2 = ResetPasswordActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ActivityResetPasswordBinding activityResetPasswordBinding = this$02.binding;
                if (activityResetPasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf turns a null Editable into the four-char text "null" instead of
                // throwing. The text is not trimmed, so spaces count toward the length.
                String pass = String.valueOf(activityResetPasswordBinding.etNewPassword.getText());
                ActivityResetPasswordBinding activityResetPasswordBinding2 = this$02.binding;
                if (activityResetPasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String confirm = String.valueOf(activityResetPasswordBinding2.etConfirmPassword.getText());
                
                // An empty password gets its own message here, so the length check below only
                // fires for 1 to 5 chars.
                if (pass.length() == 0) {
                    ActivityResetPasswordBinding activityResetPasswordBinding3 = this$02.binding;
                    if (activityResetPasswordBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityResetPasswordBinding3.tilNewPassword.setError("Kata sandi baru wajib diisi");
                    return;
                }
                // For example "abc12" (5 chars) stops here, while "abc123" (6) goes on.
                if (pass.length() < 6) {
                    ActivityResetPasswordBinding activityResetPasswordBinding4 = this$02.binding;
                    if (activityResetPasswordBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityResetPasswordBinding4.tilNewPassword.setError("Kata sandi minimal 6 karakter");
                    return;
                }
                ActivityResetPasswordBinding activityResetPasswordBinding5 = this$02.binding;
                if (activityResetPasswordBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only with 6 or more chars, so a new-password error from an earlier tap
                // is cleared.
                activityResetPasswordBinding5.tilNewPassword.setError(null);
                // The confirmation is checked only after the new password passes both tests, so at
                // most one layout gains a new error per tap.
                if (confirm.length() == 0) {
                    ActivityResetPasswordBinding activityResetPasswordBinding6 = this$02.binding;
                    if (activityResetPasswordBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityResetPasswordBinding6.tilConfirmPassword.setError("Konfirmasi kata sandi wajib diisi");
                    return;
                }
                // Exact, case-sensitive comparison: "Abc123" against "abc123" stops here.
                if (!pass.equals(confirm)) {
                    ActivityResetPasswordBinding activityResetPasswordBinding7 = this$02.binding;
                    if (activityResetPasswordBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityResetPasswordBinding7.tilConfirmPassword.setError("Konfirmasi kata sandi tidak cocok");
                    return;
                }
                ActivityResetPasswordBinding activityResetPasswordBinding8 = this$02.binding;
                if (activityResetPasswordBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both checks on the confirmation passed, so its earlier error is cleared.
                activityResetPasswordBinding8.tilConfirmPassword.setError(null);
                
                ActivityResetPasswordBinding activityResetPasswordBinding9 = this$02.binding;
                if (activityResetPasswordBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE. Nothing in this listener hides the bar again.
                activityResetPasswordBinding9.progressBar.setVisibility(0);
                ActivityResetPasswordBinding activityResetPasswordBinding10 = this$02.binding;
                if (activityResetPasswordBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabled before the launch so repeat taps cannot start a second reset; nothing
                // in this listener re-enables it.
                activityResetPasswordBinding10.btnSubmitReset.setEnabled(false);
                // Both values go to resetPassword, even though they are known to be equal at this
                // point.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$02), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ResetPasswordContinuationKt.resetPassword(this$02, pass, confirm, cont));
                break;
            }
        }
    }
}
