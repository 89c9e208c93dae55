/*
 * Binds the student attendance layout, whose ConstraintLayout root holds a camera preview, a face
 * overlay, liveness step labels, GPS and radius texts and action buttons, into one holder of
 * nineteen required views. Both inflate overloads funnel into bind. bind fetches the views one by
 * one in a fixed order, builds the holder only when all of them exist, and otherwise throws with
 * the resource name of the first missing ID. The fields are final and public, so code using the
 * holder reads the views directly and never repeats a lookup. getRoot returns the root that was
 * passed to bind.
 */
package id.cyvilix.app.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.cyvilix.app.R;

public final class ActivityStudentAttendanceBinding implements ViewBinding {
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

  /**
   * Declared as plain View, so any view class with this ID satisfies the lookup and no narrower
   * type is assumed.
   */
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
   * A CameraX PreviewView. Finding it here only proves it is in the layout; a camera use case
   * still has to be connected to it elsewhere before it shows frames.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, and its parameter order must match the argument list in bind exactly. Several
   * parameters share a type (six TextViews in a row, four LinearLayouts), so a swapped pair would
   * still compile but would wire the wrong view to a field.
   */
  private ActivityStudentAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnCaptureAttendance,
      @NonNull MaterialButton btnRefreshGps, @NonNull MaterialCardView cardGpsInfo,
      @NonNull View faceOverlay, @NonNull LinearLayout layoutBottomAction,
      @NonNull LinearLayout layoutLivenessStepper, @NonNull LinearLayout livenessIndicator,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout topBar,
      @NonNull TextView tvDistanceInfo, @NonNull TextView tvLivenessInstruction,
      @NonNull TextView tvOutsideRadiusWarning, @NonNull TextView tvPlaceName,
      @NonNull TextView tvRadiusStatusBadge, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull PreviewView viewFinder) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root is built without container layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. When attaching is requested, the addView below
    // does it, so bind always receives the new root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_student_attendance, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing view jump to the shared failure code with a single
    // break. id is reassigned before each search, so at the break it names the view that was not
    // found.
    missingId: {
      id = R.id.btnBack;
      // Each lookup searches rootView's descendants. If a view with the ID exists but has a
      // different class, the assignment to the typed local throws ClassCastException instead of
      // returning null.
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
      // Found through the same null check as the others, even though its declared type is the
      // general View class.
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
      // The last check. For example, if every other view is present and the layout has no view
      // with this ID, execution leaves the block with id set to this ID.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new ActivityStudentAttendanceBinding((ConstraintLayout) rootView, btnBack,
          btnCaptureAttendance, btnRefreshGps, cardGpsInfo, faceOverlay, layoutBottomAction,
          layoutLivenessStepper, livenessIndicator, progressBar, topBar, tvDistanceInfo,
          tvLivenessInstruction, tvOutsideRadiusWarning, tvPlaceName, tvRadiusStatusBadge, tvStep1,
          tvStep2, tvStep3, viewFinder);
    }
    // The message names the ID left in id, e.g. "id.cyvilix.app:id/viewFinder" when only the
    // PreviewView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An NPE is raised rather than returning null, so callers never receive a holder whose fields
    // hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
