/*
 * Binds the activity_teacher_students layout to final typed fields, among them three Chip fields,
 * a ChipGroup, a RecyclerView, a SwipeRefreshLayout and an empty-state block. Control runs from
 * inflate, which builds the tree, to bind, which resolves each id under the root and only then
 * constructs the object. A missing id ends in a NullPointerException carrying that id's resource
 * name. getRoot returns the top LinearLayout.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import id.cyvilix.app.R;

public final class ActivityTeacherStudentsBinding {
  /**
   * Must be the layout's top LinearLayout; the cast in bind enforces this when the binding is
   * built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * chipActive, chipAll and chipCompleted are each found by their own id under the root, not
   * through chipGroupFilter, so each lookup fails independently if its id is absent.
   */
  @NonNull
  public final Chip chipActive;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipCompleted;

  @NonNull
  public final ChipGroup chipGroupFilter;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  private ActivityTeacherStudentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Chip chipActive, @NonNull Chip chipAll,
      @NonNull Chip chipCompleted, @NonNull ChipGroup chipGroupFilter,
      @NonNull LinearLayout layoutEmpty, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvStudents, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chipActive = chipActive;
    this.chipAll = chipAll;
    this.chipCompleted = chipCompleted;
    this.chipGroupFilter = chipGroupFilter;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.rvStudents = rvStudents;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attachToParent is true, then added by hand; parent
    // still lets the inflater apply the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_teacher_students, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent here throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherStudentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records the id before looking it up, so on break the variable holds exactly the
      // id that failed; if chipAll is the first absent view, id equals R.id.chipAll.
      id = R.id.btnBack;
      ImageButton btnBack = ViewFinder.find(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chipActive;
      Chip chipActive = ViewFinder.find(rootView, id);
      if (chipActive == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewFinder.find(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipCompleted;
      Chip chipCompleted = ViewFinder.find(rootView, id);
      if (chipCompleted == null) {
        break missingId;
      }

      id = R.id.chipGroupFilter;
      ChipGroup chipGroupFilter = ViewFinder.find(rootView, id);
      if (chipGroupFilter == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewFinder.find(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.find(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvStudents;
      RecyclerView rvStudents = ViewFinder.find(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.find(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmptySubtitle;
      TextView tvEmptySubtitle = ViewFinder.find(rootView, id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewFinder.find(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Runs only once all eleven lookups have returned views; the cast may still throw
      // ClassCastException for a root of another type.
      return new ActivityTeacherStudentsBinding((LinearLayout) rootView, btnBack, chipActive,
          chipAll, chipCompleted, chipGroupFilter, layoutEmpty, progressBar, rvStudents,
          swipeRefresh, tvEmptySubtitle, tvEmptyTitle);
    }
    // Converts the failing numeric id to a readable package:type/entry name for the message, for
    // example one ending in id/rvStudents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
