/*
 * Inflates or wraps the student journal list screen, exposing its back button, empty-state layout,
 * progress bar, list and pull-to-refresh container as typed fields. The inflate overloads pass the
 * layout root to bind, which looks each view up by ID in a fixed order. Bind returns a binding
 * only if all are found; otherwise it throws a NullPointerException naming the first absent ID.
 */
package id.cyvilix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.cyvilix.app.R;

public final class ActivityStudentJournalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * AndroidX RecyclerView for the journal list. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvJournals;

  /**
   * AndroidX SwipeRefreshLayout providing the pull-to-refresh gesture. It is required like the
   * other views, so a layout without it fails in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityStudentJournalsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvJournals,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.rvJournals = rvJournals;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentJournalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityStudentJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind expects, while a given
    // parent still supplies fitting layout params. Attachment then happens explicitly below.
    View root = inflater.inflate(R.layout.activity_student_journals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view. The id variable carries that
   * view's ID to the error code after the labeled block.
   */
  @NonNull
  public static ActivityStudentJournalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Returns null if the tree has no view with this ID. If so, id stays R.id.rvJournals and
      // swipeRefresh is never searched for.
      id = R.id.rvJournals;
      RecyclerView rvJournals = ViewBindings.findChildViewById(rootView, id);
      if (rvJournals == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when the root passed to bind has another
      // type.
      return new ActivityStudentJournalsBinding((LinearLayout) rootView, btnBack, layoutEmpty,
          progressBar, rvJournals, swipeRefresh);
    }
    // Example message: "Missing required view with ID: id.cyvilix.app:id/rvJournals".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
