/*
 * Exposes the views of the activity_teacher_wallet layout, whose root is a ScrollView, as final
 * typed fields: text inputs, an AutoCompleteTextView, two buttons, a container layout and several
 * text views. inflate creates the tree and passes it to bind. bind checks thirteen ids in a fixed
 * order and builds the object only when all resolve, otherwise throwing a NullPointerException
 * that names the first unresolved id. getRoot returns the ScrollView.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.cyvilix.app.R;

public final class ActivityTeacherWalletBinding {
  /**
   * Typed as ScrollView, so bind requires the tree's root to be one; a LinearLayout root would
   * fail the cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actvMethod;

  @NonNull
  public final MaterialButton btnSubmitPayout;

  @NonNull
  public final MaterialButton btnViewCommissionHistory;

  @NonNull
  public final TextInputEditText etAccountHolder;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etBankName;

  /**
   * Bound as a plain LinearLayout; the binding holds only this container, not any children placed
   * in it.
   */
  @NonNull
  public final LinearLayout layoutPayoutsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdminFeeNote;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEmptyPayouts;

  @NonNull
  public final TextView tvMinPayoutNotice;

  private ActivityTeacherWalletBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actvMethod, @NonNull MaterialButton btnSubmitPayout,
      @NonNull MaterialButton btnViewCommissionHistory, @NonNull TextInputEditText etAccountHolder,
      @NonNull TextInputEditText etAccountNumber, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etBankName, @NonNull LinearLayout layoutPayoutsContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAdminFeeNote,
      @NonNull TextView tvBalance, @NonNull TextView tvEmptyPayouts,
      @NonNull TextView tvMinPayoutNotice) {
    this.rootView = rootView;
    this.actvMethod = actvMethod;
    this.btnSubmitPayout = btnSubmitPayout;
    this.btnViewCommissionHistory = btnViewCommissionHistory;
    this.etAccountHolder = etAccountHolder;
    this.etAccountNumber = etAccountNumber;
    this.etAmount = etAmount;
    this.etBankName = etBankName;
    this.layoutPayoutsContainer = layoutPayoutsContainer;
    this.progressBar = progressBar;
    this.tvAdminFeeNote = tvAdminFeeNote;
    this.tvBalance = tvBalance;
    this.tvEmptyPayouts = tvEmptyPayouts;
    this.tvMinPayoutNotice = tvMinPayoutNotice;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the root is added through
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_teacher_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached, since the add happens first.
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null; if etAmount and tvBalance are
      // both missing, the block is left at etAmount and the message names it.
      id = R.id.actvMethod;
      AutoCompleteTextView actvMethod = ViewFinder.find(rootView, id);
      if (actvMethod == null) {
        break missingId;
      }

      id = R.id.btnSubmitPayout;
      MaterialButton btnSubmitPayout = ViewFinder.find(rootView, id);
      if (btnSubmitPayout == null) {
        break missingId;
      }

      id = R.id.btnViewCommissionHistory;
      MaterialButton btnViewCommissionHistory = ViewFinder.find(rootView, id);
      if (btnViewCommissionHistory == null) {
        break missingId;
      }

      id = R.id.etAccountHolder;
      TextInputEditText etAccountHolder = ViewFinder.find(rootView, id);
      if (etAccountHolder == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      TextInputEditText etAccountNumber = ViewFinder.find(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewFinder.find(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBankName;
      TextInputEditText etBankName = ViewFinder.find(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.layoutPayoutsContainer;
      LinearLayout layoutPayoutsContainer = ViewFinder.find(rootView, id);
      if (layoutPayoutsContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.find(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAdminFeeNote;
      TextView tvAdminFeeNote = ViewFinder.find(rootView, id);
      if (tvAdminFeeNote == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewFinder.find(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvEmptyPayouts;
      TextView tvEmptyPayouts = ViewFinder.find(rootView, id);
      if (tvEmptyPayouts == null) {
        break missingId;
      }

      id = R.id.tvMinPayoutNotice;
      TextView tvMinPayoutNotice = ViewFinder.find(rootView, id);
      if (tvMinPayoutNotice == null) {
        break missingId;
      }

      // Casting here means a non-ScrollView root throws ClassCastException, and that happens only
      // after all thirteen views were found.
      return new ActivityTeacherWalletBinding((ScrollView) rootView, actvMethod, btnSubmitPayout,
          btnViewCommissionHistory, etAccountHolder, etAccountNumber, etAmount, etBankName,
          layoutPayoutsContainer, progressBar, tvAdminFeeNote, tvBalance, tvEmptyPayouts,
          tvMinPayoutNotice);
    }
    // The id left by the failed step is mapped to its full resource name, such as one ending in
    // id/btnSubmitPayout, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view, so no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
