/*
 * Binds one attendance row: a MaterialCardView root with five text views for date, check-in time,
 * check-out time, work duration and a status badge. inflate builds
 * R.layout.item_student_attendance and passes the root to bind. bind looks each text view up by id
 * and aborts with an exception naming the first missing id, so an instance exists only when all
 * five were found.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import id.cyvilix.app.R;

public final class ItemStudentAttendanceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * All five fields are plain TextView references fixed at construction; this class neither
   * formats nor fills them.
   */
  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvCheckOutTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatusBadge;

  @NonNull
  public final TextView tvWorkDuration;

  /**
   * Receives only views that bind has already found, and stores them without further checks.
   */
  private ItemStudentAttendanceBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCheckInTime, @NonNull TextView tvCheckOutTime, @NonNull TextView tvDate,
      @NonNull TextView tvStatusBadge, @NonNull TextView tvWorkDuration) {
    this.rootView = rootView;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCheckOutTime = tvCheckOutTime;
    this.tvDate = tvDate;
    this.tvStatusBadge = tvStatusBadge;
    this.tvWorkDuration = tvWorkDuration;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches only on request, so bind always receives the card and never the
   * parent; attaching needs a non-null parent.
   */
  @NonNull
  public static ItemStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentAttendanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is check-in, check-out, date, status badge, then duration; if only
    // tvWorkDuration is missing, the four earlier lookups succeed and id ends at
    // R.id.tvWorkDuration.
    missingId: {
      id = R.id.tvCheckInTime;
      TextView tvCheckInTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tvCheckOutTime;
      TextView tvCheckOutTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCheckOutTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatusBadge;
      TextView tvStatusBadge = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatusBadge == null) {
        break missingId;
      }

      id = R.id.tvWorkDuration;
      TextView tvWorkDuration = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWorkDuration == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MaterialCardView, and it is checked
      // only after all five children were found.
      return new ItemStudentAttendanceBinding((MaterialCardView) rootView, tvCheckInTime,
          tvCheckOutTime, tvDate, tvStatusBadge, tvWorkDuration);
    }
    // Converts the failed numeric id into its resource name so the exception identifies the view;
    // the exception is unchecked, so it propagates out of both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
