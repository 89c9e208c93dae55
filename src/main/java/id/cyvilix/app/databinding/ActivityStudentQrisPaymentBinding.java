/*
 * Binds the QRIS payment layout, which has a FrameLayout root, to ten typed child views. These
 * cover the QR image, the order, expiry, plan and amount labels, the action buttons, a toolbar and
 * a progress bar. inflate creates the tree from R.layout.activity_student_qris_payment and passes
 * the root to bind. bind resolves each view in turn and either returns a fully populated,
 * immutable binding or throws, naming the first id it could not find.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import id.cyvilix.app.R;

/**
 * QRIS payment screen.
 * Shows the QR code, order id, expiry time, plan description,
 * total amount and the payment actions.
 */
public final class ActivityStudentQrisPaymentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCheckStatus;

  @NonNull
  public final MaterialButton btnSimulatePayment;

  @NonNull
  public final ImageView ivQrisCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvExpiryTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPlanDescription;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private so the only way to obtain an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityStudentQrisPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnCheckStatus,
      @NonNull MaterialButton btnSimulatePayment, @NonNull ImageView ivQrisCode,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvExpiryTime, @NonNull TextView tvOrderId,
      @NonNull TextView tvPlanDescription, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckStatus = btnCheckStatus;
    this.btnSimulatePayment = btnSimulatePayment;
    this.ivQrisCode = ivQrisCode;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvExpiryTime = tvExpiryTime;
    this.tvOrderId = tvOrderId;
    this.tvPlanDescription = tvPlanDescription;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentQrisPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no container-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentQrisPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; with attach false the
    // returned view is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_student_qris_payment, parent, false);
    if (attachToParent) {
      // This branch runs only for a true attachToParent and then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentQrisPaymentBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // A missing view breaks out of this block with id still holding the failed lookup, skipping
    // the return. For example, if everything up to the toolbar resolves but tv_expiry_time does
    // not, the throw below reports R.id.tv_expiry_time.
    missingId: {
      id = R.id.btn_back;
      // Here btn_back is cast to MaterialButton, while the permit form binds its btn_back as an
      // ImageButton. Each binding casts to the type its own layout declares, so changing a view's
      // type in the layout requires changing the cast here.
      MaterialButton btnBack = (MaterialButton) ViewFinder.findView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check_status;
      MaterialButton btnCheckStatus = (MaterialButton) ViewFinder.findView(rootView, id);
      if (btnCheckStatus == null) {
        break missingId;
      }

      id = R.id.btn_simulate_payment;
      MaterialButton btnSimulatePayment = (MaterialButton) ViewFinder.findView(rootView, id);
      if (btnSimulatePayment == null) {
        break missingId;
      }

      id = R.id.iv_qris_code;
      ImageView ivQrisCode = (ImageView) ViewFinder.findView(rootView, id);
      if (ivQrisCode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_expiry_time;
      TextView tvExpiryTime = (TextView) ViewFinder.findView(rootView, id);
      if (tvExpiryTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_plan_description;
      TextView tvPlanDescription = (TextView) ViewFinder.findView(rootView, id);
      if (tvPlanDescription == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) ViewFinder.findView(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other root type raises
      // ClassCastException rather than the missing-view error.
      return new ActivityStudentQrisPaymentBinding((FrameLayout) rootView, btnBack, btnCheckStatus,
          btnSimulatePayment, ivQrisCode, progressBar, toolbar, tvExpiryTime, tvOrderId,
          tvPlanDescription, tvTotalAmount);
    }
    // Turns the id of the view that was not found into its resource name so the exception
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
