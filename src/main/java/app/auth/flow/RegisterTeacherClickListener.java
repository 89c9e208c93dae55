/*
 * Handles the teacher registration screen's buttons by action code: 0 reloads the captcha, 1
 * checks the referral code on its own, and any other value validates and submits the whole form.
 * The referral check writes a status label and launches VerifyReferralCoroutine with the entered
 * code. The submit path checks the fields in a fixed order and stops at the first failure. On
 * success it shows progress, disables submit and launches RegisterTeacherCoroutine in the
 * activity's lifecycle scope. Both launching paths disable their button first, so repeat taps do
 * nothing while the work is pending. Every read of the activity's binding throws if the binding is
 * not yet set.
 */
package app.auth.flow;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwnerKt;
import id.cyvilix.app.databinding.ActivityRegisterTeacherBinding;
import id.cyvilix.app.ui.auth.RegisterTeacherActivity;
import text.EditTextUtils;

public final class RegisterTeacherClickListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 is captcha reload, 1 is referral check, and every other value is submit.
     */
    public final int action;
    /**
     * Screen whose binding and methods all three branches use.
     */
    public final RegisterTeacherActivity activity;

    /**
     * Only stores the two values; the action code is not range-checked, so any value other than 0
     * or 1 behaves as submit.
     */
    public RegisterTeacherClickListener(RegisterTeacherActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                RegisterTeacherActivity this$0 = this.activity;
                int i = RegisterTeacherActivity.INITIAL_VALUE;
                // Fails fast with a Kotlin null-parameter error if the stored activity is null.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The reload is the activity's own method; this branch touches no field.
                this$0.loadCaptcha();
                break;
            }
            case 1: {
                RegisterTeacherActivity this$02 = this.activity;
                int i2 = RegisterTeacherActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding = this$02.binding;
                if (activityRegisterTeacherBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the referral field is read in this branch; the rest of the form is ignored.
                String s = EditTextUtils.textOf(activityRegisterTeacherBinding.etReferralCode);
                // An empty code never reaches the coroutine. The status label is shown with a
                // message asking for the code, and the method returns with the check button still
                // enabled.
                if (s.length() == 0) {
                    ActivityRegisterTeacherBinding activityRegisterTeacherBinding2 = this$02.binding;
                    if (activityRegisterTeacherBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityRegisterTeacherBinding2.tvReferralStatus.setVisibility(0);
                    ActivityRegisterTeacherBinding activityRegisterTeacherBinding3 = this$02.binding;
                    if (activityRegisterTeacherBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityRegisterTeacherBinding3.tvReferralStatus.setTextColor(Color.parseColor("#DC2626"));
                    ActivityRegisterTeacherBinding activityRegisterTeacherBinding4 = this$02.binding;
                    if (activityRegisterTeacherBinding4 != null) {
                        activityRegisterTeacherBinding4.tvReferralStatus.setText("Silakan masukkan kode referal terlebih dahulu.");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding5 = this$02.binding;
                if (activityRegisterTeacherBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabled before the launch, so a second check cannot start while one is pending.
                // Nothing in this listener enables it again.
                activityRegisterTeacherBinding5.btnCheckReferral.setEnabled(false);
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding6 = this$02.binding;
                if (activityRegisterTeacherBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the same status label, now with an in-progress message while the code is
                // checked.
                activityRegisterTeacherBinding6.tvReferralStatus.setVisibility(0);
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding7 = this$02.binding;
                if (activityRegisterTeacherBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityRegisterTeacherBinding7.tvReferralStatus.setTextColor(Color.parseColor("#4B5563"));
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding8 = this$02.binding;
                if (activityRegisterTeacherBinding8 != null) {
                    activityRegisterTeacherBinding8.tvReferralStatus.setText("Memeriksa kode referal...");
                    // Passes the code captured above and the activity, positionally. The coroutine
                    // runs in the activity's lifecycle scope, so it is tied to that activity's
                    // lifecycle.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$02), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> VerifyReferralCoroutine.INSTANCE.invoke(s, this$02, cont));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                RegisterTeacherActivity this$03 = this.activity;
                int i3 = RegisterTeacherActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding9 = this$03.binding;
                // Stays null on the success path and on the empty-confirmation path, so neither
                // shows a Toast at the end.
                Toast toast = null;
                // Each binding access repeats this check. The uninitialized-property call always
                // throws, so the throw null after it is never reached.
                if (activityRegisterTeacherBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All eight field values are captured before any check, so the checks and the
                // launch use the form as it was at the tap.
                String s2 = EditTextUtils.textOf(activityRegisterTeacherBinding9.etName);
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding10 = this$03.binding;
                if (activityRegisterTeacherBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s3 = EditTextUtils.textOf(activityRegisterTeacherBinding10.etEmail);
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding11 = this$03.binding;
                if (activityRegisterTeacherBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s4 = EditTextUtils.textOf(activityRegisterTeacherBinding11.etPassword);
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding12 = this$03.binding;
                if (activityRegisterTeacherBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s5 = EditTextUtils.textOf(activityRegisterTeacherBinding12.etPasswordConfirmation);
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding13 = this$03.binding;
                if (activityRegisterTeacherBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // No branch below tests the NIP value; it is passed to the coroutine as read, even
                // when empty.
                String s6 = EditTextUtils.textOf(activityRegisterTeacherBinding13.etNip);
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding14 = this$03.binding;
                if (activityRegisterTeacherBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s7 = EditTextUtils.textOf(activityRegisterTeacherBinding14.etPhone);
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding15 = this$03.binding;
                if (activityRegisterTeacherBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The referral field is read again here, independent of the value used by the
                // separate check in case 1.
                String s8 = EditTextUtils.textOf(activityRegisterTeacherBinding15.etReferralCode);
                ActivityRegisterTeacherBinding activityRegisterTeacherBinding16 = this$03.binding;
                if (activityRegisterTeacherBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s9 = EditTextUtils.textOf(activityRegisterTeacherBinding16.etCaptcha);
                
                // First gate: name, email and password must all be non-empty, with one shared
                // Toast and no field error.
                if (s2.length() == 0 || s3.length() == 0 || s4.length() == 0) {
                    toast = Toast.makeText(this$03, "Mohon lengkapi nama, email, dan kata sandi", Toast.LENGTH_SHORT);
                } else if (s4.length() < 6) {
                    ActivityRegisterTeacherBinding activityRegisterTeacherBinding17 = this$03.binding;
                    if (activityRegisterTeacherBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityRegisterTeacherBinding17.tilPassword.setError("Kata sandi minimal 6 karakter");
                    toast = Toast.makeText(this$03, "Kata sandi minimal 6 karakter", Toast.LENGTH_SHORT);
                } else {
                    ActivityRegisterTeacherBinding activityRegisterTeacherBinding18 = this$03.binding;
                    if (activityRegisterTeacherBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clears a minimum-length error from an earlier tap, now that the password is
                    // long enough.
                    activityRegisterTeacherBinding18.tilPassword.setError(null);
                    // An empty confirmation sets only the layout error and returns, so no Toast is
                    // shown.
                    if (s5.length() == 0) {
                        ActivityRegisterTeacherBinding activityRegisterTeacherBinding19 = this$03.binding;
                        if (activityRegisterTeacherBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityRegisterTeacherBinding19.tilPasswordConfirmation.setError("Konfirmasi kata sandi wajib diisi");
                        return;
                    }
                    // Exact, case-sensitive comparison: "Guru123" and "guru123" count as a
                    // mismatch and prepare a Toast.
                    if (!s4.equals(s5)) {
                        ActivityRegisterTeacherBinding activityRegisterTeacherBinding20 = this$03.binding;
                        if (activityRegisterTeacherBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityRegisterTeacherBinding20.tilPasswordConfirmation.setError("Konfirmasi kata sandi tidak cocok");
                        toast = Toast.makeText(this$03, "Konfirmasi kata sandi tidak cocok", Toast.LENGTH_SHORT);
                    } else {
                        ActivityRegisterTeacherBinding activityRegisterTeacherBinding21 = this$03.binding;
                        if (activityRegisterTeacherBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both password checks passed, so an earlier confirmation error is cleared
                        // before the phone is checked.
                        activityRegisterTeacherBinding21.tilPasswordConfirmation.setError(null);
                        if (s7.length() == 0) {
                            ActivityRegisterTeacherBinding activityRegisterTeacherBinding22 = this$03.binding;
                            if (activityRegisterTeacherBinding22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityRegisterTeacherBinding22.tilPhone.setError("No. WhatsApp aktif wajib diisi");
                            toast = Toast.makeText(this$03, "No. WhatsApp aktif wajib diisi untuk verifikasi OTP", Toast.LENGTH_SHORT);
                        } else {
                            ActivityRegisterTeacherBinding activityRegisterTeacherBinding23 = this$03.binding;
                            if (activityRegisterTeacherBinding23 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityRegisterTeacherBinding23.tilPhone.setError(null);
                            // The captcha answer is only tested for being non-empty; its
                            // correctness is not judged in this method.
                            if (s9.length() == 0) {
                                ActivityRegisterTeacherBinding activityRegisterTeacherBinding24 = this$03.binding;
                                if (activityRegisterTeacherBinding24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                activityRegisterTeacherBinding24.tilCaptcha.setError("Jawaban captcha wajib diisi");
                                toast = Toast.makeText(this$03, "Mohon jawab pertanyaan captcha", Toast.LENGTH_SHORT);
                            } else {
                                ActivityRegisterTeacherBinding activityRegisterTeacherBinding25 = this$03.binding;
                                if (activityRegisterTeacherBinding25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Every check passed; a captcha error left from a previous attempt
                                // is cleared before the request.
                                activityRegisterTeacherBinding25.tilCaptcha.setError(null);
                                ActivityRegisterTeacherBinding activityRegisterTeacherBinding26 = this$03.binding;
                                if (activityRegisterTeacherBinding26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // 0 is View.VISIBLE. Nothing in this listener hides the bar again
                                // or re-enables submit.
                                activityRegisterTeacherBinding26.progressBar.setVisibility(0);
                                ActivityRegisterTeacherBinding activityRegisterTeacherBinding27 = this$03.binding;
                                if (activityRegisterTeacherBinding27 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // A disabled button stops further clicks, so a second registration
                                // cannot be queued while this one is pending.
                                activityRegisterTeacherBinding27.btnSubmitRegister.setEnabled(false);
                                // The arguments are positional: name, email, password,
                                // confirmation, NIP, phone, referral code, activity, captcha. Keep
                                // this order in step with the RegisterTeacherCoroutine
                                // invoke. The referral code is whatever the field holds at
                                // submit time, whether or not the separate check was run.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$03), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RegisterTeacherCoroutine.INSTANCE.invoke(s2, s3, s4, s5, s6, s7, s8, this$03, s9, cont));
                            }
                        }
                    }
                }
                // Shows the one Toast chosen by the first failing check. The success path and the
                // empty-confirmation path end silently.
                if (toast != null) {
                    toast.show();
                    return;
                }
                return;
            }
        }
    }
}
