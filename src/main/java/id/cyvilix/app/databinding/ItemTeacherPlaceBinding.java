/*
 * Wraps the item_teacher_place card layout in typed references to the card and eleven of its
 * children. inflate builds the tree from the layout resource and passes the root to bind. bind
 * checks each id in field order, and at the first one not found it stops and throws; otherwise it
 * casts the root to MaterialCardView and calls the private constructor. The card is reachable
 * through both getRoot and getRoot_2, which return the same object.
 */
package id.cyvilix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.cyvilix.app.R;

/**
 * All twelve view references are final and assigned once in the constructor, so a binding never
 * switches to another view tree.
 */
public final class ItemTeacherPlaceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCopyCode;

  @NonNull
  public final MaterialButton btnEditPlace;

  @NonNull
  public final MaterialButton btnToggleActive;

  @NonNull
  public final MaterialButton btnToggleCompleted;

  @NonNull
  public final LinearLayout layoutStudentsContainer;

  @NonNull
  public final TextView tvMentorInfo;

  @NonNull
  public final TextView tvNoStudents;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvStudentsTitle;

  @NonNull
  public final TextView tvUniqueCode;

  /**
   * Four arguments share the type MaterialButton and six share TextView, so swapping two of them
   * in a call would still compile; the order here and in the call at the end of bind must match by
   * name.
   */
  private ItemTeacherPlaceBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCopyCode, @NonNull MaterialButton btnEditPlace,
      @NonNull MaterialButton btnToggleActive, @NonNull MaterialButton btnToggleCompleted,
      @NonNull LinearLayout layoutStudentsContainer, @NonNull TextView tvMentorInfo,
      @NonNull TextView tvNoStudents, @NonNull TextView tvPlaceAddress,
      @NonNull TextView tvPlaceName, @NonNull TextView tvStudentsTitle,
      @NonNull TextView tvUniqueCode) {
    this.rootView = rootView;
    this.btnCopyCode = btnCopyCode;
    this.btnEditPlace = btnEditPlace;
    this.btnToggleActive = btnToggleActive;
    this.btnToggleCompleted = btnToggleCompleted;
    this.layoutStudentsContainer = layoutStudentsContainer;
    this.tvMentorInfo = tvMentorInfo;
    this.tvNoStudents = tvNoStudents;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceName = tvPlaceName;
    this.tvStudentsTitle = tvStudentsTitle;
    this.tvUniqueCode = tvUniqueCode;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /** The root view, under the name the place row holder calls. */
  @NonNull
  public MaterialCardView getRoot_2() {
    // Delegates instead of reading rootView a second time, so both accessors give the same card.
    return getRoot();
  }

  @NonNull
  public static ItemTeacherPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the card is not attached anywhere and
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false turns the card's layout_ attributes into params of
    // the parent's type, while still returning the card and not the parent.
    View root = inflater.inflate(R.layout.item_teacher_place, parent, false);
    // A true flag with a null parent fails on addView, so callers attaching the card must pass its
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherPlaceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    // Ids are tried in the order of the fields; when several views are absent, only the earliest
    // in this sequence reaches the error, for example btnCopyCode before tvUniqueCode.
    missingId: {
      id = R.id.btnCopyCode;
      MaterialButton btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btnEditPlace;
      MaterialButton btnEditPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPlace == null) {
        break missingId;
      }

      id = R.id.btnToggleActive;
      MaterialButton btnToggleActive = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleActive == null) {
        break missingId;
      }

      id = R.id.btnToggleCompleted;
      MaterialButton btnToggleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleCompleted == null) {
        break missingId;
      }

      id = R.id.layoutStudentsContainer;
      LinearLayout layoutStudentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentsContainer == null) {
        break missingId;
      }

      id = R.id.tvMentorInfo;
      TextView tvMentorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMentorInfo == null) {
        break missingId;
      }

      id = R.id.tvNoStudents;
      TextView tvNoStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStudents == null) {
        break missingId;
      }

      id = R.id.tvPlaceAddress;
      TextView tvPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tvStudentsTitle;
      TextView tvStudentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsTitle == null) {
        break missingId;
      }

      id = R.id.tvUniqueCode;
      TextView tvUniqueCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueCode == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast then requires the layout
      // root to be a MaterialCardView.
      return new ItemTeacherPlaceBinding((MaterialCardView) rootView, btnCopyCode, btnEditPlace,
          btnToggleActive, btnToggleCompleted, layoutStudentsContainer, tvMentorInfo, tvNoStudents,
          tvPlaceAddress, tvPlaceName, tvStudentsTitle, tvUniqueCode);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
