/*
 * Handles the OTP screen's buttons by action code: 0 closes the activity, 1 verifies the entered
 * code, and any other value requests a new code. Verification accepts only a six-char entry and
 * marks the OTP layout otherwise. It then shows progress, disables the verify button and launches
 * verifyOtp in the activity's lifecycle scope. Resend does the same with the resend button and
 * resendOtp. Every binding read throws if the activity's binding is not yet set.
 */
package app.auth.flow;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import id.cyvilix.app.databinding.ActivityVerifyOtpBinding;
import id.cyvilix.app.ui.auth.VerifyOtpActivity;
import text.EditTextUtils;

public final class VerifyOtpClickListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 closes, 1 verifies, and every other value resends.
     */
    public final int action;
    public final VerifyOtpActivity activity;

    /**
     * Only stores the activity and action code; neither is checked here.
     */
    public VerifyOtpClickListener(VerifyOtpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                VerifyOtpActivity this$0 = this.activity;
                int i = VerifyOtpActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // finish() ends the activity without reading any field.
                this$0.finish();
                break;
            }
            case 1: {
                VerifyOtpActivity this$02 = this.activity;
                int i2 = VerifyOtpActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ActivityVerifyOtpBinding activityVerifyOtpBinding = this$02.binding;
                if (activityVerifyOtpBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The entry is captured once here and is the same value passed to verifyOtp below.
                String s = EditTextUtils.textOf(activityVerifyOtpBinding.etOtp);
                // Only the length is tested here: "12345" (5) and "1234567" (7) are rejected, and
                // "123456" passes.
                if (s.length() != 6) {
                    ActivityVerifyOtpBinding activityVerifyOtpBinding2 = this$02.binding;
                    if (activityVerifyOtpBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityVerifyOtpBinding2.tilOtp.setError("Kode OTP harus 6 digit angka");
                    return;
                }
                ActivityVerifyOtpBinding activityVerifyOtpBinding3 = this$02.binding;
                if (activityVerifyOtpBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A six-char entry clears the length error from an earlier tap.
                activityVerifyOtpBinding3.tilOtp.setError(null);
                
                ActivityVerifyOtpBinding activityVerifyOtpBinding4 = this$02.binding;
                if (activityVerifyOtpBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE. Nothing in this listener hides the bar again.
                activityVerifyOtpBinding4.progressBar.setVisibility(0);
                ActivityVerifyOtpBinding activityVerifyOtpBinding5 = this$02.binding;
                if (activityVerifyOtpBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabled before the launch so a second tap cannot send the same code again while
                // verification is pending.
                activityVerifyOtpBinding5.btnVerifyOtp.setEnabled(false);
                // Passes the activity and the captured code, positionally, to verifyOtp.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$02), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> VerifyOtpContinuationKt.verifyOtp(this$02, s, cont));
                break;
            }
            default: {
                VerifyOtpActivity this$03 = this.activity;
                int i3 = VerifyOtpActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ActivityVerifyOtpBinding activityVerifyOtpBinding6 = this$03.binding;
                if (activityVerifyOtpBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityVerifyOtpBinding6.progressBar.setVisibility(0);
                ActivityVerifyOtpBinding activityVerifyOtpBinding7 = this$03.binding;
                if (activityVerifyOtpBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabled so a second tap cannot request another code while one is pending.
                // OtpResendCountDownTimer only changes this button's visibility, never its enabled
                // state.
                activityVerifyOtpBinding7.btnResendOtp.setEnabled(false);
                // Resend needs no input: only the activity is passed to resendOtp.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$03), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ResendOtpContinuationKt.resendOtp(this$03, cont));
                break;
            }
        }
    }
}
