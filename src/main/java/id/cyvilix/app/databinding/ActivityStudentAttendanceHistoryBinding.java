/*
 * Turns the attendance-history layout, a LinearLayout root containing a swipe-to-refresh
 * container, a list area, an empty-state layout, a progress bar and five statistic texts, into a
 * holder of ten required views. inflate builds the view tree and passes it to bind, and callers
 * that already have the tree can call bind directly. bind checks the views in declaration order,
 * stopping at the first absent one. On success it returns a holder whose public final fields point
 * at those views for the life of the object. On failure it throws with that view's resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import id.cyvilix.app.R;

public final class ActivityStudentAttendanceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Both this container and layoutEmpty are required, so the layout must include the list area and
   * the empty-state view together, whichever one is visible.
   */
  @NonNull
  public final LinearLayout layoutAttendanceItems;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up as a descendant of the root rather than being the root, so it can sit anywhere
   * inside the LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvStatAlpa;

  @NonNull
  public final TextView tvStatHadir;

  @NonNull
  public final TextView tvStatIzinSakit;

  @NonNull
  public final TextView tvStatTerlambat;

  @NonNull
  public final TextView tvStatTotal;

  /**
   * Only bind calls this constructor, after every argument has been found and null-checked. The
   * five statistic TextViews share a type, so their order here and in bind must agree.
   */
  private ActivityStudentAttendanceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout layoutAttendanceItems,
      @NonNull LinearLayout layoutEmpty, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvStatAlpa,
      @NonNull TextView tvStatHadir, @NonNull TextView tvStatIzinSakit,
      @NonNull TextView tvStatTerlambat, @NonNull TextView tvStatTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutAttendanceItems = layoutAttendanceItems;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.tvStatAlpa = tvStatAlpa;
    this.tvStatHadir = tvStatHadir;
    this.tvStatIzinSakit = tvStatIzinSakit;
    this.tvStatTerlambat = tvStatTerlambat;
    this.tvStatTotal = tvStatTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and attaching is done separately below so that bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_student_attendance_history, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // when they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAttendanceHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search and left unchanged by break, so the failure code after this
    // block knows which lookup failed. A successful run returns inside the block and never reaches
    // that code.
    missingId: {
      id = R.id.btnBack;
      // A null result means no descendant of rootView has this ID, and the remaining lookups are
      // skipped.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutAttendanceItems;
      LinearLayout layoutAttendanceItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendanceItems == null) {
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The five statistic lookups run in field order. If tvStatHadir and tvStatTotal were both
      // absent, only tvStatHadir's ID would appear in the exception.
      id = R.id.tvStatAlpa;
      TextView tvStatAlpa = ViewBindings.findChildViewById(rootView, id);
      if (tvStatAlpa == null) {
        break missingId;
      }

      id = R.id.tvStatHadir;
      TextView tvStatHadir = ViewBindings.findChildViewById(rootView, id);
      if (tvStatHadir == null) {
        break missingId;
      }

      id = R.id.tvStatIzinSakit;
      TextView tvStatIzinSakit = ViewBindings.findChildViewById(rootView, id);
      if (tvStatIzinSakit == null) {
        break missingId;
      }

      id = R.id.tvStatTerlambat;
      TextView tvStatTerlambat = ViewBindings.findChildViewById(rootView, id);
      if (tvStatTerlambat == null) {
        break missingId;
      }

      id = R.id.tvStatTotal;
      TextView tvStatTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatTotal == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityStudentAttendanceHistoryBinding((LinearLayout) rootView, btnBack,
          layoutAttendanceItems, layoutEmpty, progressBar, swipeRefresh, tvStatAlpa, tvStatHadir,
          tvStatIzinSakit, tvStatTerlambat, tvStatTotal);
    }
    // For example, with swipeRefresh absent the message ends in "id.cyvilix.app:id/swipeRefresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
