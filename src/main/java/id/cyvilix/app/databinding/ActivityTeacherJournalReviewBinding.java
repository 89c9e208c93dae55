/*
 * Binds the views of the activity_teacher_journal_review layout, rooted in a ScrollView, to typed
 * final fields. These include an AutoCompleteTextView, a feedback text field and its
 * TextInputLayout, a save button, three ShapeableImageViews with their LinearLayout, a card, a
 * progress bar and several text views. Both inflate methods end in bind, which can also be used on
 * a root inflated elsewhere. bind checks each required view in a fixed order. It either builds the
 * binding from all of them or throws a NullPointerException naming the first view that was not
 * found. The fields never change after construction.
 */
package id.cyvilix.app.databinding;

import id.cyvilix.app.R;
import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTeacherJournalReviewBinding {
  /**
   * Layout root, exposed through getRoot; unlike the other fields it is not looked up but cast
   * from the view given to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actvStatus;

  @NonNull
  public final MaterialButton btnSaveReview;

  @NonNull
  public final MaterialCardView cardDudiFeedback;

  @NonNull
  public final TextInputEditText etTeacherFeedback;

  /**
   * The three image views are separate fields and each one is required, so a layout with fewer of
   * them fails in bind instead of producing a shorter set.
   */
  @NonNull
  public final ShapeableImageView ivReviewPhoto1;

  @NonNull
  public final ShapeableImageView ivReviewPhoto2;

  @NonNull
  public final ShapeableImageView ivReviewPhoto3;

  @NonNull
  public final LinearLayout layoutPhotos;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilTeacherFeedback;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDudiFeedbackReview;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvPhotosLabel;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Only bind calls this, after every view has been found, so the constructor copies references
   * without checks.
   */
  private ActivityTeacherJournalReviewBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actvStatus, @NonNull MaterialButton btnSaveReview,
      @NonNull MaterialCardView cardDudiFeedback, @NonNull TextInputEditText etTeacherFeedback,
      @NonNull ShapeableImageView ivReviewPhoto1, @NonNull ShapeableImageView ivReviewPhoto2,
      @NonNull ShapeableImageView ivReviewPhoto3, @NonNull LinearLayout layoutPhotos,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilTeacherFeedback,
      @NonNull TextView tvContent, @NonNull TextView tvDudiFeedbackReview,
      @NonNull TextView tvJobTitle, @NonNull TextView tvPhotosLabel, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.actvStatus = actvStatus;
    this.btnSaveReview = btnSaveReview;
    this.cardDudiFeedback = cardDudiFeedback;
    this.etTeacherFeedback = etTeacherFeedback;
    this.ivReviewPhoto1 = ivReviewPhoto1;
    this.ivReviewPhoto2 = ivReviewPhoto2;
    this.ivReviewPhoto3 = ivReviewPhoto3;
    this.layoutPhotos = layoutPhotos;
    this.progressBar = progressBar;
    this.tilTeacherFeedback = tilTeacherFeedback;
    this.tvContent = tvContent;
    this.tvDudiFeedbackReview = tvDudiFeedbackReview;
    this.tvJobTitle = tvJobTitle;
    this.tvPhotosLabel = tvPhotosLabel;
    this.tvStudentName = tvStudentName;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherJournalReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherJournalReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root that bind needs rather
    // than the parent; the parent still serves for building the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_teacher_journal_review, parent, false);
    // With attachToParent true, parent must be non-null, since the root is added to it by addView
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required view under rootView in the order of the statements below, and builds the
   * binding only when all of them are present.
   */
  @NonNull
  public static ActivityTeacherJournalReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error code after it; id
    // is set before each lookup, so the error names exactly the view that came back null.
    missingId: {
      id = R.id.actvStatus;
      // A view with this ID but of another class fails here with ClassCastException rather than
      // the missing-view error, since the null check only catches absence.
      AutoCompleteTextView actvStatus = (AutoCompleteTextView) ViewFinder.findView(rootView, R.id.actvStatus);
      if (actvStatus == null) {
        break missingId;
      }

      id = R.id.btnSaveReview;
      MaterialButton btnSaveReview = (MaterialButton) ViewFinder.findView(rootView, R.id.btnSaveReview);
      if (btnSaveReview == null) {
        break missingId;
      }

      id = R.id.cardDudiFeedback;
      MaterialCardView cardDudiFeedback = (MaterialCardView) ViewFinder.findView(rootView, R.id.cardDudiFeedback);
      if (cardDudiFeedback == null) {
        break missingId;
      }

      id = R.id.etTeacherFeedback;
      TextInputEditText etTeacherFeedback = (TextInputEditText) ViewFinder.findView(rootView, R.id.etTeacherFeedback);
      if (etTeacherFeedback == null) {
        break missingId;
      }

      id = R.id.ivReviewPhoto1;
      ShapeableImageView ivReviewPhoto1 = (ShapeableImageView) ViewFinder.findView(rootView, R.id.ivReviewPhoto1);
      if (ivReviewPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivReviewPhoto2;
      ShapeableImageView ivReviewPhoto2 = (ShapeableImageView) ViewFinder.findView(rootView, R.id.ivReviewPhoto2);
      if (ivReviewPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivReviewPhoto3;
      ShapeableImageView ivReviewPhoto3 = (ShapeableImageView) ViewFinder.findView(rootView, R.id.ivReviewPhoto3);
      if (ivReviewPhoto3 == null) {
        break missingId;
      }

      id = R.id.layoutPhotos;
      LinearLayout layoutPhotos = (LinearLayout) ViewFinder.findView(rootView, R.id.layoutPhotos);
      if (layoutPhotos == null) {
        break missingId;
      }

      // If, for example, the first eight lookups succeed and this one returns null, the break
      // leaves id equal to R.id.progressBar and the views already found are discarded.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilTeacherFeedback;
      TextInputLayout tilTeacherFeedback = (TextInputLayout) ViewFinder.findView(rootView, R.id.tilTeacherFeedback);
      if (tilTeacherFeedback == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewFinder.findView(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDudiFeedbackReview;
      TextView tvDudiFeedbackReview = (TextView) ViewFinder.findView(rootView, R.id.tvDudiFeedbackReview);
      if (tvDudiFeedbackReview == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = (TextView) ViewFinder.findView(rootView, R.id.tvJobTitle);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotosLabel;
      TextView tvPhotosLabel = (TextView) ViewFinder.findView(rootView, R.id.tvPhotosLabel);
      if (tvPhotosLabel == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = (TextView) ViewFinder.findView(rootView, R.id.tvStudentName);
      if (tvStudentName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ScrollView throws
      // ClassCastException even when every child view was found.
      return new ActivityTeacherJournalReviewBinding((ScrollView) rootView, actvStatus,
          btnSaveReview, cardDudiFeedback, etTeacherFeedback, ivReviewPhoto1, ivReviewPhoto2,
          ivReviewPhoto3, layoutPhotos, progressBar, tilTeacherFeedback, tvContent,
          tvDudiFeedbackReview, tvJobTitle, tvPhotosLabel, tvStudentName);
    }
    // Converts the numeric ID to its resource name through the root's Resources, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence of any required view is reported as this NullPointerException, with the resource
    // name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
