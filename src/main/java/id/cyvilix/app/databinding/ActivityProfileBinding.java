/*
 * Binds the views of the activity_profile layout to public final fields so callers reach them
 * without their own lookups. Both inflate methods inflate the layout and pass its root to bind,
 * and bind can also be called directly on a root inflated elsewhere. bind looks up every required
 * id in a fixed order and throws, naming the first id it cannot find. Otherwise it hands every
 * result to the private constructor. A built instance holds only these references, with getRoot
 * giving back the ScrollView at the top.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

public final class ActivityProfileBinding {
  /**
   * Kept private so the root is reached only through getRoot; bind fills it by casting its own
   * argument, so it is the very view that was passed to bind.
   */
  private final ScrollView rootView;

  /**
   * Each public view field is final and set once in the constructor from a lookup that bind has
   * already checked for null, so no field is null on a returned instance.
   */
  public final ImageButton btnBack;

  public final MaterialButton btnChangeAvatar;

  public final MaterialButton btnCopyReferral;

  public final MaterialButton btnGoToChangePassword;

  public final MaterialButton btnSaveProfile;

  public final MaterialButton btnShareReferral;

  public final MaterialCardView cardReferralBox;

  public final MaterialCardView cardTeacherReferral;

  public final TextInputEditText etEmail;

  public final TextInputEditText etMajor;

  public final TextInputEditText etName;

  public final TextInputEditText etNip;

  public final TextInputEditText etNis;

  public final TextInputEditText etNisn;

  public final TextInputEditText etPhone;

  public final ImageView ivAvatar;

  public final ProgressBar progressBar;

  public final TextInputLayout tilMajor;

  public final TextInputLayout tilNip;

  public final TextInputLayout tilNis;

  public final TextInputLayout tilNisn;

  public final TextView tvAvatarPlaceholder;

  public final TextView tvReferralCode;

  public final TextView tvUserRole;

  /**
   * Shortcut for a layout not yet placed in any parent: it passes a null parent and false, so the
   * view gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the layout's top view, typed as the ScrollView that bind cast it to.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the parent must be non-null, because the inflated view is then
   * added to it with addView.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params from it, but attaching is
    // kept out of inflate. With attaching on, inflate would return the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the
    // layout already added to the parent.
    return bind(root);
  }

  /**
   * Private so instances come only from bind, which has checked every argument; the constructor
   * only stores references and validates nothing.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnChangeAvatar, @NonNull MaterialButton btnCopyReferral,
      @NonNull MaterialButton btnGoToChangePassword, @NonNull MaterialButton btnSaveProfile,
      @NonNull MaterialButton btnShareReferral, @NonNull MaterialCardView cardReferralBox,
      @NonNull MaterialCardView cardTeacherReferral, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etMajor, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etNip, @NonNull TextInputEditText etNis,
      @NonNull TextInputEditText etNisn, @NonNull TextInputEditText etPhone,
      @NonNull ImageView ivAvatar, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilMajor, @NonNull TextInputLayout tilNip,
      @NonNull TextInputLayout tilNis, @NonNull TextInputLayout tilNisn,
      @NonNull TextView tvAvatarPlaceholder, @NonNull TextView tvReferralCode,
      @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeAvatar = btnChangeAvatar;
    this.btnCopyReferral = btnCopyReferral;
    this.btnGoToChangePassword = btnGoToChangePassword;
    this.btnSaveProfile = btnSaveProfile;
    this.btnShareReferral = btnShareReferral;
    this.cardReferralBox = cardReferralBox;
    this.cardTeacherReferral = cardTeacherReferral;
    this.etEmail = etEmail;
    this.etMajor = etMajor;
    this.etName = etName;
    this.etNip = etNip;
    this.etNis = etNis;
    this.etNisn = etNisn;
    this.etPhone = etPhone;
    this.ivAvatar = ivAvatar;
    this.progressBar = progressBar;
    this.tilMajor = tilMajor;
    this.tilNip = tilNip;
    this.tilNis = tilNis;
    this.tilNisn = tilNisn;
    this.tvAvatarPlaceholder = tvAvatarPlaceholder;
    this.tvReferralCode = tvReferralCode;
    this.tvUserRole = tvUserRole;
  }

  /**
   * Fetches each required view under rootView with ViewFinder.findView and treats a null result as
   * missing; no view in this layout is optional. rootView must be the layout's ScrollView, or the
   * cast in the final return throws ClassCastException, and that happens only after every lookup
   * has succeeded.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in field-name order and stop at the first miss, so only that id is reported. For
    // example, if the layout lacked etName, the lookups from btnBack through etMajor succeed, id
    // becomes R.id.etName, the break skips everything after it, and the error names etName alone.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewFinder.findView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeAvatar;
      MaterialButton btnChangeAvatar = ViewFinder.findView(rootView, id);
      if (btnChangeAvatar == null) {
        break missingId;
      }

      id = R.id.btnCopyReferral;
      MaterialButton btnCopyReferral = ViewFinder.findView(rootView, id);
      if (btnCopyReferral == null) {
        break missingId;
      }

      id = R.id.btnGoToChangePassword;
      MaterialButton btnGoToChangePassword = ViewFinder.findView(rootView, id);
      if (btnGoToChangePassword == null) {
        break missingId;
      }

      id = R.id.btnSaveProfile;
      MaterialButton btnSaveProfile = ViewFinder.findView(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.btnShareReferral;
      MaterialButton btnShareReferral = ViewFinder.findView(rootView, id);
      if (btnShareReferral == null) {
        break missingId;
      }

      id = R.id.cardReferralBox;
      MaterialCardView cardReferralBox = ViewFinder.findView(rootView, id);
      if (cardReferralBox == null) {
        break missingId;
      }

      id = R.id.cardTeacherReferral;
      MaterialCardView cardTeacherReferral = ViewFinder.findView(rootView, id);
      if (cardTeacherReferral == null) {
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

      id = R.id.etNip;
      TextInputEditText etNip = ViewFinder.findView(rootView, id);
      if (etNip == null) {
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

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewFinder.findView(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewFinder.findView(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilMajor;
      TextInputLayout tilMajor = ViewFinder.findView(rootView, id);
      if (tilMajor == null) {
        break missingId;
      }

      id = R.id.tilNip;
      TextInputLayout tilNip = ViewFinder.findView(rootView, id);
      if (tilNip == null) {
        break missingId;
      }

      id = R.id.tilNis;
      TextInputLayout tilNis = ViewFinder.findView(rootView, id);
      if (tilNis == null) {
        break missingId;
      }

      id = R.id.tilNisn;
      TextInputLayout tilNisn = ViewFinder.findView(rootView, id);
      if (tilNisn == null) {
        break missingId;
      }

      id = R.id.tvAvatarPlaceholder;
      TextView tvAvatarPlaceholder = ViewFinder.findView(rootView, id);
      if (tvAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewFinder.findView(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      TextView tvUserRole = ViewFinder.findView(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments follow the constructor's
      // parameter order, which is the same order as the fields.
      return new ActivityProfileBinding((ScrollView) rootView, btnBack, btnChangeAvatar,
          btnCopyReferral, btnGoToChangePassword, btnSaveProfile, btnShareReferral, cardReferralBox,
          cardTeacherReferral, etEmail, etMajor, etName, etNip, etNis, etNisn, etPhone, ivAvatar,
          progressBar, tilMajor, tilNip, tilNis, tilNisn, tvAvatarPlaceholder, tvReferralCode,
          tvUserRole);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; for an id that these resources do not know, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, from bind itself and from
    // both inflate methods that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
