/*
 * Binds the views of the activity_register_student layout to public final fields; among them are
 * the captcha, password, confirmation and phone inputs and the submit button. Both inflate methods
 * end in bind, and bind can also take a root inflated elsewhere. bind fetches every required id in
 * turn, throws naming the first one it cannot find, and otherwise builds the instance through the
 * private constructor. A returned instance therefore has no null field.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

public final class ActivityRegisterStudentBinding {
  /**
   * Private, and exposed only through getRoot; it is the same view bind received, cast to
   * ScrollView.
   */
  private final ScrollView rootView;

  /**
   * Every public view field is final and assigned once from a lookup that bind has already checked
   * for null.
   */
  public final ImageButton btnReloadCaptcha;

  public final MaterialButton btnSubmitRegister;

  public final TextInputEditText etCaptcha;

  public final TextInputEditText etEmail;

  public final TextInputEditText etMajor;

  public final TextInputEditText etName;

  public final TextInputEditText etNis;

  public final TextInputEditText etNisn;

  public final TextInputEditText etPassword;

  public final TextInputEditText etPasswordConfirmation;

  public final TextInputEditText etPhone;

  public final LinearLayout layoutCaptcha;

  public final ProgressBar progressBar;

  public final TextInputLayout tilCaptcha;

  public final TextInputLayout tilPassword;

  public final TextInputLayout tilPasswordConfirmation;

  public final TextInputLayout tilPhone;

  public final TextView tvCaptchaQuestion;

  /**
   * Inflates with a null parent and no attaching, so the resulting root carries no parent layout
   * params.
   */
  @NonNull
  public static ActivityRegisterStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityRegisterStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call because inflate would then return the parent
    // rather than the layout root; the parent still supplies layout params, and attaching is done
    // by hand just after.
    View root = inflater.inflate(R.layout.activity_register_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a missing view throws while the layout is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Reachable only from bind, so every argument has passed a null check; nothing is validated
   * here.
   */
  private ActivityRegisterStudentBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnReloadCaptcha, @NonNull MaterialButton btnSubmitRegister,
      @NonNull TextInputEditText etCaptcha, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etMajor, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etNis, @NonNull TextInputEditText etNisn,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPasswordConfirmation,
      @NonNull TextInputEditText etPhone, @NonNull LinearLayout layoutCaptcha,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilCaptcha,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPasswordConfirmation,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvCaptchaQuestion) {
    this.rootView = rootView;
    this.btnReloadCaptcha = btnReloadCaptcha;
    this.btnSubmitRegister = btnSubmitRegister;
    this.etCaptcha = etCaptcha;
    this.etEmail = etEmail;
    this.etMajor = etMajor;
    this.etName = etName;
    this.etNis = etNis;
    this.etNisn = etNisn;
    this.etPassword = etPassword;
    this.etPasswordConfirmation = etPasswordConfirmation;
    this.etPhone = etPhone;
    this.layoutCaptcha = layoutCaptcha;
    this.progressBar = progressBar;
    this.tilCaptcha = tilCaptcha;
    this.tilPassword = tilPassword;
    this.tilPasswordConfirmation = tilPasswordConfirmation;
    this.tilPhone = tilPhone;
    this.tvCaptchaQuestion = tvCaptchaQuestion;
  }

  /**
   * No view in this layout is optional: a null from ViewFinder.findView for any id ends the
   * binding with an exception. rootView must be the layout's ScrollView, or the cast in the final
   * return throws ClassCastException once all lookups have passed.
   */
  @NonNull
  public static ActivityRegisterStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups follow field-name order and stop at the first miss. For example, if tilPassword were
    // absent, btnReloadCaptcha through tilCaptcha are found, id is left at R.id.tilPassword, and
    // tilPasswordConfirmation, tilPhone and tvCaptchaQuestion are never searched.
    missingId: {
      id = R.id.btnReloadCaptcha;
      ImageButton btnReloadCaptcha = ViewFinder.findView(rootView, id);
      if (btnReloadCaptcha == null) {
        break missingId;
      }

      id = R.id.btnSubmitRegister;
      MaterialButton btnSubmitRegister = ViewFinder.findView(rootView, id);
      if (btnSubmitRegister == null) {
        break missingId;
      }

      id = R.id.etCaptcha;
      TextInputEditText etCaptcha = ViewFinder.findView(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewFinder.findView(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMajor;
      TextInputEditText etMajor = ViewFinder.findView(rootView, id);
      if (etMajor == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewFinder.findView(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNis;
      TextInputEditText etNis = ViewFinder.findView(rootView, id);
      if (etNis == null) {
        break missingId;
      }

      id = R.id.etNisn;
      TextInputEditText etNisn = ViewFinder.findView(rootView, id);
      if (etNisn == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewFinder.findView(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirmation;
      TextInputEditText etPasswordConfirmation = ViewFinder.findView(rootView, id);
      if (etPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewFinder.findView(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layoutCaptcha;
      LinearLayout layoutCaptcha = ViewFinder.findView(rootView, id);
      if (layoutCaptcha == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilCaptcha;
      TextInputLayout tilCaptcha = ViewFinder.findView(rootView, id);
      if (tilCaptcha == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewFinder.findView(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPasswordConfirmation;
      TextInputLayout tilPasswordConfirmation = ViewFinder.findView(rootView, id);
      if (tilPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewFinder.findView(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvCaptchaQuestion;
      TextView tvCaptchaQuestion = ViewFinder.findView(rootView, id);
      if (tvCaptchaQuestion == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the argument order must match the constructor's
      // parameter order.
      return new ActivityRegisterStudentBinding((ScrollView) rootView, btnReloadCaptcha,
          btnSubmitRegister, etCaptcha, etEmail, etMajor, etName, etNis, etNisn, etPassword,
          etPasswordConfirmation, etPhone, layoutCaptcha, progressBar, tilCaptcha, tilPassword,
          tilPasswordConfirmation, tilPhone, tvCaptchaQuestion);
    }
    // getResourceName gives the id's package:type/entry name for the message; for an unknown id it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to callers of bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
