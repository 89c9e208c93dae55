/*
 * Binds one commission-history row: a MaterialCardView holding three text views for amount, date
 * and order id. inflate builds R.layout.item_commission_history, and bind then resolves the three
 * text views by id. If any is absent, bind aborts with an exception naming that id, so a returned
 * binding always has all three fields set.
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

public final class ItemCommissionHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCommissionAmount;

  @NonNull
  public final TextView tvCommissionDate;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Only assigns views that bind has already verified as present; no checks happen here.
   */
  private ItemCommissionHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCommissionAmount, @NonNull TextView tvCommissionDate,
      @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvCommissionDate = tvCommissionDate;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while not attaching lets the card receive layout params from that parent, and
   * bind then works on the card itself rather than on the parent.
   */
  @NonNull
  public static ItemCommissionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commission_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run amount, date, then order id; the first null one ends the block with id still set
    // to it, so a missing tvCommissionDate leaves id equal to R.id.tvCommissionDate.
    missingId: {
      id = R.id.tvCommissionAmount;
      TextView tvCommissionAmount = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCommissionAmount == null) {
        break missingId;
      }

      id = R.id.tvCommissionDate;
      TextView tvCommissionDate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCommissionDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // Casting to MaterialCardView requires the layout's top-level element to be that class;
      // anything else throws ClassCastException after the three lookups succeed.
      return new ItemCommissionHistoryBinding((MaterialCardView) rootView, tvCommissionAmount,
          tvCommissionDate, tvOrderId);
    }
    // The failed id is converted to its resource name through the root view's Resources so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
