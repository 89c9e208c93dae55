/*
 * Handles clicks on the forgot-password screen. Variant 0 validates the entered email and, if it
 * passes, starts the OTP send in a coroutine tied to the activity's lifecycle; any other variant
 * closes the screen. The activity's view binding is the shared state, and the listener writes
 * errors, progress visibility and the send button's enabled state into it.
 */
package app.auth.flow;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import id.cyvilix.app.databinding.ActivityForgotPasswordBinding;
import id.cyvilix.app.ui.auth.ForgotPasswordActivity;

import text.EditTextUtils;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    // Selects which button this listener handles.
    public final int variant;
    public final ForgotPasswordActivity activity;

    /**
     * The activity is held for the listener's whole life, and the variant fixes which branch
     * onClick runs.
     */
    public ForgotPasswordClickListener(ForgotPasswordActivity forgotPasswordActivity, int i) {
        this.variant = i;
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ForgotPasswordActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
                ActivityForgotPasswordBinding activityForgotPasswordBinding = forgotPasswordActivity.binding;
                if (activityForgotPasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text = EditTextUtils.getText(activityForgotPasswordBinding.etIdentifier);
                if (text.length() == 0) {
                    ActivityForgotPasswordBinding activityForgotPasswordBinding2 = forgotPasswordActivity.binding;
                    if (activityForgotPasswordBinding2 != null) {
                        activityForgotPasswordBinding2.tilIdentifier.setError("Alamat email wajib diisi");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                    ActivityForgotPasswordBinding activityForgotPasswordBinding3 = forgotPasswordActivity.binding;
                    if (activityForgotPasswordBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The error is cleared only on the success path, so a stale message stays
                    // until a valid address is given.
                    activityForgotPasswordBinding3.tilIdentifier.setError(null);
                    ActivityForgotPasswordBinding activityForgotPasswordBinding4 = forgotPasswordActivity.binding;
                    if (activityForgotPasswordBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE. The progress bar is shown and btnSendOtp is
                    // disabled before the job starts, so taps on that button do nothing until
                    // something enables it again.
                    activityForgotPasswordBinding4.progressBar.setVisibility(0);
                    ActivityForgotPasswordBinding activityForgotPasswordBinding5 = forgotPasswordActivity.binding;
                    if (activityForgotPasswordBinding5 != null) {
                        activityForgotPasswordBinding5.btnSendOtp.setEnabled(false);
                        // The job runs in the activity's lifecycle scope, so it is cancelled if
                        // the activity is destroyed. It receives the activity and the text exactly
                        // as it was validated above.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(forgotPasswordActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ForgotPasswordOtpJobKt.sendForgotPasswordOtp(forgotPasswordActivity, text, cont));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivityForgotPasswordBinding activityForgotPasswordBinding6 = forgotPasswordActivity.binding;
                    if (activityForgotPasswordBinding6 != null) {
                        activityForgotPasswordBinding6.tilIdentifier.setError("Format email tidak valid");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            // Every variant other than 0 lands here and just finishes the activity.
            default:
                int i3 = ForgotPasswordActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
                forgotPasswordActivity.finish();
                return;
        }
    }
}
