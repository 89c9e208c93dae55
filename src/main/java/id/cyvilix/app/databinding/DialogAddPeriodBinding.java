/*
 * Gives typed, non-null access to the views of the dialog_add_period layout: a MaterialCheckBox,
 * three TextInputEditText fields, three TextInputLayout fields and a title TextView. inflate
 * creates the LinearLayout-rooted tree and passes it to bind. bind resolves the eight ids one by
 * one and builds the binding only if all are present; otherwise it throws a NullPointerException
 * with the first absent id's name.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

public final class DialogAddPeriodBinding {
  /**
   * Root of the dialog layout; bind casts its argument to LinearLayout to fill this.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbIsActive;

  /**
   * Each TextInputEditText and the TextInputLayout with the matching name are looked up separately
   * by id; the binding does not link them.
   */
  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextInputEditText etPeriodName;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final TextInputLayout tilEndDate;

  @NonNull
  public final TextInputLayout tilPeriodName;

  @NonNull
  public final TextInputLayout tilStartDate;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogAddPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbIsActive, @NonNull TextInputEditText etEndDate,
      @NonNull TextInputEditText etPeriodName, @NonNull TextInputEditText etStartDate,
      @NonNull TextInputLayout tilEndDate, @NonNull TextInputLayout tilPeriodName,
      @NonNull TextInputLayout tilStartDate, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.cbIsActive = cbIsActive;
    this.etEndDate = etEndDate;
    this.etPeriodName = etPeriodName;
    this.etStartDate = etStartDate;
    this.tilEndDate = tilEndDate;
    this.tilPeriodName = tilPeriodName;
    this.tilStartDate = tilStartDate;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens only through addView below, and passing true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_add_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbIsActive;
      MaterialCheckBox cbIsActive = ViewFinder.find(rootView, id);
      if (cbIsActive == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      TextInputEditText etEndDate = ViewFinder.find(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etPeriodName;
      TextInputEditText etPeriodName = ViewFinder.find(rootView, id);
      if (etPeriodName == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      TextInputEditText etStartDate = ViewFinder.find(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.tilEndDate;
      TextInputLayout tilEndDate = ViewFinder.find(rootView, id);
      if (tilEndDate == null) {
        break missingId;
      }

      id = R.id.tilPeriodName;
      TextInputLayout tilPeriodName = ViewFinder.find(rootView, id);
      if (tilPeriodName == null) {
        break missingId;
      }

      id = R.id.tilStartDate;
      TextInputLayout tilStartDate = ViewFinder.find(rootView, id);
      if (tilStartDate == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewFinder.find(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Only reached after all eight views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogAddPeriodBinding((LinearLayout) rootView, cbIsActive, etEndDate,
          etPeriodName, etStartDate, tilEndDate, tilPeriodName, tilStartDate, tvDialogTitle);
    }
    // Turns the failing numeric id into a package:type/entry name, for instance one ending in
    // id/tilStartDate, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
