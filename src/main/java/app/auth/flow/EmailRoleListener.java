/*
 * Reacts to a selection change in a radio group on the forgot-password screen by switching the
 * identifier field into email mode. It checks the email radio button, sets the field's hint,
 * switches its keyboard to email input and clears any error shown. It reads only the activity's
 * view binding and ignores which button was picked.
 */
package app.auth.flow;

import android.widget.RadioGroup;


import id.cyvilix.app.databinding.ActivityForgotPasswordBinding;
import id.cyvilix.app.ui.auth.ForgotPasswordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EmailRoleListener implements RadioGroup.OnCheckedChangeListener {
    public final ForgotPasswordActivity activity;

    public EmailRoleListener(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = ForgotPasswordActivity.INITIAL_VALUE;
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
        Intrinsics.checkNotNullParameter(radioGroup, "<anonymous parameter 0>");
        // Each binding read throws an uninitialized-property exception if the activity has not set
        // its binding yet, so this must only fire after the layout is bound.
        ActivityForgotPasswordBinding activityForgotPasswordBinding = forgotPasswordActivity.binding;
        if (activityForgotPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityForgotPasswordBinding.rbEmail.setChecked(true);
        ActivityForgotPasswordBinding activityForgotPasswordBinding2 = forgotPasswordActivity.binding;
        if (activityForgotPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityForgotPasswordBinding2.tilIdentifier.setHint("Alamat Email Terdaftar *");
        ActivityForgotPasswordBinding activityForgotPasswordBinding3 = forgotPasswordActivity.binding;
        if (activityForgotPasswordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Input type 33 is the text class combined with the email-address variation.
        activityForgotPasswordBinding3.etIdentifier.setInputType(33);
        ActivityForgotPasswordBinding activityForgotPasswordBinding4 = forgotPasswordActivity.binding;
        if (activityForgotPasswordBinding4 != null) {
            // Clearing the error drops any message left from an earlier failed check.
            activityForgotPasswordBinding4.tilIdentifier.setError(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
