/*
 * Handles the student registration screen's buttons, chosen by the action code given at
 * construction: 0 reloads the captcha through the activity, and any other value validates the form
 * and then starts registration. Validation reads every field first, then checks the values in a
 * fixed order and stops at the first failure. A failure marks the offending field and usually
 * prepares one Toast, which is shown at the end. When every check passes, the progress bar is
 * shown and submit is disabled before RegisterStudentCoroutine is launched in the activity's
 * lifecycle scope. Every read of the activity's binding throws if that binding has not been set
 * yet.
 */
package app.auth.flow;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwnerKt;
import id.cyvilix.app.databinding.ActivityRegisterStudentBinding;
import id.cyvilix.app.ui.auth.RegisterStudentActivity;
import text.EditTextUtils;

public final class RegisterStudentClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 reloads the captcha, and every other value, not only 1, runs
     * the submit path.
     */
    public final int action;
    /**
     * Owning screen, whose binding both branches read and whose methods they call; held for the
     * listener's lifetime.
     */
    public final RegisterStudentActivity activity;

    /**
     * Only stores the two values; neither is checked until a click arrives.
     */
    public RegisterStudentClickListener(RegisterStudentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                RegisterStudentActivity this$0 = this.activity;
                int i = RegisterStudentActivity.INITIAL_VALUE;
                // Fails fast with a Kotlin null-parameter error if the stored activity is null,
                // before any of its members are touched.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The captcha reload is done by the activity itself; this branch reads no fields
                // and shows no message.
                this$0.loadCaptcha();
                break;
            }
            default: {
                RegisterStudentActivity this$02 = this.activity;
                int i2 = RegisterStudentActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ActivityRegisterStudentBinding activityRegisterStudentBinding = this$02.binding;
                // Stays null on the success path and on the empty-confirmation path, so neither of
                // those paths shows a Toast at the end.
                Toast toast = null;
                // This null check repeats before every binding access because the activity's field
                // is read afresh each time. A missing binding aborts with the
                // uninitialized-property exception, which always throws, so the throw null after
                // it is never reached.
                if (activityRegisterStudentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All nine field values are captured here, before any check, so the checks and the
                // launched coroutine see the form exactly as it was at the tap.
                String s = EditTextUtils.textOf(activityRegisterStudentBinding.etName);
                ActivityRegisterStudentBinding activityRegisterStudentBinding2 = this$02.binding;
                if (activityRegisterStudentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s2 = EditTextUtils.textOf(activityRegisterStudentBinding2.etEmail);
                ActivityRegisterStudentBinding activityRegisterStudentBinding3 = this$02.binding;
                if (activityRegisterStudentBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s3 = EditTextUtils.textOf(activityRegisterStudentBinding3.etPassword);
                ActivityRegisterStudentBinding activityRegisterStudentBinding4 = this$02.binding;
                if (activityRegisterStudentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s4 = EditTextUtils.textOf(activityRegisterStudentBinding4.etPasswordConfirmation);
                ActivityRegisterStudentBinding activityRegisterStudentBinding5 = this$02.binding;
                if (activityRegisterStudentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s5 = EditTextUtils.textOf(activityRegisterStudentBinding5.etNis);
                ActivityRegisterStudentBinding activityRegisterStudentBinding6 = this$02.binding;
                if (activityRegisterStudentBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s6 = EditTextUtils.textOf(activityRegisterStudentBinding6.etNisn);
                ActivityRegisterStudentBinding activityRegisterStudentBinding7 = this$02.binding;
                if (activityRegisterStudentBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s7 = EditTextUtils.textOf(activityRegisterStudentBinding7.etMajor);
                ActivityRegisterStudentBinding activityRegisterStudentBinding8 = this$02.binding;
                if (activityRegisterStudentBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s8 = EditTextUtils.textOf(activityRegisterStudentBinding8.etPhone);
                ActivityRegisterStudentBinding activityRegisterStudentBinding9 = this$02.binding;
                if (activityRegisterStudentBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s9 = EditTextUtils.textOf(activityRegisterStudentBinding9.etCaptcha);
                
                // First gate: name, email and password must all be non-empty. One shared Toast
                // covers the three, and no field error is set for them.
                if (s.length() == 0 || s2.length() == 0 || s3.length() == 0) {
                    toast = Toast.makeText(this$02, "Mohon lengkapi nama, email, dan kata sandi", Toast.LENGTH_SHORT);
                } else if (s3.length() < 6) {
                    ActivityRegisterStudentBinding activityRegisterStudentBinding10 = this$02.binding;
                    if (activityRegisterStudentBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityRegisterStudentBinding10.tilPassword.setError("Kata sandi minimal 6 karakter");
                    toast = Toast.makeText(this$02, "Kata sandi minimal 6 karakter", Toast.LENGTH_SHORT);
                } else {
                    ActivityRegisterStudentBinding activityRegisterStudentBinding11 = this$02.binding;
                    if (activityRegisterStudentBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clears a minimum-length error left over from an earlier tap, now that the
                    // password has at least six chars.
                    activityRegisterStudentBinding11.tilPassword.setError(null);
                    // An empty confirmation only sets the layout error and returns at once, so no
                    // Toast appears; the mismatch case below does show one.
                    if (s4.length() == 0) {
                        ActivityRegisterStudentBinding activityRegisterStudentBinding12 = this$02.binding;
                        if (activityRegisterStudentBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityRegisterStudentBinding12.tilPasswordConfirmation.setError("Konfirmasi kata sandi wajib diisi");
                        return;
                    }
                    // Exact, case-sensitive comparison: "Secret1" and "secret1" count as a
                    // mismatch.
                    if (!s3.equals(s4)) {
                        ActivityRegisterStudentBinding activityRegisterStudentBinding13 = this$02.binding;
                        if (activityRegisterStudentBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityRegisterStudentBinding13.tilPasswordConfirmation.setError("Konfirmasi kata sandi tidak cocok");
                        toast = Toast.makeText(this$02, "Konfirmasi kata sandi tidak cocok", Toast.LENGTH_SHORT);
                    } else {
                        ActivityRegisterStudentBinding activityRegisterStudentBinding14 = this$02.binding;
                        if (activityRegisterStudentBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both password checks passed, so the confirmation error from an earlier
                        // tap is cleared before the remaining fields are checked.
                        activityRegisterStudentBinding14.tilPasswordConfirmation.setError(null);
                        // NIS, NISN, major and phone are checked in that order, and only the first
                        // empty one is flagged. Their errors go on the EditText itself rather than
                        // on a layout, and nothing in this method clears them afterwards.
                        if (s5.length() == 0) {
                            ActivityRegisterStudentBinding activityRegisterStudentBinding15 = this$02.binding;
                            if (activityRegisterStudentBinding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityRegisterStudentBinding15.etNis.setError("NIS wajib diisi");
                            toast = Toast.makeText(this$02, "NIS wajib diisi", Toast.LENGTH_SHORT);
                        } else if (s6.length() == 0) {
                            ActivityRegisterStudentBinding activityRegisterStudentBinding16 = this$02.binding;
                            if (activityRegisterStudentBinding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityRegisterStudentBinding16.etNisn.setError("NISN wajib diisi");
                            toast = Toast.makeText(this$02, "NISN wajib diisi", Toast.LENGTH_SHORT);
                        } else if (s7.length() == 0) {
                            ActivityRegisterStudentBinding activityRegisterStudentBinding17 = this$02.binding;
                            if (activityRegisterStudentBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityRegisterStudentBinding17.etMajor.setError("Jurusan wajib diisi");
                            toast = Toast.makeText(this$02, "Jurusan wajib diisi", Toast.LENGTH_SHORT);
                        } else if (s8.length() == 0) {
                            ActivityRegisterStudentBinding activityRegisterStudentBinding18 = this$02.binding;
                            if (activityRegisterStudentBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityRegisterStudentBinding18.etPhone.setError("No. WhatsApp / HP wajib diisi");
                            // The field error and the Toast carry different wording; only the
                            // Toast mentions account verification.
                            toast = Toast.makeText(this$02, "No. WhatsApp / HP wajib diisi untuk verifikasi akun", Toast.LENGTH_SHORT);
                        } else if (s9.length() == 0) {
                            ActivityRegisterStudentBinding activityRegisterStudentBinding19 = this$02.binding;
                            if (activityRegisterStudentBinding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityRegisterStudentBinding19.tilCaptcha.setError("Jawaban captcha wajib diisi");
                            toast = Toast.makeText(this$02, "Mohon jawab pertanyaan captcha", Toast.LENGTH_SHORT);
                        } else {
                            ActivityRegisterStudentBinding activityRegisterStudentBinding20 = this$02.binding;
                            if (activityRegisterStudentBinding20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Reaching this point means every check passed, so a captcha error
                            // from an earlier attempt is cleared before the request starts.
                            activityRegisterStudentBinding20.tilCaptcha.setError(null);
                            ActivityRegisterStudentBinding activityRegisterStudentBinding21 = this$02.binding;
                            if (activityRegisterStudentBinding21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // 0 is View.VISIBLE. Nothing in this listener hides this bar again or
                            // re-enables the button below.
                            activityRegisterStudentBinding21.progressBar.setVisibility(0);
                            ActivityRegisterStudentBinding activityRegisterStudentBinding22 = this$02.binding;
                            if (activityRegisterStudentBinding22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A disabled button no longer fires clicks, so repeat taps cannot
                            // queue a second registration while the first is pending.
                            activityRegisterStudentBinding22.btnSubmitRegister.setEnabled(false);
                            // The arguments are positional: the eight form values, then the
                            // activity, then the captcha answer last. Keep this order in step with
                            // RegisterStudentCoroutine.invoke. Both the password and its
                            // confirmation are passed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$02), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RegisterStudentCoroutine.INSTANCE.invoke(s, s2, s3, s4, s5, s6, s7, s8, this$02, s9, cont));
                        }
                    }
                }
                // Shows the single Toast that the first failing check chose. The success path and
                // the empty-confirmation path left it null, so they end silently.
                if (toast != null) {
                    toast.show();
                    return;
                }
                return;
            }
        }
    }
}
