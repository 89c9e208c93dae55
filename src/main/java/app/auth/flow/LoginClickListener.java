/*
 * Handles every click on the login screen through one class, choosing the action by variant.
 * Variant 0 validates the form and starts the login job, 1 and 2 reload the captcha, and 3 to 5
 * open the forgot-password, teacher registration and student registration screens. Any other value
 * opens a dialog to edit the server base URL. Form state comes from the activity's view binding,
 * and the base URL comes from the shared preferences held by AppPrefs.
 */
package app.auth.flow;

import androidx.appcompat.app.AlertDialog;

import app.image.AppPrefs;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import id.cyvilix.app.databinding.ActivityLoginBinding;
import id.cyvilix.app.ui.auth.ForgotPasswordActivity;
import id.cyvilix.app.ui.auth.LoginActivity;
import id.cyvilix.app.ui.auth.RegisterStudentActivity;
import id.cyvilix.app.ui.auth.RegisterTeacherActivity;

import text.EditTextUtils;

import app.teacher.async.DialogActionListener;

public final class LoginClickListener implements View.OnClickListener {
    // Selects which control this listener handles.
    public final int variant;
    public final LoginActivity activity;

    /**
     * The variant is fixed at construction and picks the branch that onClick runs.
     */
    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.variant = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LoginActivity.INITIAL_VALUE;
                LoginActivity loginActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                ActivityLoginBinding activityLoginBinding = loginActivity2.binding;
                if (activityLoginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All three fields are read up front. Every binding read throws an
                // uninitialized-property exception if the activity has not bound its layout.
                String text = EditTextUtils.getText(activityLoginBinding.etEmail);
                ActivityLoginBinding activityLoginBinding2 = loginActivity2.binding;
                if (activityLoginBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text2 = EditTextUtils.getText(activityLoginBinding2.etPassword);
                ActivityLoginBinding activityLoginBinding3 = loginActivity2.binding;
                if (activityLoginBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text3 = EditTextUtils.getText(activityLoginBinding3.etCaptcha);
                // Fields are checked for emptiness only, in the order email, password, captcha,
                // stopping at the first empty one. For example, with an email but no password, the
                // email error is cleared, the password error is set, and the captcha error is left
                // as it was.
                if (text.length() == 0) {
                    ActivityLoginBinding activityLoginBinding4 = loginActivity2.binding;
                    if (activityLoginBinding4 != null) {
                        activityLoginBinding4.tilEmail.setError("Alamat email wajib diisi");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityLoginBinding activityLoginBinding5 = loginActivity2.binding;
                if (activityLoginBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An error is cleared only once its own field passes, so errors on later fields
                // stay shown until the checks reach them.
                activityLoginBinding5.tilEmail.setError(null);
                if (text2.length() == 0) {
                    ActivityLoginBinding activityLoginBinding6 = loginActivity2.binding;
                    if (activityLoginBinding6 != null) {
                        activityLoginBinding6.tilPassword.setError("Kata sandi wajib diisi");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityLoginBinding activityLoginBinding7 = loginActivity2.binding;
                if (activityLoginBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginBinding7.tilPassword.setError(null);
                // Unlike on the forgot-password screen, the email is not checked for format here;
                // only emptiness is tested.
                if (text3.length() == 0) {
                    ActivityLoginBinding activityLoginBinding8 = loginActivity2.binding;
                    if (activityLoginBinding8 != null) {
                        activityLoginBinding8.tilCaptcha.setError("Jawaban captcha wajib diisi");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityLoginBinding activityLoginBinding9 = loginActivity2.binding;
                if (activityLoginBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginBinding9.tilCaptcha.setError(null);
                // Loading is switched on before the job starts. The job gets the activity, then
                // email, password and the captcha answer, which goes to the login request as the
                // answer to the captcha loaded last.
                loginActivity2.setLoading(true);
                // The job lives in the activity's lifecycle scope and is cancelled with it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loginActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoginRequestJobKt.loginUser(loginActivity2, text, text2, text3, cont));
                return;
            // Variants 1 and 2 do the same thing: they request a fresh captcha.
            case 1:
                int i3 = LoginActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.loadCaptcha();
                return;
            case 2:
                int i4 = LoginActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.loadCaptcha();
                return;
            // Variants 3 to 5 only start another screen. The login screen is not finished, so it
            // stays underneath.
            case 3:
                int i5 = LoginActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.startActivity(new Intent(loginActivity, ForgotPasswordActivity.class));
                return;
            case 4:
                int i6 = LoginActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.startActivity(new Intent(loginActivity, RegisterTeacherActivity.class));
                return;
            case 5:
                int i7 = LoginActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.startActivity(new Intent(loginActivity, RegisterStudentActivity.class));
                return;
            // Any other variant builds a dialog for the server base URL, prefilled with the stored
            // value.
            default:
                int i8 = LoginActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                EditText editText = new EditText(loginActivity);
                // AppPrefs.prefs must be initialized before this click, or an
                // uninitialized-property exception is thrown.
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The default applies when the key is missing. The null check also covers a null
                // result, so the field always gets a non-null string.
                String string = sharedPreferences.getString("base_url", "https://server.example/api/");
                if (string == null) {
                    string = "https://server.example/api/";
                }
                editText.setText(string);
                // The hint shows the default address when the user empties the field.
                editText.setHint("https://server.example/api/");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity);
                alertDialogBuilder.setTitle("Server");
                alertDialogBuilder.setMessage("Masukkan API server untuk mengakses CYVILIX:");
                alertDialogBuilder.setView(editText);
                // Saving is handled by a DialogActionListener built with the edit text, variant 5
                // and the activity.
                alertDialogBuilder.setPositiveButton("Simpan", new DialogActionListener(editText, 5, loginActivity));
                // A null listener on the negative button lets the dialog simply dismiss, leaving
                // the stored URL untouched.
                alertDialogBuilder.setNegativeButton("Batal", null);
                alertDialogBuilder.show();
                return;
        }
    }
}
