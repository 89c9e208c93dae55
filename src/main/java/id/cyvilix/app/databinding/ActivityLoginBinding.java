/*
 * Gathers the login screen's views into one holder with typed fields. These cover the email and
 * password inputs, the captcha row with its question and reload button, the login, register and
 * forgot-password controls, a server-config button, and a few labels and a divider. inflate
 * creates the tree from the login layout and passes its root to bind. bind resolves nineteen child
 * IDs one after another and builds the immutable holder only if none came back null; otherwise it
 * stops at the first null and throws. Each field is final and set once in the private constructor,
 * so a holder's references never change after bind returns it.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Outermost view of the login layout, exposed through getRoot. bind's cast requires it to be a
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Declared as a plain TextView even though its name says button. Callers get only the TextView
     * API, so they should treat it as a clickable text view rather than a MaterialButton.
     */
    @NonNull
    public final TextView btnForgotPassword;

    @NonNull
    public final MaterialButton btnLogin;

    @NonNull
    public final MaterialButton btnRegisterStudent;

    @NonNull
    public final MaterialButton btnRegisterTeacher;

    @NonNull
    public final ImageButton btnReloadCaptcha;

    @NonNull
    public final ImageButton btnServerConfig;

    /**
     * Typed as a bare View, because bind does not cast this lookup. Only the methods of View are
     * available on it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextInputEditText etCaptcha;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etPassword;

    /**
     * Container for the captcha row, holding tilCaptcha, etCaptcha, tvCaptchaQuestion and
     * btnReloadCaptcha. Callers can show or hide the whole row through this one field.
     */
    @NonNull
    public final LinearLayout layoutCaptcha;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputLayout tilCaptcha;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvCaptchaQuestion;

    @NonNull
    public final TextView tvRegisterLabel;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflate with a null parent and attachToParent false. The returned root is
        // detached and must be added to a window or container by the caller.
        return inflate(inflater, null, false);
    }

    @Override
    public @NonNull ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here, because attachToRoot is
        // fixed to false. This keeps the returned view as the layout's own ScrollView, which bind
        // relies on when it casts.
        final var root = inflater.inflate(R.layout.activity_login, parent, false);
        // Attaching is done by hand after inflation, so the view tree is the same whether the
        // caller attaches it or not.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty parameters in the same order as the fields. The only caller is bind, which passes
     * views that have already been checked for null.
     */
    private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView btnForgotPassword,
            @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnRegisterStudent,
            @NonNull MaterialButton btnRegisterTeacher, @NonNull ImageButton btnReloadCaptcha,
            @NonNull ImageButton btnServerConfig, @NonNull View divider, @NonNull TextInputEditText etCaptcha,
            @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
            @NonNull LinearLayout layoutCaptcha, @NonNull ProgressBar progressBar,
            @NonNull TextInputLayout tilCaptcha, @NonNull TextInputLayout tilEmail,
            @NonNull TextInputLayout tilPassword, @NonNull TextView tvBrand, @NonNull TextView tvCaptchaQuestion,
            @NonNull TextView tvRegisterLabel, @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.btnForgotPassword = btnForgotPassword;
        this.btnLogin = btnLogin;
        this.btnRegisterStudent = btnRegisterStudent;
        this.btnRegisterTeacher = btnRegisterTeacher;
        this.btnReloadCaptcha = btnReloadCaptcha;
        this.btnServerConfig = btnServerConfig;
        this.divider = divider;
        this.etCaptcha = etCaptcha;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.layoutCaptcha = layoutCaptcha;
        this.progressBar = progressBar;
        this.tilCaptcha = tilCaptcha;
        this.tilEmail = tilEmail;
        this.tilPassword = tilPassword;
        this.tvBrand = tvBrand;
        this.tvCaptchaQuestion = tvCaptchaQuestion;
        this.tvRegisterLabel = tvRegisterLabel;
        this.tvSubtitle = tvSubtitle;
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull final View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Nineteen lookups, run in alphabetical order of ID name from btn_forgot_password to
        // tv_subtitle. The first one to come back null ends the block early, skipping the
        // constructor call at its end. If both et_email and tv_subtitle are missing, for instance,
        // the break comes at et_email, and tv_subtitle is never looked up.
        missingId: {
            // Recorded before the lookup, so a break leaves id naming this very view. The same
            // order has to be kept for each later view, or the error would name the wrong ID.
            id = R.id.btn_forgot_password;
            final var btnForgotPassword = (TextView) ViewFinder.findRequiredView(rootView, R.id.btn_forgot_password);
            if (btnForgotPassword == null) {
                break missingId;
            }

            id = R.id.btn_login;
            final var btnLogin = (MaterialButton) ViewFinder.findRequiredView(rootView, R.id.btn_login);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_register_student;
            final var btnRegisterStudent = (MaterialButton) ViewFinder.findRequiredView(rootView,
                    R.id.btn_register_student);
            if (btnRegisterStudent == null) {
                break missingId;
            }

            id = R.id.btn_register_teacher;
            final var btnRegisterTeacher = (MaterialButton) ViewFinder.findRequiredView(rootView,
                    R.id.btn_register_teacher);
            if (btnRegisterTeacher == null) {
                break missingId;
            }

            id = R.id.btn_reload_captcha;
            final var btnReloadCaptcha = (ImageButton) ViewFinder.findRequiredView(rootView, R.id.btn_reload_captcha);
            if (btnReloadCaptcha == null) {
                break missingId;
            }

            id = R.id.btn_server_config;
            final var btnServerConfig = (ImageButton) ViewFinder.findRequiredView(rootView, R.id.btn_server_config);
            if (btnServerConfig == null) {
                break missingId;
            }

            id = R.id.divider;
            // Not cast, unlike the others, so any kind of view with this ID is accepted.
            final var divider = ViewFinder.findRequiredView(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.et_captcha;
            // The captcha input, like every view bound here, is required. A layout that leaves out
            // the captcha row fails at bind time, not later when the field is used.
            final var etCaptcha = (TextInputEditText) ViewFinder.findRequiredView(rootView, R.id.et_captcha);
            if (etCaptcha == null) {
                break missingId;
            }

            id = R.id.et_email;
            final var etEmail = (TextInputEditText) ViewFinder.findRequiredView(rootView, R.id.et_email);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_password;
            final var etPassword = (TextInputEditText) ViewFinder.findRequiredView(rootView, R.id.et_password);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.layout_captcha;
            final var layoutCaptcha = (LinearLayout) ViewFinder.findRequiredView(rootView, R.id.layout_captcha);
            if (layoutCaptcha == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            final var progressBar = (ProgressBar) ViewFinder.findRequiredView(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.til_captcha;
            final var tilCaptcha = (TextInputLayout) ViewFinder.findRequiredView(rootView, R.id.til_captcha);
            if (tilCaptcha == null) {
                break missingId;
            }

            id = R.id.til_email;
            final var tilEmail = (TextInputLayout) ViewFinder.findRequiredView(rootView, R.id.til_email);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.til_password;
            final var tilPassword = (TextInputLayout) ViewFinder.findRequiredView(rootView, R.id.til_password);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.tv_brand;
            final var tvBrand = (TextView) ViewFinder.findRequiredView(rootView, R.id.tv_brand);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tv_captcha_question;
            final var tvCaptchaQuestion = (TextView) ViewFinder.findRequiredView(rootView, R.id.tv_captcha_question);
            if (tvCaptchaQuestion == null) {
                break missingId;
            }

            id = R.id.tv_register_label;
            final var tvRegisterLabel = (TextView) ViewFinder.findRequiredView(rootView, R.id.tv_register_label);
            if (tvRegisterLabel == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            final var tvSubtitle = (TextView) ViewFinder.findRequiredView(rootView, R.id.tv_subtitle);
            if (tvSubtitle == null) {
                break missingId;
            }

            // Reached only when none of the nineteen views were null. If the root is not a
            // ScrollView, this cast throws ClassCastException instead of the missing-view message.
            return new ActivityLoginBinding((ScrollView) rootView, btnForgotPassword,
                    btnLogin, btnRegisterStudent,
                    btnRegisterTeacher, btnReloadCaptcha,
                    btnServerConfig, divider, etCaptcha,
                    etEmail, etPassword, layoutCaptcha,
                    progressBar, tilCaptcha, tilEmail,
                    tilPassword, tvBrand, tvCaptchaQuestion,
                    tvRegisterLabel, tvSubtitle);
        }
        // Converts the recorded integer ID into its package:type/entry name for the message.
        final var missingId = rootView.getResources().getResourceName(id);
        // Fails fast with the name of the missing ID, so a layout that is out of step with this
        // class shows up at its first inflation.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
