/*
 * Binds the views of the activity_teacher_journals layout, whose root is a LinearLayout, to typed
 * final fields. These are a back button, a ChipGroup with four Chips, a SwipeRefreshLayout, a
 * RecyclerView, a progress bar and an empty-state layout with two text views. Either inflate
 * method ends in bind. bind looks up each view in a fixed order and throws a NullPointerException
 * naming the first one that is missing. Instances only hold these references.
 */
package id.cyvilix.app.databinding;

import id.cyvilix.app.R;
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

public final class ActivityTeacherJournalsBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to LinearLayout only when it builds
   * the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipApproved;

  @NonNull
  public final ChipGroup chipGroupFilter;

  @NonNull
  public final Chip chipPending;

  @NonNull
  public final Chip chipRevision;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvJournals;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private ActivityTeacherJournalsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Chip chipAll, @NonNull Chip chipApproved,
      @NonNull ChipGroup chipGroupFilter, @NonNull Chip chipPending, @NonNull Chip chipRevision,
      @NonNull LinearLayout layoutEmpty, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvJournals, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chipAll = chipAll;
    this.chipApproved = chipApproved;
    this.chipGroupFilter = chipGroupFilter;
    this.chipPending = chipPending;
    this.chipRevision = chipRevision;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.rvJournals = rvJournals;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherJournalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind rather than the
    // parent; passing the parent still lets the inflater match the root's layout parameters to it.
    View root = inflater.inflate(R.layout.activity_teacher_journals, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Collects every required view from rootView and returns a binding only when all twelve lookups
   * succeed.
   */
  @NonNull
  public static ActivityTeacherJournalsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is the single path to the error below. id is set before
    // each lookup so it names the view whose check failed. For example, a missing rvJournals
    // leaves id at R.id.rvJournals after eight successful lookups.
    missingId: {
      id = R.id.btnBack;
      // A view found with this ID but of another class throws ClassCastException here, because the
      // null check only covers a missing view.
      ImageButton btnBack = (ImageButton) ViewFinder.findView(rootView, R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = (Chip) ViewFinder.findView(rootView, R.id.chipAll);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipApproved;
      Chip chipApproved = (Chip) ViewFinder.findView(rootView, R.id.chipApproved);
      if (chipApproved == null) {
        break missingId;
      }

      id = R.id.chipGroupFilter;
      ChipGroup chipGroupFilter = (ChipGroup) ViewFinder.findView(rootView, R.id.chipGroupFilter);
      if (chipGroupFilter == null) {
        break missingId;
      }

      id = R.id.chipPending;
      Chip chipPending = (Chip) ViewFinder.findView(rootView, R.id.chipPending);
      if (chipPending == null) {
        break missingId;
      }

      id = R.id.chipRevision;
      Chip chipRevision = (Chip) ViewFinder.findView(rootView, R.id.chipRevision);
      if (chipRevision == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = (LinearLayout) ViewFinder.findView(rootView, R.id.layoutEmpty);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvJournals;
      RecyclerView rvJournals = (RecyclerView) ViewFinder.findView(rootView, R.id.rvJournals);
      if (rvJournals == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findView(rootView, R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmptySubtitle;
      TextView tvEmptySubtitle = (TextView) ViewFinder.findView(rootView, R.id.tvEmptySubtitle);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = (TextView) ViewFinder.findView(rootView, R.id.tvEmptyTitle);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException at this cast, only after
      // all twelve lookups have succeeded.
      return new ActivityTeacherJournalsBinding((LinearLayout) rootView, btnBack, chipAll,
          chipApproved, chipGroupFilter, chipPending, chipRevision, layoutEmpty, progressBar,
          rvJournals, swipeRefresh, tvEmptySubtitle, tvEmptyTitle);
    }
    // The numeric ID becomes its resource name through the root's Resources, giving the exception
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
