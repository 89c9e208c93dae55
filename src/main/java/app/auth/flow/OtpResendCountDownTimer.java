/*
 * Runs a 60-second countdown on the OTP screen: each one-second tick rewrites the timer label in
 * the VerifyOtpActivity binding with the whole seconds left, and when the countdown finishes the
 * label is hidden and the resend button is shown. Each callback reads the activity's binding
 * afresh. The timer therefore has to be started after that binding is set, or the callback throws
 * the Kotlin uninitialized-property exception.
 */
package app.auth.flow;

import android.os.CountDownTimer;
import id.cyvilix.app.databinding.ActivityVerifyOtpBinding;
import id.cyvilix.app.ui.auth.VerifyOtpActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OtpResendCountDownTimer extends CountDownTimer {
    public final VerifyOtpActivity activity;

    public OtpResendCountDownTimer(VerifyOtpActivity verifyOtpActivity) {
        // The 60000 ms total and 1000 ms interval give about sixty label updates before onFinish.
        super(60000L, 1000L);
        this.activity = verifyOtpActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        VerifyOtpActivity verifyOtpActivity = this.activity;
        ActivityVerifyOtpBinding activityVerifyOtpBinding = verifyOtpActivity.binding;
        if (activityVerifyOtpBinding != null) {
            // 8 is View.GONE and the 0 below is View.VISIBLE, so the label goes away and the
            // resend button takes its place once the wait ends.
            activityVerifyOtpBinding.tvTimer.setVisibility(8);
            ActivityVerifyOtpBinding activityVerifyOtpBinding2 = verifyOtpActivity.binding;
            if (activityVerifyOtpBinding2 != null) {
                activityVerifyOtpBinding2.btnResendOtp.setVisibility(0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // Integer division truncates: 59999 ms left shows 59, and 500 ms shows 0.
        long j2 = j / 1000;
        VerifyOtpActivity verifyOtpActivity = this.activity;
        ActivityVerifyOtpBinding activityVerifyOtpBinding = verifyOtpActivity.binding;
        if (activityVerifyOtpBinding != null) {
            activityVerifyOtpBinding.tvTimer.setText("Kirim ulang kode dalam " + j2 + "s");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
