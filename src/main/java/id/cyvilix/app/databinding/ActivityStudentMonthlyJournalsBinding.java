/*
 * Turns the monthly journals layout into one object with a typed, final field for each required
 * child view. Callers can use inflate, which builds the view tree from
 * R.layout.activity_student_monthly_journals and hands its root to bind, or they can call bind
 * directly on a root that is already inflated. bind checks the six required views in a fixed
 * order. It creates the instance only when every one is found, and otherwise throws with the name
 * of the first missing id.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import id.cyvilix.app.R;

/**
 * View binding for the student monthly journals screen.
 */
public final class ActivityStudentMonthlyJournalsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMonthlyJournals;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvRuleInfo;

  private ActivityStudentMonthlyJournalsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMonthlyJournals,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmptyState, @NonNull TextView tvRuleInfo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvMonthlyJournals = rvMonthlyJournals;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmptyState = tvEmptyState;
    this.tvRuleInfo = tvRuleInfo;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentMonthlyJournalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentMonthlyJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // it while still returning the layout's own root, not the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_student_monthly_journals, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentMonthlyJournalsBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw below only with id set to the view that was not found. For example, if the progress
    // bar is found but the recycler view is not, id holds R.id.rv_monthly_journals when the block
    // ends.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_monthly_journals;
      RecyclerView rvMonthlyJournals = (RecyclerView) ViewFinder.findView(rootView, id);
      if (rvMonthlyJournals == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findView(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = (TextView) ViewFinder.findView(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_rule_info;
      TextView tvRuleInfo = (TextView) ViewFinder.findView(rootView, id);
      if (tvRuleInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityStudentMonthlyJournalsBinding((CoordinatorLayout) rootView, progressBar,
          rvMonthlyJournals, swipeRefresh, toolbar, tvEmptyState, tvRuleInfo);
    }
    // Converts the numeric id into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
