/*
 * Binds the views of the activity_register_teacher layout to public final fields; next to the
 * captcha, password and phone inputs, it holds a referral code input, a referral check button and
 * a referral status text. Both inflate methods inflate the layout and pass the root to bind, which
 * also accepts a root inflated elsewhere. bind looks up each required id in order, throws with the
 * name of the first one absent, and otherwise builds the instance through the private constructor.
 * Callers can thus rely on every field being non-null.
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

public final class ActivityRegisterTeacherBinding {
  /**
   * Private and read only through getRoot; bind sets it by casting the view it was given, so the
   * root must be a ScrollView.
   */
  private final ScrollView rootView;

  /**
   * Each public view field is final and set exactly once from a lookup that bind has checked for
   * null.
   */
  public final MaterialButton btnCheckReferral;

  public final ImageButton btnReloadCaptcha;

  public final MaterialButton btnSubmitRegister;

  public final TextInputEditText etCaptcha;

  public final TextInputEditText etEmail;

  public final TextInputEditText etName;

  public final TextInputEditText etNip;

  public final TextInputEditText etPassword;

  public final TextInputEditText etPasswordConfirmation;

  public final TextInputEditText etPhone;

  public final TextInputEditText etReferralCode;

  public final LinearLayout layoutCaptcha;

  public final ProgressBar progressBar;

  public final TextInputLayout tilCaptcha;

  public final TextInputLayout tilNip;

  public final TextInputLayout tilPassword;

  public final TextInputLayout tilPasswordConfirmation;

  public final TextInputLayout tilPhone;

  public final TextInputLayout tilReferralCode;

  public final TextView tvCaptchaQuestion;

  public final TextView tvReferralStatus;

  /**
   * Passes a null parent and false, so the layout is inflated detached and without parent layout
   * params.
   */
  @NonNull
  public static ActivityRegisterTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the root view that bind cast to ScrollView.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true requires a non-null parent, because the new view is then added to
   * it with addView.
   */
  @NonNull
  public static ActivityRegisterTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching inside inflate would make the call
    // return the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_register_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing view throws with the layout already
    // placed in the parent.
    return bind(root);
  }

  /**
   * Private so only bind, after checking each lookup, creates instances; the constructor stores
   * references and checks nothing.
   */
  private ActivityRegisterTeacherBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCheckReferral, @NonNull ImageButton btnReloadCaptcha,
      @NonNull MaterialButton btnSubmitRegister, @NonNull TextInputEditText etCaptcha,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etNip, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPasswordConfirmation, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etReferralCode, @NonNull LinearLayout layoutCaptcha,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilCaptcha,
      @NonNull TextInputLayout tilNip, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPasswordConfirmation, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilReferralCode, @NonNull TextView tvCaptchaQuestion,
      @NonNull TextView tvReferralStatus) {
    this.rootView = rootView;
    this.btnCheckReferral = btnCheckReferral;
    this.btnReloadCaptcha = btnReloadCaptcha;
    this.btnSubmitRegister = btnSubmitRegister;
    this.etCaptcha = etCaptcha;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNip = etNip;
    this.etPassword = etPassword;
    this.etPasswordConfirmation = etPasswordConfirmation;
    this.etPhone = etPhone;
    this.etReferralCode = etReferralCode;
    this.layoutCaptcha = layoutCaptcha;
    this.progressBar = progressBar;
    this.tilCaptcha = tilCaptcha;
    this.tilNip = tilNip;
    this.tilPassword = tilPassword;
    this.tilPasswordConfirmation = tilPasswordConfirmation;
    this.tilPhone = tilPhone;
    this.tilReferralCode = tilReferralCode;
    this.tvCaptchaQuestion = tvCaptchaQuestion;
    this.tvReferralStatus = tvReferralStatus;
  }

  /**
   * Every view id is required: a null from ViewFinder.findView for any of them ends the binding
   * with an exception. rootView must be the layout's ScrollView, or the cast in the final return
   * throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityRegisterTeacherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in field-name order and stop at the first miss. For example, with
    // tvReferralStatus absent, all twenty lookups before it succeed and then the last one fails,
    // so id holds R.id.tvReferralStatus and the error names it after the full pass.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it holds exactly the id that
      // failed.
      id = R.id.btnCheckReferral;
      MaterialButton btnCheckReferral = ViewFinder.findView(rootView, id);
      if (btnCheckReferral == null) {
        break missingId;
      }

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

      id = R.id.etName;
      TextInputEditText etName = ViewFinder.findView(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNip;
      TextInputEditText etNip = ViewFinder.findView(rootView, id);
      if (etNip == null) {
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

      id = R.id.etReferralCode;
      TextInputEditText etReferralCode = ViewFinder.findView(rootView, id);
      if (etReferralCode == null) {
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

      id = R.id.tilNip;
      TextInputLayout tilNip = ViewFinder.findView(rootView, id);
      if (tilNip == null) {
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

      id = R.id.tilReferralCode;
      TextInputLayout tilReferralCode = ViewFinder.findView(rootView, id);
      if (tilReferralCode == null) {
        break missingId;
      }

      id = R.id.tvCaptchaQuestion;
      TextView tvCaptchaQuestion = ViewFinder.findView(rootView, id);
      if (tvCaptchaQuestion == null) {
        break missingId;
      }

      id = R.id.tvReferralStatus;
      TextView tvReferralStatus = ViewFinder.findView(rootView, id);
      if (tvReferralStatus == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The arguments follow the constructor's
      // parameter order, which is also the field order.
      return new ActivityRegisterTeacherBinding((ScrollView) rootView, btnCheckReferral,
          btnReloadCaptcha, btnSubmitRegister, etCaptcha, etEmail, etName, etNip, etPassword,
          etPasswordConfirmation, etPhone, etReferralCode, layoutCaptcha, progressBar, tilCaptcha,
          tilNip, tilPassword, tilPasswordConfirmation, tilPhone, tilReferralCode, tvCaptchaQuestion,
          tvReferralStatus);
    }
    // getResourceName maps the numeric id to its package:type/entry name for a readable message;
    // an id missing from these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches callers of bind and of both inflate methods as a NullPointerException
    // carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
