/*
 * Binds the student-certificate layout, whose FrameLayout root contains a scrollable content area,
 * a progress bar, three score or certificate texts and a PDF download button, into a holder of six
 * required views. The inflate overloads create the tree and pass it to bind. bind resolves each
 * view by ID in a fixed order and throws at the first one that is missing. The holder stores the
 * root privately behind getRoot and exposes the children as public final fields.
 */
package id.cyvilix.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import id.cyvilix.app.R;

public final class ActivityStudentCertificateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDownloadPdf;

  /**
   * A descendant of the root, not the root itself. Toggling it and progressBar is possible only
   * because both are exposed here.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAverageScore;

  @NonNull
  public final TextView tvCertificateNumber;

  @NonNull
  public final TextView tvScoreDetails;

  /**
   * Private, and reached only from bind. Its argument order must match the field assignments,
   * because the three TextViews could be swapped without a compile error.
   */
  private ActivityStudentCertificateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDownloadPdf, @NonNull ScrollView contentLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAverageScore,
      @NonNull TextView tvCertificateNumber, @NonNull TextView tvScoreDetails) {
    this.rootView = rootView;
    this.btnDownloadPdf = btnDownloadPdf;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.tvAverageScore = tvAverageScore;
    this.tvCertificateNumber = tvCertificateNumber;
    this.tvScoreDetails = tvScoreDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root, which bind
    // expects. Any attaching happens below.
    View root = inflater.inflate(R.layout.activity_student_certificate, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentCertificateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so a break leaves the missing view's ID for
    // the failure code after the block.
    missingId: {
      id = R.id.btnDownloadPdf;
      // The first lookup. If btnDownloadPdf is absent, the five later views are never searched
      // for.
      MaterialButton btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdf == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAverageScore;
      TextView tvAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScore == null) {
        break missingId;
      }

      id = R.id.tvCertificateNumber;
      TextView tvCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNumber == null) {
        break missingId;
      }

      id = R.id.tvScoreDetails;
      TextView tvScoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetails == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityStudentCertificateBinding((FrameLayout) rootView, btnDownloadPdf,
          contentLayout, progressBar, tvAverageScore, tvCertificateNumber, tvScoreDetails);
    }
    // getResourceName gives "package:type/entry", e.g. "id.cyvilix.app:id/tvScoreDetails".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately with the missing ID rather than returning a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
