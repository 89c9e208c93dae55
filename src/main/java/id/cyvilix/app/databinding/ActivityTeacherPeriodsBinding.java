/*
 * Gives typed, non-null access to the six required views of the teacher periods layout, whose root
 * is a LinearLayout. inflate passes the inflated root to bind. bind checks each id in order and
 * either builds the holder or throws a NullPointerException naming the first view it could not
 * find.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import id.cyvilix.app.R;

public final class ActivityTeacherPeriodsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddPeriod;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPeriods;

  /**
   * Unlike a binding whose root is the refresh layout, this one is a child found by id. It is
   * therefore a different object from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmptyState;

  private ActivityTeacherPeriodsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddPeriod, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPeriods, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.btnAddPeriod = btnAddPeriod;
    this.progressBar = progressBar;
    this.rvPeriods = rvPeriods;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmptyState = tvEmptyState;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherPeriodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherPeriodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_periods, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherPeriodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the failing lookup's resource, skips the return and reaches the
    // throw.
    missingId: {
      id = R.id.btn_add_period;
      MaterialButton btnAddPeriod = ViewFinder.findView(rootView, id);
      if (btnAddPeriod == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_periods;
      RecyclerView rvPeriods = ViewFinder.findView(rootView, id);
      if (rvPeriods == null) {
        break missingId;
      }

      // Found by id like the other views, so a layout without swipe_refresh ends in the
      // missing-view exception rather than a cast failure.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.findView(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewFinder.findView(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a LinearLayout
      // therefore throws a ClassCastException rather than the missing-view exception.
      return new ActivityTeacherPeriodsBinding((LinearLayout) rootView, btnAddPeriod, progressBar,
          rvPeriods, swipeRefresh, toolbar, tvEmptyState);
    }
    // id is always one of the R.id values assigned in the block, so the name resolves to the
    // absent view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
