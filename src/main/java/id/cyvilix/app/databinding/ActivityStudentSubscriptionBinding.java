/*
 * Binds the views of the layout R.layout.activity_student_subscription to typed fields, so calling
 * code can reach them without its own id lookups. A caller gets an instance from inflate, which
 * creates the layout and passes its root to bind, or calls bind directly on a view it already has.
 * bind resolves every required id in a fixed order. It then either builds the object through the
 * private constructor or throws, naming the first id it could not find. Once built, the object
 * holds final references and never changes them.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.cyvilix.app.R;

/**
 * Every field is final and is set once by the private constructor. Only bind calls that
 * constructor, and it does so after every lookup has returned non-null, so no instance ever holds
 * a null view. The root is kept private and reached through getRoot, as ViewBinding requires.
 */
public final class ActivityStudentSubscriptionBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the supplied root to that class. A layout whose root
   * is another view class makes that cast throw ClassCastException, and it does so only after all
   * lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view found under the R.id constant of the same name. If that view
   * is absent from the given tree, bind throws rather than leaving the field null.
   */
  @NonNull
  public final MaterialButton btnCheckPendingStatus;

  @NonNull
  public final MaterialButton btnOpenPendingQris;

  @NonNull
  public final MaterialButton btnPayOtherMethods;

  @NonNull
  public final MaterialButton btnPayQris;

  /**
   * The binding only stores these cards. It never shows, hides or fills any of them, and that is
   * true of every view here: all such work falls to the code holding the binding.
   */
  @NonNull
  public final MaterialCardView cardExtensionNotice;

  @NonNull
  public final MaterialCardView cardFullySubscribedNotice;

  @NonNull
  public final MaterialCardView cardOptionFull;

  @NonNull
  public final MaterialCardView cardOptionMonthly;

  @NonNull
  public final MaterialCardView cardPendingNotice;

  @NonNull
  public final MaterialCardView cardSubscriptionStatus;

  @NonNull
  public final MaterialCardView cardSummary;

  @NonNull
  public final MaterialCardView cardWarningNotice;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final LinearLayout layoutDiscountRow;

  @NonNull
  public final LinearLayout layoutPaymentOptions;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Two separate RadioButton fields with no RadioGroup field. The binding does not link them, so
   * any mutual exclusion between the two options depends on the layout or on calling code.
   */
  @NonNull
  public final RadioButton rbFull;

  @NonNull
  public final RadioButton rbMonthly;

  /**
   * The binding sets no adapter on this RecyclerView, so the caller must attach one before any
   * history entry can appear.
   */
  @NonNull
  public final RecyclerView rvPaymentHistory;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Plain TextView fields from here down. Each is found by its id in bind and stored as is; the
   * binding sets no text on any of them.
   */
  @NonNull
  public final TextView tvBasePriceFull;

  @NonNull
  public final TextView tvBasePriceMonthly;

  @NonNull
  public final TextView tvCurrentStatusBadge;

  @NonNull
  public final TextView tvCurrentStatusDesc;

  @NonNull
  public final TextView tvDescFull;

  @NonNull
  public final TextView tvDescMonthly;

  @NonNull
  public final TextView tvDiscountBadge;

  @NonNull
  public final TextView tvEmptyHistory;

  @NonNull
  public final TextView tvExtensionNotice;

  @NonNull
  public final TextView tvFullySubscribedIcon;

  @NonNull
  public final TextView tvFullySubscribedNotice;

  @NonNull
  public final TextView tvFullySubscribedTitle;

  @NonNull
  public final TextView tvMonthlyDiscountBadge;

  @NonNull
  public final TextView tvPaymentHistoryCount;

  @NonNull
  public final TextView tvPendingAmount;

  @NonNull
  public final TextView tvPendingDesc;

  @NonNull
  public final TextView tvPendingExpiry;

  @NonNull
  public final TextView tvPendingOrderId;

  @NonNull
  public final TextView tvPeriodInfo;

  @NonNull
  public final TextView tvPriceFull;

  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvSummaryDiscount;

  @NonNull
  public final TextView tvSummaryDiscountTitle;

  @NonNull
  public final TextView tvSummaryPlanTitle;

  @NonNull
  public final TextView tvSummarySubtotal;

  @NonNull
  public final TextView tvSummaryTotal;

  @NonNull
  public final TextView tvTitleFull;

  @NonNull
  public final TextView tvTitleMonthly;

  @NonNull
  public final TextView tvWarningNotice;

  /**
   * Takes fifty views in the same order as the field declarations. Many neighbouring parameters
   * share a type, so swapping two of them still compiles but wires the wrong view to a field. The
   * single call in bind must keep this exact order.
   */
  private ActivityStudentSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCheckPendingStatus, @NonNull MaterialButton btnOpenPendingQris,
      @NonNull MaterialButton btnPayOtherMethods, @NonNull MaterialButton btnPayQris,
      @NonNull MaterialCardView cardExtensionNotice,
      @NonNull MaterialCardView cardFullySubscribedNotice,
      @NonNull MaterialCardView cardOptionFull, @NonNull MaterialCardView cardOptionMonthly,
      @NonNull MaterialCardView cardPendingNotice,
      @NonNull MaterialCardView cardSubscriptionStatus, @NonNull MaterialCardView cardSummary,
      @NonNull MaterialCardView cardWarningNotice, @NonNull NestedScrollView contentLayout,
      @NonNull LinearLayout layoutDiscountRow, @NonNull LinearLayout layoutPaymentOptions,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rbFull,
      @NonNull RadioButton rbMonthly, @NonNull RecyclerView rvPaymentHistory,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvBasePriceFull,
      @NonNull TextView tvBasePriceMonthly, @NonNull TextView tvCurrentStatusBadge,
      @NonNull TextView tvCurrentStatusDesc, @NonNull TextView tvDescFull,
      @NonNull TextView tvDescMonthly, @NonNull TextView tvDiscountBadge,
      @NonNull TextView tvEmptyHistory, @NonNull TextView tvExtensionNotice,
      @NonNull TextView tvFullySubscribedIcon, @NonNull TextView tvFullySubscribedNotice,
      @NonNull TextView tvFullySubscribedTitle, @NonNull TextView tvMonthlyDiscountBadge,
      @NonNull TextView tvPaymentHistoryCount, @NonNull TextView tvPendingAmount,
      @NonNull TextView tvPendingDesc, @NonNull TextView tvPendingExpiry,
      @NonNull TextView tvPendingOrderId, @NonNull TextView tvPeriodInfo,
      @NonNull TextView tvPriceFull, @NonNull TextView tvPriceMonthly,
      @NonNull TextView tvSummaryDiscount, @NonNull TextView tvSummaryDiscountTitle,
      @NonNull TextView tvSummaryPlanTitle, @NonNull TextView tvSummarySubtotal,
      @NonNull TextView tvSummaryTotal, @NonNull TextView tvTitleFull,
      @NonNull TextView tvTitleMonthly, @NonNull TextView tvWarningNotice) {
    this.rootView = rootView;
    this.btnCheckPendingStatus = btnCheckPendingStatus;
    this.btnOpenPendingQris = btnOpenPendingQris;
    this.btnPayOtherMethods = btnPayOtherMethods;
    this.btnPayQris = btnPayQris;
    this.cardExtensionNotice = cardExtensionNotice;
    this.cardFullySubscribedNotice = cardFullySubscribedNotice;
    this.cardOptionFull = cardOptionFull;
    this.cardOptionMonthly = cardOptionMonthly;
    this.cardPendingNotice = cardPendingNotice;
    this.cardSubscriptionStatus = cardSubscriptionStatus;
    this.cardSummary = cardSummary;
    this.cardWarningNotice = cardWarningNotice;
    this.contentLayout = contentLayout;
    this.layoutDiscountRow = layoutDiscountRow;
    this.layoutPaymentOptions = layoutPaymentOptions;
    this.progressBar = progressBar;
    this.rbFull = rbFull;
    this.rbMonthly = rbMonthly;
    this.rvPaymentHistory = rvPaymentHistory;
    this.toolbar = toolbar;
    this.tvBasePriceFull = tvBasePriceFull;
    this.tvBasePriceMonthly = tvBasePriceMonthly;
    this.tvCurrentStatusBadge = tvCurrentStatusBadge;
    this.tvCurrentStatusDesc = tvCurrentStatusDesc;
    this.tvDescFull = tvDescFull;
    this.tvDescMonthly = tvDescMonthly;
    this.tvDiscountBadge = tvDiscountBadge;
    this.tvEmptyHistory = tvEmptyHistory;
    this.tvExtensionNotice = tvExtensionNotice;
    this.tvFullySubscribedIcon = tvFullySubscribedIcon;
    this.tvFullySubscribedNotice = tvFullySubscribedNotice;
    this.tvFullySubscribedTitle = tvFullySubscribedTitle;
    this.tvMonthlyDiscountBadge = tvMonthlyDiscountBadge;
    this.tvPaymentHistoryCount = tvPaymentHistoryCount;
    this.tvPendingAmount = tvPendingAmount;
    this.tvPendingDesc = tvPendingDesc;
    this.tvPendingExpiry = tvPendingExpiry;
    this.tvPendingOrderId = tvPendingOrderId;
    this.tvPeriodInfo = tvPeriodInfo;
    this.tvPriceFull = tvPriceFull;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvSummaryDiscount = tvSummaryDiscount;
    this.tvSummaryDiscountTitle = tvSummaryDiscountTitle;
    this.tvSummaryPlanTitle = tvSummaryPlanTitle;
    this.tvSummarySubtotal = tvSummarySubtotal;
    this.tvSummaryTotal = tvSummaryTotal;
    this.tvTitleFull = tvTitleFull;
    this.tvTitleMonthly = tvTitleMonthly;
    this.tvWarningNotice = tvWarningNotice;
  }

  /**
   * Returns the same view that was handed to bind, already cast to FrameLayout, whether it came
   * from inflate or from the caller.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout parameters from
   * any parent.
   */
  @NonNull
  public static ActivityStudentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. When attachToParent is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static ActivityStudentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it. Passing false
    // keeps the return value as the layout's own top view: with attachToRoot true the inflater
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_student_subscription, parent, false);
    // The view is added by hand after inflation, so the result of bind is the same whether or not
    // the root ends up attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView with ViewFinder.find and treats a null result as a missing
   * view. No instance exists until all lookups succeed. On the first failure nothing is returned,
   * and a NullPointerException naming that id is thrown instead.
   */
  @NonNull
  public static ActivityStudentSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block replaces a chain of early returns. A full pass returns from inside the
    // block, while any break jumps past it to the error path with id still holding the id that
    // failed.
    missingId: {
      // Lookups follow the alphabetical order of the id names, so when several views are missing
      // the message names the first one in that order. For example, with tvPriceFull and
      // tvWarningNotice both absent, tvPriceFull is reported.
      id = R.id.btnCheckPendingStatus;
      MaterialButton btnCheckPendingStatus = ViewFinder.find(rootView, id);
      if (btnCheckPendingStatus == null) {
        break missingId;
      }

      id = R.id.btnOpenPendingQris;
      MaterialButton btnOpenPendingQris = ViewFinder.find(rootView, id);
      if (btnOpenPendingQris == null) {
        break missingId;
      }

      id = R.id.btnPayOtherMethods;
      MaterialButton btnPayOtherMethods = ViewFinder.find(rootView, id);
      if (btnPayOtherMethods == null) {
        break missingId;
      }

      id = R.id.btnPayQris;
      MaterialButton btnPayQris = ViewFinder.find(rootView, id);
      if (btnPayQris == null) {
        break missingId;
      }

      id = R.id.cardExtensionNotice;
      MaterialCardView cardExtensionNotice = ViewFinder.find(rootView, id);
      if (cardExtensionNotice == null) {
        break missingId;
      }

      id = R.id.cardFullySubscribedNotice;
      MaterialCardView cardFullySubscribedNotice = ViewFinder.find(rootView, id);
      if (cardFullySubscribedNotice == null) {
        break missingId;
      }

      id = R.id.cardOptionFull;
      MaterialCardView cardOptionFull = ViewFinder.find(rootView, id);
      if (cardOptionFull == null) {
        break missingId;
      }

      id = R.id.cardOptionMonthly;
      MaterialCardView cardOptionMonthly = ViewFinder.find(rootView, id);
      if (cardOptionMonthly == null) {
        break missingId;
      }

      id = R.id.cardPendingNotice;
      MaterialCardView cardPendingNotice = ViewFinder.find(rootView, id);
      if (cardPendingNotice == null) {
        break missingId;
      }

      id = R.id.cardSubscriptionStatus;
      MaterialCardView cardSubscriptionStatus = ViewFinder.find(rootView, id);
      if (cardSubscriptionStatus == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      MaterialCardView cardSummary = ViewFinder.find(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.cardWarningNotice;
      MaterialCardView cardWarningNotice = ViewFinder.find(rootView, id);
      if (cardWarningNotice == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layoutDiscountRow;
      LinearLayout layoutDiscountRow = ViewFinder.find(rootView, id);
      if (layoutDiscountRow == null) {
        break missingId;
      }

      id = R.id.layoutPaymentOptions;
      LinearLayout layoutPaymentOptions = ViewFinder.find(rootView, id);
      if (layoutPaymentOptions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.find(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rbFull and rbMonthly are each required. A layout variant that drops one option fails here
      // instead of yielding a binding with a null button.
      id = R.id.rbFull;
      RadioButton rbFull = ViewFinder.find(rootView, id);
      if (rbFull == null) {
        break missingId;
      }

      id = R.id.rbMonthly;
      RadioButton rbMonthly = ViewFinder.find(rootView, id);
      if (rbMonthly == null) {
        break missingId;
      }

      id = R.id.rvPaymentHistory;
      RecyclerView rvPaymentHistory = ViewFinder.find(rootView, id);
      if (rvPaymentHistory == null) {
        break missingId;
      }

      // The toolbar is required like every other view. The binding neither installs it as an
      // action bar nor adds menu items to it.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBasePriceFull;
      TextView tvBasePriceFull = ViewFinder.find(rootView, id);
      if (tvBasePriceFull == null) {
        break missingId;
      }

      id = R.id.tvBasePriceMonthly;
      TextView tvBasePriceMonthly = ViewFinder.find(rootView, id);
      if (tvBasePriceMonthly == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatusBadge;
      TextView tvCurrentStatusBadge = ViewFinder.find(rootView, id);
      if (tvCurrentStatusBadge == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatusDesc;
      TextView tvCurrentStatusDesc = ViewFinder.find(rootView, id);
      if (tvCurrentStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvDescFull;
      TextView tvDescFull = ViewFinder.find(rootView, id);
      if (tvDescFull == null) {
        break missingId;
      }

      id = R.id.tvDescMonthly;
      TextView tvDescMonthly = ViewFinder.find(rootView, id);
      if (tvDescMonthly == null) {
        break missingId;
      }

      id = R.id.tvDiscountBadge;
      TextView tvDiscountBadge = ViewFinder.find(rootView, id);
      if (tvDiscountBadge == null) {
        break missingId;
      }

      id = R.id.tvEmptyHistory;
      TextView tvEmptyHistory = ViewFinder.find(rootView, id);
      if (tvEmptyHistory == null) {
        break missingId;
      }

      id = R.id.tvExtensionNotice;
      TextView tvExtensionNotice = ViewFinder.find(rootView, id);
      if (tvExtensionNotice == null) {
        break missingId;
      }

      id = R.id.tvFullySubscribedIcon;
      TextView tvFullySubscribedIcon = ViewFinder.find(rootView, id);
      if (tvFullySubscribedIcon == null) {
        break missingId;
      }

      id = R.id.tvFullySubscribedNotice;
      TextView tvFullySubscribedNotice = ViewFinder.find(rootView, id);
      if (tvFullySubscribedNotice == null) {
        break missingId;
      }

      id = R.id.tvFullySubscribedTitle;
      TextView tvFullySubscribedTitle = ViewFinder.find(rootView, id);
      if (tvFullySubscribedTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthlyDiscountBadge;
      TextView tvMonthlyDiscountBadge = ViewFinder.find(rootView, id);
      if (tvMonthlyDiscountBadge == null) {
        break missingId;
      }

      id = R.id.tvPaymentHistoryCount;
      TextView tvPaymentHistoryCount = ViewFinder.find(rootView, id);
      if (tvPaymentHistoryCount == null) {
        break missingId;
      }

      id = R.id.tvPendingAmount;
      TextView tvPendingAmount = ViewFinder.find(rootView, id);
      if (tvPendingAmount == null) {
        break missingId;
      }

      id = R.id.tvPendingDesc;
      TextView tvPendingDesc = ViewFinder.find(rootView, id);
      if (tvPendingDesc == null) {
        break missingId;
      }

      id = R.id.tvPendingExpiry;
      TextView tvPendingExpiry = ViewFinder.find(rootView, id);
      if (tvPendingExpiry == null) {
        break missingId;
      }

      id = R.id.tvPendingOrderId;
      TextView tvPendingOrderId = ViewFinder.find(rootView, id);
      if (tvPendingOrderId == null) {
        break missingId;
      }

      id = R.id.tvPeriodInfo;
      TextView tvPeriodInfo = ViewFinder.find(rootView, id);
      if (tvPeriodInfo == null) {
        break missingId;
      }

      id = R.id.tvPriceFull;
      TextView tvPriceFull = ViewFinder.find(rootView, id);
      if (tvPriceFull == null) {
        break missingId;
      }

      id = R.id.tvPriceMonthly;
      TextView tvPriceMonthly = ViewFinder.find(rootView, id);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tvSummaryDiscount;
      TextView tvSummaryDiscount = ViewFinder.find(rootView, id);
      if (tvSummaryDiscount == null) {
        break missingId;
      }

      id = R.id.tvSummaryDiscountTitle;
      TextView tvSummaryDiscountTitle = ViewFinder.find(rootView, id);
      if (tvSummaryDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvSummaryPlanTitle;
      TextView tvSummaryPlanTitle = ViewFinder.find(rootView, id);
      if (tvSummaryPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvSummarySubtotal;
      TextView tvSummarySubtotal = ViewFinder.find(rootView, id);
      if (tvSummarySubtotal == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotal;
      TextView tvSummaryTotal = ViewFinder.find(rootView, id);
      if (tvSummaryTotal == null) {
        break missingId;
      }

      id = R.id.tvTitleFull;
      TextView tvTitleFull = ViewFinder.find(rootView, id);
      if (tvTitleFull == null) {
        break missingId;
      }

      id = R.id.tvTitleMonthly;
      TextView tvTitleMonthly = ViewFinder.find(rootView, id);
      if (tvTitleMonthly == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all forty-nine views were found and the return
      // below runs.
      id = R.id.tvWarningNotice;
      TextView tvWarningNotice = ViewFinder.find(rootView, id);
      if (tvWarningNotice == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. If the root is not a FrameLayout, this
      // line throws ClassCastException rather than producing the missing-view error.
      return new ActivityStudentSubscriptionBinding((FrameLayout) rootView, btnCheckPendingStatus,
          btnOpenPendingQris, btnPayOtherMethods, btnPayQris, cardExtensionNotice,
          cardFullySubscribedNotice, cardOptionFull, cardOptionMonthly, cardPendingNotice,
          cardSubscriptionStatus, cardSummary, cardWarningNotice, contentLayout, layoutDiscountRow,
          layoutPaymentOptions, progressBar, rbFull, rbMonthly, rvPaymentHistory, toolbar,
          tvBasePriceFull, tvBasePriceMonthly, tvCurrentStatusBadge, tvCurrentStatusDesc,
          tvDescFull, tvDescMonthly, tvDiscountBadge, tvEmptyHistory, tvExtensionNotice,
          tvFullySubscribedIcon, tvFullySubscribedNotice, tvFullySubscribedTitle,
          tvMonthlyDiscountBadge, tvPaymentHistoryCount, tvPendingAmount, tvPendingDesc,
          tvPendingExpiry, tvPendingOrderId, tvPeriodInfo, tvPriceFull, tvPriceMonthly,
          tvSummaryDiscount, tvSummaryDiscountTitle, tvSummaryPlanTitle, tvSummarySubtotal,
          tvSummaryTotal, tvTitleFull, tvTitleMonthly, tvWarningNotice);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name, for example one ending in :id/tvPriceFull, so the message reads as
    // an id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind and inflate
    // need no throws clause or catch block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
