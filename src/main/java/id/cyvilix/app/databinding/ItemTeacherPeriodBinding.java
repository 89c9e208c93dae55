/*
 * Wraps the item_teacher_period card layout in typed view references. The inflate methods build
 * the view tree and pass its root to bind. bind looks up eight required children by id in a fixed
 * order, then hands them and the root, cast to MaterialCardView, to the private constructor. bind
 * can also be called on a view inflated elsewhere, as long as it has the same children. Either the
 * whole set is found and a binding is returned, or an exception names the first absent id.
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
import com.google.android.material.chip.Chip;

import id.cyvilix.app.R;

/**
 * Instances come only from bind, since the constructor is private, and each stays tied to the
 * single view tree it was built from.
 */
public final class ItemTeacherPeriodBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose MaterialCardView return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnActivatePeriod;

  @NonNull
  public final MaterialButton btnEditPeriod;

  @NonNull
  public final Chip chipActiveStatus;

  @NonNull
  public final View dividerAction;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView tvPeriodDates;

  @NonNull
  public final TextView tvPeriodDuration;

  @NonNull
  public final TextView tvPeriodName;

  /**
   * Only stores references; bind has already rejected any null child, so none of these fields can
   * be null.
   */
  private ItemTeacherPeriodBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnActivatePeriod, @NonNull MaterialButton btnEditPeriod,
      @NonNull Chip chipActiveStatus, @NonNull View dividerAction,
      @NonNull LinearLayout layoutActions, @NonNull TextView tvPeriodDates,
      @NonNull TextView tvPeriodDuration, @NonNull TextView tvPeriodName) {
    this.rootView = rootView;
    this.btnActivatePeriod = btnActivatePeriod;
    this.btnEditPeriod = btnEditPeriod;
    this.chipActiveStatus = chipActiveStatus;
    this.dividerAction = dividerAction;
    this.layoutActions = layoutActions;
    this.tvPeriodDates = tvPeriodDates;
    this.tvPeriodDuration = tvPeriodDuration;
    this.tvPeriodName = tvPeriodName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes, and the card then takes its
    // container's default layout params when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because the parent only supplies
    // layout params and the inflater then returns the card itself rather than the parent, which
    // bind needs as its root.
    View root = inflater.inflate(R.layout.item_teacher_period, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherPeriodBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnActivatePeriod;
      MaterialButton btnActivatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnActivatePeriod == null) {
        break missingId;
      }

      id = R.id.btnEditPeriod;
      MaterialButton btnEditPeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPeriod == null) {
        break missingId;
      }

      id = R.id.chipActiveStatus;
      Chip chipActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipActiveStatus == null) {
        break missingId;
      }

      id = R.id.dividerAction;
      View dividerAction = ViewBindings.findChildViewById(rootView, id);
      if (dividerAction == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.tvPeriodDates;
      TextView tvPeriodDates = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDates == null) {
        break missingId;
      }

      id = R.id.tvPeriodDuration;
      TextView tvPeriodDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDuration == null) {
        break missingId;
      }

      id = R.id.tvPeriodName;
      TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a MaterialCardView; any other root
      // fails here with ClassCastException even though every child was found.
      return new ItemTeacherPeriodBinding((MaterialCardView) rootView, btnActivatePeriod,
          btnEditPeriod, chipActiveStatus, dividerAction, layoutActions, tvPeriodDates,
          tvPeriodDuration, tvPeriodName);
    }
    // The id comes from R, so its name resolves, e.g. "id.cyvilix.app:id/tvPeriodName". Only the
    // first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
