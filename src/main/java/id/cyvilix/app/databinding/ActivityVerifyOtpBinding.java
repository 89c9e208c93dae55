/*
 * Maps the activity_verify_otp layout onto final typed fields under a ScrollView root, among them
 * a TextInputEditText with its TextInputLayout, a MaterialButton, a TextView btnResendOtp and a
 * timer TextView. inflate produces the tree, and bind resolves the eight ids and constructs the
 * binding. Any unresolved id stops construction with a NullPointerException naming it.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

public final class ActivityVerifyOtpBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Bound as a TextView, not a button type, so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final MaterialButton btnVerifyOtp;

  /**
   * etOtp and tilOtp are separate lookups by their own ids; both must exist under the root for
   * bind to succeed.
   */
  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final TextView tvOtpSubtitle;

  @NonNull
  public final TextView tvTimer;

  private ActivityVerifyOtpBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnResendOtp, @NonNull MaterialButton btnVerifyOtp,
      @NonNull TextInputEditText etOtp, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilOtp, @NonNull TextView tvOtpSubtitle, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResendOtp = btnResendOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etOtp = etOtp;
    this.progressBar = progressBar;
    this.tilOtp = tilOtp;
    this.tvOtpSubtitle = tvOtpSubtitle;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the tree is attached afterwards, and only
    // if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Root must be a ScrollView containing all eight ids; the order below fixes which id is
   * reported, for example btnBack rather than tvTimer when both are absent.
   */
  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewFinder.find(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnResendOtp;
      TextView btnResendOtp = ViewFinder.find(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      MaterialButton btnVerifyOtp = ViewFinder.find(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = ViewFinder.find(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.find(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilOtp;
      TextInputLayout tilOtp = ViewFinder.find(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.tvOtpSubtitle;
      TextView tvOtpSubtitle = ViewFinder.find(rootView, id);
      if (tvOtpSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewFinder.find(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; a non-ScrollView root throws
      // ClassCastException here.
      return new ActivityVerifyOtpBinding((ScrollView) rootView, btnBack, btnResendOtp,
          btnVerifyOtp, etOtp, progressBar, tilOtp, tvOtpSubtitle, tvTimer);
    }
    // Uses the numeric id saved by the failing step to get its package:type/entry name, for
    // example one ending in id/etOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
