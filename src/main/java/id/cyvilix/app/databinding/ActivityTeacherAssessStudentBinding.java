/*
 * Gives typed access to the eleven required views of R.layout.activity_teacher_assess_student, a
 * layout whose root is a ScrollView. inflate creates the layout and passes its root to bind. bind
 * looks up each id in alphabetical order and builds the binding only when every view is found;
 * otherwise it throws with the name of the first missing id.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

/**
 * All fields are final and are assigned only by the private constructor, which bind calls after
 * every lookup has returned non-null, so an instance never carries a null view.
 */
public final class ActivityTeacherAssessStudentBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the given root to that class after the lookups. A
   * layout rooted in another view class throws ClassCastException at that point.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddCustomIndicator;

  @NonNull
  public final MaterialButton btnSubmitAssessment;

  @NonNull
  public final MaterialCardView cardEditModeBanner;

  @NonNull
  public final TextInputEditText etDudiSupervisorName;

  @NonNull
  public final TextInputEditText etDudiSupervisorPosition;

  /**
   * The binding adds no children to layoutIndicators; filling it is left to the code holding the
   * binding.
   */
  @NonNull
  public final LinearLayout layoutIndicators;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the name input has its TextInputLayout bound here; this binding offers no wrapper field
   * for etDudiSupervisorPosition.
   */
  @NonNull
  public final TextInputLayout tilDudiSupervisorName;

  @NonNull
  public final TextView tvEditModeInfo;

  @NonNull
  public final TextView tvSelectedPeriodName;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Parameters follow the field order. Several neighbours share a type, so the call in bind must
   * match this order or views are silently assigned to the wrong fields.
   */
  private ActivityTeacherAssessStudentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddCustomIndicator, @NonNull MaterialButton btnSubmitAssessment,
      @NonNull MaterialCardView cardEditModeBanner,
      @NonNull TextInputEditText etDudiSupervisorName,
      @NonNull TextInputEditText etDudiSupervisorPosition,
      @NonNull LinearLayout layoutIndicators, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilDudiSupervisorName, @NonNull TextView tvEditModeInfo,
      @NonNull TextView tvSelectedPeriodName, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.btnAddCustomIndicator = btnAddCustomIndicator;
    this.btnSubmitAssessment = btnSubmitAssessment;
    this.cardEditModeBanner = cardEditModeBanner;
    this.etDudiSupervisorName = etDudiSupervisorName;
    this.etDudiSupervisorPosition = etDudiSupervisorPosition;
    this.layoutIndicators = layoutIndicators;
    this.progressBar = progressBar;
    this.tilDudiSupervisorName = tilDudiSupervisorName;
    this.tvEditModeInfo = tvEditModeInfo;
    this.tvSelectedPeriodName = tvSelectedPeriodName;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherAssessStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherAssessStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because true would make the inflater return parent rather
    // than the layout root that bind must search and cast.
    View root = inflater.inflate(R.layout.activity_teacher_assess_student, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherAssessStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from any failed lookup leaves id holding the missing view's id for the message
    // below; a full pass returns from inside the block.
    missingId: {
      id = R.id.btnAddCustomIndicator;
      MaterialButton btnAddCustomIndicator = ViewFinder.find(rootView, id);
      if (btnAddCustomIndicator == null) {
        break missingId;
      }

      id = R.id.btnSubmitAssessment;
      MaterialButton btnSubmitAssessment = ViewFinder.find(rootView, id);
      if (btnSubmitAssessment == null) {
        break missingId;
      }

      id = R.id.cardEditModeBanner;
      MaterialCardView cardEditModeBanner = ViewFinder.find(rootView, id);
      if (cardEditModeBanner == null) {
        break missingId;
      }

      id = R.id.etDudiSupervisorName;
      TextInputEditText etDudiSupervisorName = ViewFinder.find(rootView, id);
      if (etDudiSupervisorName == null) {
        break missingId;
      }

      id = R.id.etDudiSupervisorPosition;
      TextInputEditText etDudiSupervisorPosition = ViewFinder.find(rootView, id);
      if (etDudiSupervisorPosition == null) {
        break missingId;
      }

      id = R.id.layoutIndicators;
      LinearLayout layoutIndicators = ViewFinder.find(rootView, id);
      if (layoutIndicators == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.find(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilDudiSupervisorName;
      TextInputLayout tilDudiSupervisorName = ViewFinder.find(rootView, id);
      if (tilDudiSupervisorName == null) {
        break missingId;
      }

      id = R.id.tvEditModeInfo;
      TextView tvEditModeInfo = ViewFinder.find(rootView, id);
      if (tvEditModeInfo == null) {
        break missingId;
      }

      id = R.id.tvSelectedPeriodName;
      TextView tvSelectedPeriodName = ViewFinder.find(rootView, id);
      if (tvSelectedPeriodName == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewFinder.find(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eleven lookups have succeeded.
      return new ActivityTeacherAssessStudentBinding((ScrollView) rootView, btnAddCustomIndicator,
          btnSubmitAssessment, cardEditModeBanner, etDudiSupervisorName, etDudiSupervisorPosition,
          layoutIndicators, progressBar, tilDudiSupervisorName, tvEditModeInfo,
          tvSelectedPeriodName, tvStudentName);
    }
    // getResourceName turns the failed id into its package:type/entry name, such as one ending in
    // :id/tvStudentName, so the exception names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
