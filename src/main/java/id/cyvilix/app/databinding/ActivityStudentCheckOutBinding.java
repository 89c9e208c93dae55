/*
 * Inflates or wraps the student check-out screen's layout and holds typed references to its views,
 * so callers do not need repeated findViewById calls. Both inflate overloads end in bind, which
 * looks up each required child by resource ID in a fixed order. It builds the object only when all
 * of them are present. The first absent view aborts the lookup with a NullPointerException that
 * names its ID. An instance keeps no state beyond the final view references, and the layout's root
 * must be a ConstraintLayout for bind's cast to succeed.
 */
package id.cyvilix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.cyvilix.app.R;

/**
 * Holder whose public fields are all non-null, because the private constructor is reached from
 * bind only after each lookup has succeeded.
 */
public final class ActivityStudentCheckOutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers get that type
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnCaptureAttendance;

  @NonNull
  public final MaterialButton btnRefreshGps;

  @NonNull
  public final MaterialCardView cardGpsInfo;

  @NonNull
  public final View faceOverlay;

  @NonNull
  public final LinearLayout layoutBottomAction;

  @NonNull
  public final LinearLayout layoutLivenessStepper;

  @NonNull
  public final LinearLayout livenessIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvDistanceInfo;

  @NonNull
  public final TextView tvLivenessInstruction;

  @NonNull
  public final TextView tvOutsideRadiusWarning;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvRadiusStatusBadge;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * CameraX PreviewView that displays the camera feed. If the ID resolves to some other kind of
   * view, the assignment in bind throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Called from bind alone, after every argument has been checked for null; it only stores the
   * references.
   */
  private ActivityStudentCheckOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnCaptureAttendance,
      @NonNull MaterialButton btnRefreshGps, @NonNull MaterialCardView cardGpsInfo,
      @NonNull View faceOverlay, @NonNull LinearLayout layoutBottomAction,
      @NonNull LinearLayout layoutLivenessStepper, @NonNull LinearLayout livenessIndicator,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout topBar, @NonNull TextView tvDistanceInfo,
      @NonNull TextView tvLivenessInstruction, @NonNull TextView tvOutsideRadiusWarning,
      @NonNull TextView tvPlaceName, @NonNull TextView tvRadiusStatusBadge, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCaptureAttendance = btnCaptureAttendance;
    this.btnRefreshGps = btnRefreshGps;
    this.cardGpsInfo = cardGpsInfo;
    this.faceOverlay = faceOverlay;
    this.layoutBottomAction = layoutBottomAction;
    this.layoutLivenessStepper = layoutLivenessStepper;
    this.livenessIndicator = livenessIndicator;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.tvDistanceInfo = tvDistanceInfo;
    this.tvLivenessInstruction = tvLivenessInstruction;
    this.tvOutsideRadiusWarning = tvOutsideRadiusWarning;
    this.tvPlaceName = tvPlaceName;
    this.tvRadiusStatusBadge = tvRadiusStatusBadge;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.viewFinder = viewFinder;
  }

  /**
   * Returns the same view bind received, with ConstraintLayout as a narrower return type than the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a root that is not attached to any container, so no parent supplies layout params for
   * it.
   */
  @NonNull
  public static ActivityStudentCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced, so a caller passing true must also pass a
   * non-null parent.
   */
  @NonNull
  public static ActivityStudentCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent build matching layout params for
    // the root, but returns the layout's own root rather than the parent. The addView below then
    // does the attaching, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_student_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree that was inflated elsewhere. Each lookup below must succeed, or the
   * method throws instead of returning a partly filled object.
   */
  @NonNull
  public static ActivityStudentCheckOutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed one it still holds the ID that was searched for;
    // the code after the labeled block reads it to build the error.
    int id;
    // A break out of this block skips the constructor and falls through to the throw. Finishing
    // the block normally ends in the return, so the throw runs only after a break.
    missingId: {
      id = R.id.btnBack;
      // Searches rootView's descendants and yields null when the ID is absent. For example, if
      // btnBack is missing, id still equals R.id.btnBack when the break fires, and no later view
      // is looked up.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCaptureAttendance;
      MaterialButton btnCaptureAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureAttendance == null) {
        break missingId;
      }

      id = R.id.btnRefreshGps;
      MaterialButton btnRefreshGps = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshGps == null) {
        break missingId;
      }

      id = R.id.cardGpsInfo;
      MaterialCardView cardGpsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardGpsInfo == null) {
        break missingId;
      }

      id = R.id.faceOverlay;
      View faceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faceOverlay == null) {
        break missingId;
      }

      id = R.id.layoutBottomAction;
      LinearLayout layoutBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAction == null) {
        break missingId;
      }

      id = R.id.layoutLivenessStepper;
      LinearLayout layoutLivenessStepper = ViewBindings.findChildViewById(rootView, id);
      if (layoutLivenessStepper == null) {
        break missingId;
      }

      id = R.id.livenessIndicator;
      LinearLayout livenessIndicator = ViewBindings.findChildViewById(rootView, id);
      if (livenessIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDistanceInfo;
      TextView tvDistanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceInfo == null) {
        break missingId;
      }

      id = R.id.tvLivenessInstruction;
      TextView tvLivenessInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvLivenessInstruction == null) {
        break missingId;
      }

      id = R.id.tvOutsideRadiusWarning;
      TextView tvOutsideRadiusWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvOutsideRadiusWarning == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tvRadiusStatusBadge;
      TextView tvRadiusStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusStatusBadge == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      // Last required lookup; the binding is built only once this one succeeds.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ActivityStudentCheckOutBinding((ConstraintLayout) rootView, btnBack,
          btnCaptureAttendance, btnRefreshGps, cardGpsInfo, faceOverlay, layoutBottomAction,
          layoutLivenessStepper, livenessIndicator, progressBar, topBar, tvDistanceInfo,
          tvLivenessInstruction, tvOutsideRadiusWarning, tvPlaceName, tvRadiusStatusBadge, tvStep1,
          tvStep2, tvStep3, viewFinder);
    }
    // Turns the numeric ID into its full resource name, such as "id.cyvilix.app:id/tvStep2". This
    // gives the message "Missing required view with ID: id.cyvilix.app:id/tvStep2".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource name
    // found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
