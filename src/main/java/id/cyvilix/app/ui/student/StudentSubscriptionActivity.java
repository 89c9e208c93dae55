/*
 * Shows a student's subscription state and lets them start or resume a payment for it. onCreate
 * sends the user to SplashActivity when no token is stored; otherwise it builds the layout, wires
 * the click listeners and the history list, then starts a coroutine load. updateSubscriptionUi
 * renders a StudentSubscriptionResponse into one of three panels (a pending-payment card, the plan
 * options, or a no-payment-needed notice) and then fills the payment history. selectPlan records
 * selectedPlan and recomputes the order summary and pay-button labels from subscriptionResponse.
 * The binding field, shared by every method, must be set before any of them runs.
 */
package id.cyvilix.app.ui.student;

import app.teacher.async.MixedItemAdapter;
import app.teacher.async.MultiActionLambda;

import id.cyvilix.app.R;
import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;


import app.image.AppPrefs;
import app.image.RupiahFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import app.util.DateFormatter;

import app.attendance.checkout.CreatePaymentCoroutineKt;
import app.attendance.checkout.LoadSubscriptionCoroutineKt;
import app.attendance.checkout.PendingPaymentClickListener;
import app.attendance.checkout.SubscriptionClickListener;
import app.attendance.checkout.SubscriptionResultObserver;

import id.cyvilix.app.data.model.PaymentHistoryItemData;
import id.cyvilix.app.data.model.PendingPaymentData;
import id.cyvilix.app.data.model.StudentSubscriptionResponse;
import id.cyvilix.app.data.model.SubscriptionOptionsData;
import id.cyvilix.app.data.model.SubscriptionPlanOption;
import id.cyvilix.app.databinding.ActivityStudentSubscriptionBinding;
import id.cyvilix.app.ui.auth.SplashActivity;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;



/**
 * Screen state lives in four mutable fields that the UI methods read and write. Each access to
 * binding or historyAdapter repeats a null check that throws an uninitialized-property exception,
 * so all UI methods assume onCreate has already run past the token check.
 */
public final class StudentSubscriptionActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Assigned only in onCreate, and only when a token exists. On the redirect path it stays null,
     * and any later UI method would throw on its first null check.
     */
    public ActivityStudentSubscriptionBinding binding;
    /**
     * Created in onCreate and attached to rvPaymentHistory. updateSubscriptionUi swaps its items
     * list directly and then calls notifyDataSetChanged, because the adapter is given the whole
     * list at once instead of per-item changes.
     */
    public MixedItemAdapter historyAdapter;
    /**
     * Read by selectPlan to look up the chosen plan's title and amounts. While it is null,
     * selectPlan uses fixed fallback prices instead of throwing, so it is safe to call before any
     * data has loaded.
     */
    public StudentSubscriptionResponse subscriptionResponse;
    /**
     * Holds the current plan choice across reloads. updateSubscriptionUi passes it back into
     * selectPlan, so a choice survives a refresh unless the full-period option is unavailable; in
     * that case it is forced back to monthly.
     */
    public String selectedPlan = "monthly"; // "monthly" or "full_period"

    /**
     * Checks for a session token before building anything. Without a token, the activity redirects
     * and finishes, and it never inflates a layout. With a token, it inflates the binding, wires
     * all listeners, and only then loads data, so the views exist when results arrive.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // AppPrefs.prefs must be initialised elsewhere before this activity starts. If it is still
        // null here, onCreate throws instead of treating the user as logged out.
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // The token is read with a null default, so a missing key and a stored empty string both
        // lead to the redirect below.
        String string = sharedPreferences.getString("jwt_token", null);
        // Only a non-null, non-empty token enters the setup path. For example, "" and null both
        // skip to the SplashActivity redirect.
        if (string != null && string.length() != 0) {
            // The binding is inflated from this activity's layout inflater and stored in the field
            // before setContentView. Every later method reaches the views through this field.
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBindingInflate = ActivityStudentSubscriptionBinding.inflate(getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(activityStudentSubscriptionBindingInflate, "inflate(...)");
            this.binding = activityStudentSubscriptionBindingInflate;
            // The root view must be set as content before listeners are attached, so the views are
            // part of the displayed hierarchy.
            setContentView(activityStudentSubscriptionBindingInflate.getRoot());
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding = this.binding;
            if (activityStudentSubscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Each SubscriptionClickListener gets this activity and a distinct index. Index 0 goes
            // to the toolbar navigation, and 1 to 4 go to the two plan cards and the two pay
            // buttons below.
            activityStudentSubscriptionBinding.toolbar.setNavigationOnClickListener(new SubscriptionClickListener(this, 0));
            // The history adapter is created before it is handed to the RecyclerView. Its
            // constructor receives a MultiActionLambda built with this activity.
            this.historyAdapter = new MixedItemAdapter(new MultiActionLambda(9, this));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding2 = this.binding;
            if (activityStudentSubscriptionBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A vertical LinearLayoutManager is set before the adapter, because a RecyclerView
            // without a layout manager does not lay out its items.
            activityStudentSubscriptionBinding2.rvPaymentHistory.setLayoutManager(new LinearLayoutManager(this));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding3 = this.binding;
            if (activityStudentSubscriptionBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = activityStudentSubscriptionBinding3.rvPaymentHistory;
            MixedItemAdapter mixedItemAdapter = this.historyAdapter;
            if (mixedItemAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                throw null;
            }
            // After this line the RecyclerView and the historyAdapter field point at the same
            // adapter, so replacing its items later redraws this list.
            recyclerView.setAdapter(mixedItemAdapter);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding4 = this.binding;
            if (activityStudentSubscriptionBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The monthly and full-period cards get separate listener indices (1 and 2). The
            // visual selection state for both is drawn by selectPlan.
            activityStudentSubscriptionBinding4.cardOptionMonthly.setOnClickListener(new SubscriptionClickListener(this, 1));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding5 = this.binding;
            if (activityStudentSubscriptionBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding5.cardOptionFull.setOnClickListener(new SubscriptionClickListener(this, 2));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding6 = this.binding;
            if (activityStudentSubscriptionBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both payment buttons get their own listener index (3 for QRIS, 4 for other methods).
            // startPayment disables both at once while a payment request is in flight.
            activityStudentSubscriptionBinding6.btnPayQris.setOnClickListener(new SubscriptionClickListener(this, 3));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding7 = this.binding;
            if (activityStudentSubscriptionBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding7.btnPayOtherMethods.setOnClickListener(new SubscriptionClickListener(this, 4));
            // The first load is non-silent, so the progress bar shows. onResume follows onCreate
            // in the lifecycle and triggers a second, silent load, so opening the screen starts
            // two loads.
            loadSubscription(false);
            return;
        }
        // Redirects to SplashActivity with the given flags and finishes this activity. The user
        // cannot return to this screen without a token.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(335544320);
        startActivity(intent);
        // finish() is called right after startActivity, so this activity leaves the back stack and
        // none of its UI is ever built.
        finish();
    }

    /**
     * Starts an asynchronous subscription load tied to this activity's lifecycle. When silent is
     * true, no loading indicator is shown; that path is used for background refreshes on resume.
     */
    public final void loadSubscription(boolean silent) {
        // The progress bar is only made visible here and never hidden by this method, so a silent
        // call leaves it in whatever state it already had.
        if (!silent) {
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding = this.binding;
            if (activityStudentSubscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding.progressBar.setVisibility(0);
        }
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        // EmptyCoroutineContext adds nothing to that scope's own context. The silent flag is
        // passed through to the loading coroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadSubscriptionCoroutineKt.loadSubscription(this, silent, cont));
    }

    /**
     * Forwards silent unchanged, so it behaves exactly like loadSubscription, including the rule
     * that only a non-silent call shows the progress bar.
     */
    public final void fetchSubscription(boolean silent) {
        loadSubscription(silent);
    }

    /**
     * Passes both arguments straight to startPayment, so it has the same side effects: progress
     * shown and both pay buttons disabled.
     */
    public final void createPayment(String planType, String paymentMethod) {
        startPayment(planType, paymentMethod);
    }

    /**
     * Passes every argument in the same order to openQrisPayment, which packs them into intent
     * extras for StudentQrisPaymentActivity.
     */
    public final void showQrisPayment(String orderId, long amount, String planType, int monthsCount, String qrisUrl, String qrString, String expiryTime, String simulatorUrl, String snapUrl) {
        openQrisPayment(orderId, amount, planType, monthsCount, qrisUrl, qrString, expiryTime, simulatorUrl, snapUrl);
    }

    /**
     * Starts a payment request for the given plan and method. The UI is locked first: the progress
     * bar is shown and both pay buttons are disabled. Then a lifecycle-bound coroutine creates the
     * payment. Nothing in this method re-enables the buttons.
     */
    public final void startPayment(String planType, String paymentMethod) {
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding = this.binding;
        if (activityStudentSubscriptionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The progress bar is made visible before the request starts, so feedback appears even if
        // the coroutine takes time to begin.
        activityStudentSubscriptionBinding.progressBar.setVisibility(0);
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding2 = this.binding;
        if (activityStudentSubscriptionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Disabling both pay buttons before launching means a second tap cannot start a second
        // payment request while this one is pending.
        activityStudentSubscriptionBinding2.btnPayQris.setEnabled(false);
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding3 = this.binding;
        if (activityStudentSubscriptionBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityStudentSubscriptionBinding3.btnPayOtherMethods.setEnabled(false);
        // The coroutine gets this activity plus the plan and method strings. It runs in
        // lifecycleScope, so it is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CreatePaymentCoroutineKt.createPayment(this, planType, paymentMethod, cont));
    }

    /**
     * Registered as a field initializer, which runs during construction. That meets the rule that
     * registerForActivityResult must be called before the activity reaches STARTED. Its result
     * goes to a SubscriptionResultObserver with index 0.
     */
    public final ActivityResultLauncher<Intent> qrisLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SubscriptionResultObserver(this, 0));

    /**
     * Also registered at construction, with observer index 1. Both openQrisPayment and
     * openPaymentUrl launch through this launcher, so results from both paths reach the same
     * observer.
     */
    public final ActivityResultLauncher<Intent> urlLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SubscriptionResultObserver(this, 1));

    /**
     * Opens StudentQrisPaymentActivity with every payment detail attached as an intent extra. The
     * activity is started for a result, so this screen is notified when it closes.
     */
    public final void openQrisPayment(String orderId, long amount, String planType, int monthsCount, String qrisUrl, String qrString, String expiryTime, String simulatorUrl, String snapUrl) {
        Intent intent = new Intent(this, StudentQrisPaymentActivity.class);
        // The extra keys here are the contract with StudentQrisPaymentActivity. Renaming any of
        // them means the receiving screen reading its counterpart would no longer find it. amount
        // travels as a long and months_count as an int.
        intent.putExtra("order_id", orderId);
        intent.putExtra("amount", amount);
        intent.putExtra("plan_type", planType);
        intent.putExtra("months_count", monthsCount);
        intent.putExtra("qris_url", qrisUrl);
        intent.putExtra("qr_string", qrString);
        intent.putExtra("expiry_time", expiryTime);
        intent.putExtra("simulator_url", simulatorUrl);
        intent.putExtra("snap_url", snapUrl);
        // Launched through urlLauncher, so the result is handled by the observer registered with
        // index 1.
        this.urlLauncher.launch(intent);
    }

    /**
     * Opens a payment link in whatever app handles ACTION_VIEW for that URI and waits for a
     * result. On an empty link or a launch failure, it shows a short toast instead. url must be
     * non-null, because its length is read first.
     */
    public final void openPaymentUrl(String url) {
        String message;
        // An empty string never reaches Uri.parse. For example, url "" produces the message about
        // an unavailable payment link.
        if (url.length() <= 0) {
            message = "Tautan pembayaran tidak tersedia";
        } else {
            try {
                // On a successful launch the method returns at once, so the toast below only runs
                // for the two failure cases.
                this.urlLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            } catch (Exception e) {
                message = "Tidak dapat membuka tautan pembayaran: " + e.getLocalizedMessage();
            }
        }
        // A single toast serves both failure messages, chosen by the branches above.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Renders a loaded subscription response into the screen. It is static and takes the activity
     * explicitly. It sets the status badge and period line, picks exactly one main panel (pending
     * payment, plan options, or a no-payment notice), and then refreshes the history list. Every
     * step assumes activity.binding and activity.historyAdapter are set.
     */
    public static final void updateSubscriptionUi(StudentSubscriptionActivity activity, StudentSubscriptionResponse studentSubscriptionResponse) {
        String formattedUntil;
        // isActive is read once here and reused both for the badge and for the panel choice
        // further down.
        boolean isActive = studentSubscriptionResponse.isActive();
        if (isActive) {
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding = activity.binding;
            if (activityStudentSubscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding.tvCurrentStatusBadge.setText("Aktif");
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding2 = activity.binding;
            if (activityStudentSubscriptionBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Active state uses the green badge drawable and the active text colour. Both are
            // resolved against the activity as context.
            activityStudentSubscriptionBinding2.tvCurrentStatusBadge.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_green));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding3 = activity.binding;
            if (activityStudentSubscriptionBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding3.tvCurrentStatusBadge.setTextColor(ContextCompat.getColor(activity, R.color.status_active_text));
            String subscriptionUntil = studentSubscriptionResponse.getSubscriptionUntil();
            // Falls back to "-" when the end date is null or when DateFormatter returns null. For
            // example, a missing subscriptionUntil displays "Aktif sampai -".
            if (subscriptionUntil == null || (formattedUntil = DateFormatter.formatTimestamp(subscriptionUntil)) == null) {
                formattedUntil = "-";
            }
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding4 = activity.binding;
            if (activityStudentSubscriptionBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding4.tvCurrentStatusDesc.setText("Aktif sampai ".concat(formattedUntil));
        } else {
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding5 = activity.binding;
            if (activityStudentSubscriptionBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The inactive badge uses the orange drawable and colour. This branch does not read
            // the end date.
            activityStudentSubscriptionBinding5.tvCurrentStatusBadge.setText("Belum Aktif / Berakhir");
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding6 = activity.binding;
            if (activityStudentSubscriptionBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding6.tvCurrentStatusBadge.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_orange));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding7 = activity.binding;
            if (activityStudentSubscriptionBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding7.tvCurrentStatusBadge.setTextColor(ContextCompat.getColor(activity, R.color.pending_orange));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding8 = activity.binding;
            if (activityStudentSubscriptionBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding8.tvCurrentStatusDesc.setText("Langganan PKL tidak aktif");
        }
        // A null period name is replaced by a fixed label. An empty string is kept as is.
        String periodName2 = studentSubscriptionResponse.getPeriodName();
        if (periodName2 == null) {
            periodName2 = "Periode PKL";
        }
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding9 = activity.binding;
        if (activityStudentSubscriptionBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The month counts are appended as they come. For example, name "Genap", total 6,
        // remaining 2 gives "Genap • Total 6 Bulan (Sisa 2 Bulan)".
        TextView textView = activityStudentSubscriptionBinding9.tvPeriodInfo;
        StringBuilder sb = new StringBuilder();
        sb.append(periodName2);
        sb.append(" • Total ");
        sb.append(studentSubscriptionResponse.getTotalPeriodMonths());
        sb.append(" Bulan (Sisa ");
        sb.append(studentSubscriptionResponse.getRemainingPeriodMonths());
        sb.append(" Bulan)");
        textView.setText(sb.toString());
        // Options show only when all four hold: not active, not completed, not covered to period
        // end, and the server flag is true. For example, inactive and uncompleted with the flag
        // true gives true, while an active subscription always gives false whatever the flag says.
        boolean showPaymentOptions = (isActive || studentSubscriptionResponse.isCompleted() || studentSubscriptionResponse.isCoveredUntilPeriodEnd() || !studentSubscriptionResponse.getShowPaymentOptions()) ? false : true;
        List<PaymentHistoryItemData> paymentHistory = studentSubscriptionResponse.getPaymentHistory();
        // First pending transaction in the history that has not expired yet
        Object next = null;
        // A null history list skips the search, which leaves next null, so no pending item is
        // found.
        if (paymentHistory != null) {
            Iterator<PaymentHistoryItemData> it = paymentHistory.iterator();
            while (it.hasNext()) {
                Object next2 = it.next();
                PaymentHistoryItemData paymentHistoryItemData = (PaymentHistoryItemData) next2;
                // Only an entry whose status equals exactly "pending" (case-sensitive, null never
                // matches) and which is not expired qualifies. The first such entry wins and the
                // loop stops.
                if (Intrinsics.areEqual(paymentHistoryItemData.getTransactionStatus(), "pending") && !paymentHistoryItemData.isExpired()) {
                    next = next2;
                    break;
                }
            }
        }
        PaymentHistoryItemData paymentHistoryItemData2 = (PaymentHistoryItemData) next;
        // The server's own pending payment takes priority. The history entry is used only when
        // this is null.
        PendingPaymentData pendingPayment = studentSubscriptionResponse.getPendingPayment();
        // Without a pending payment from the server, fall back to the pending transaction from the history
        if (pendingPayment == null && paymentHistoryItemData2 != null) {
            String orderId = paymentHistoryItemData2.getOrderId();
            long amount = paymentHistoryItemData2.getAmount();
            Integer monthsCount = paymentHistoryItemData2.getMonthsCount();
            String paymentMethod = paymentHistoryItemData2.getPaymentMethod();
            String paymentMethodLabel = paymentHistoryItemData2.getPaymentMethodLabel();
            String snapUrl = paymentHistoryItemData2.getSnapUrl();
            String qrisUrl = paymentHistoryItemData2.getQrisUrl();
            String qrString = paymentHistoryItemData2.getQrString();
            String expiryTime = paymentHistoryItemData2.getExpiryTime();
            String simulatorUrl = paymentHistoryItemData2.getSimulatorUrl();
            String planType = paymentHistoryItemData2.getPlanType();
            Integer monthsCount2 = paymentHistoryItemData2.getMonthsCount();
            // Builds a PendingPaymentData from the history entry. Its months count fills both
            // count positions, and the eighth argument is null because the history item supplies
            // no value for it. Downstream code treats the result like a server-sent pending
            // payment.
            pendingPayment = new PendingPaymentData(orderId, amount, planType, monthsCount2, monthsCount, paymentMethod, paymentMethodLabel, null, snapUrl, qrisUrl, qrString, expiryTime, simulatorUrl);
        }
        // A pending payment outranks everything else. Even when showPaymentOptions is true, this
        // branch shows only the pending card, so a new plan cannot be chosen while a bill is open.
        if (pendingPayment != null) {
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding10 = activity.binding;
            if (activityStudentSubscriptionBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The other three panels are hidden (GONE) before the pending card is shown (VISIBLE),
            // so exactly one main panel is visible after this branch.
            activityStudentSubscriptionBinding10.layoutPaymentOptions.setVisibility(8);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding11 = activity.binding;
            if (activityStudentSubscriptionBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding11.cardFullySubscribedNotice.setVisibility(8);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding12 = activity.binding;
            if (activityStudentSubscriptionBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding12.cardExtensionNotice.setVisibility(8);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding13 = activity.binding;
            if (activityStudentSubscriptionBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding13.cardPendingNotice.setVisibility(0);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding14 = activity.binding;
            if (activityStudentSubscriptionBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textViewPendingAmount = activityStudentSubscriptionBinding14.tvPendingAmount;
            long pendingAmount = pendingPayment.getAmount();
            // Uses an Indonesian-locale currency format with no fraction digits, so an amount such
            // as 50000 prints without decimals.
            NumberFormat pendingCurrencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
            pendingCurrencyFormat.setMaximumFractionDigits(0);
            String formattedPendingAmount = pendingCurrencyFormat.format(pendingAmount);
            Intrinsics.checkNotNullExpressionValue(formattedPendingAmount, "format(...)");
            // Inserts a space after every "Rp" in the formatted text. For example, an output of
            // Rp50.000 becomes Rp 50.000.
            textViewPendingAmount.setText(StringsKt.replace(formattedPendingAmount, "Rp", "Rp ", false));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding15 = activity.binding;
            if (activityStudentSubscriptionBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The order ID is appended as it is, so a null ID shows as the text "null".
            activityStudentSubscriptionBinding15.tvPendingOrderId.setText("Order ID: " + pendingPayment.getOrderId());
            // Only the exact plan type "full_period" gets the full-period label with its month
            // count. Any other value, null included, gets the monthly label.
            String planType2 = Intrinsics.areEqual(pendingPayment.getPlanType(), "full_period") ? "Langsung Lunas Seluruh Periode PKL (" + pendingPayment.getMonthsCount() + " Bulan)" : "Langganan Bulanan PKL (30 Hari)";
            // A payment method of exactly "other" always takes the continue-payment path, whatever
            // QRIS or link fields the payment also carries.
            if (Intrinsics.areEqual(pendingPayment.getPaymentMethod(), "other")) {
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding16 = activity.binding;
                if (activityStudentSubscriptionBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding16.tvPendingDesc.setText("Anda memiliki tagihan " + planType2 + " melalui saluran pembayaran lain yang belum diselesaikan. Lanjutkan pembayaran Anda melalui saluran pembayaran yang dipilih.");
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding17 = activity.binding;
                if (activityStudentSubscriptionBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding17.btnOpenPendingQris.setText("💳 Lanjutkan Pembayaran");
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding18 = activity.binding;
                if (activityStudentSubscriptionBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Listener index 1 is shared with the link-only case below, so both non-QRIS cases
                // handle the button the same way.
                activityStudentSubscriptionBinding18.btnOpenPendingQris.setOnClickListener(new PendingPaymentClickListener(activity, pendingPayment, 1));
            } else {
                String qrisUrl2 = pendingPayment.getQrisUrl();
                String snapUrl2;
                // QRIS unless only a payment page link is available
                if ((qrisUrl2 != null && qrisUrl2.length() != 0) || (snapUrl2 = pendingPayment.getSnapUrl()) == null || snapUrl2.length() == 0) {
                    // Cases for a non-"other" payment: with a non-empty qrisUrl, the QRIS path is
                    // always taken. With an empty qrisUrl and a null or empty snapUrl, the QRIS
                    // path is still taken. Only an empty qrisUrl together with a non-empty snapUrl
                    // goes to the else branch.
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding19 = activity.binding;
                    if (activityStudentSubscriptionBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentSubscriptionBinding19.tvPendingDesc.setText("Anda memiliki tagihan " + planType2 + " yang masih pending (belum diselesaikan). Silakan selesaikan pembayaran QRIS berikut atau tunggu hingga kedaluwarsa untuk memilih paket lain.");
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding20 = activity.binding;
                    if (activityStudentSubscriptionBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentSubscriptionBinding20.btnOpenPendingQris.setText("⚡ Buka Kode QRIS Pembayaran");
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding21 = activity.binding;
                    if (activityStudentSubscriptionBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Listener index 0 is used only for this QRIS case, separate from the
                    // continue-payment index 1.
                    activityStudentSubscriptionBinding21.btnOpenPendingQris.setOnClickListener(new PendingPaymentClickListener(activity, pendingPayment, 0));
                } else {
                    // Reached only when qrisUrl is null or empty and snapUrl is non-empty. It
                    // reuses the same text and listener index as the "other" method.
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding22 = activity.binding;
                    if (activityStudentSubscriptionBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentSubscriptionBinding22.tvPendingDesc.setText("Anda memiliki tagihan " + planType2 + " melalui saluran pembayaran lain yang belum diselesaikan. Lanjutkan pembayaran Anda melalui saluran pembayaran yang dipilih.");
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding23 = activity.binding;
                    if (activityStudentSubscriptionBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentSubscriptionBinding23.btnOpenPendingQris.setText("💳 Lanjutkan Pembayaran");
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding24 = activity.binding;
                    if (activityStudentSubscriptionBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentSubscriptionBinding24.btnOpenPendingQris.setOnClickListener(new PendingPaymentClickListener(activity, pendingPayment, 1));
                }
            }
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding25 = activity.binding;
            if (activityStudentSubscriptionBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The status-check button is wired in every pending case with index 2, using the same
            // pendingPayment object.
            activityStudentSubscriptionBinding25.btnCheckPendingStatus.setOnClickListener(new PendingPaymentClickListener(activity, pendingPayment, 2));
            String expiryTime2 = pendingPayment.getExpiryTime();
            // A null or empty expiry time shows a fixed one-hour notice instead of a formatted
            // date.
            if (expiryTime2 == null || expiryTime2.length() == 0) {
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding26 = activity.binding;
                if (activityStudentSubscriptionBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding26.tvPendingExpiry.setText("Batas Pembayaran: 60 Menit (1 Jam) dari pembuatan tagihan");
            } else {
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding27 = activity.binding;
                if (activityStudentSubscriptionBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A non-empty expiry time goes through DateFormatter. The result is concatenated
                // directly after the label.
                activityStudentSubscriptionBinding27.tvPendingExpiry.setText("Batas Pembayaran: " + DateFormatter.formatTimestamp(pendingPayment.getExpiryTime()));
            }
        } else if (showPaymentOptions) {
            // Reached only without a pending payment and with showPaymentOptions true. The pending
            // card and the fully-subscribed notice are hidden before the options layout is shown.
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding28 = activity.binding;
            if (activityStudentSubscriptionBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding28.cardPendingNotice.setVisibility(8);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding29 = activity.binding;
            if (activityStudentSubscriptionBinding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding29.cardFullySubscribedNotice.setVisibility(8);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding30 = activity.binding;
            if (activityStudentSubscriptionBinding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The options container is made visible before its contents are filled in below.
            activityStudentSubscriptionBinding30.layoutPaymentOptions.setVisibility(0);
            String infoNoticeMessage = studentSubscriptionResponse.getInfoNoticeMessage();
            // The extension notice card appears only for a non-empty message. Null and "" both
            // hide it.
            if (infoNoticeMessage == null || infoNoticeMessage.length() == 0) {
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding31 = activity.binding;
                if (activityStudentSubscriptionBinding31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding31.cardExtensionNotice.setVisibility(8);
            } else {
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding32 = activity.binding;
                if (activityStudentSubscriptionBinding32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding32.cardExtensionNotice.setVisibility(0);
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding33 = activity.binding;
                if (activityStudentSubscriptionBinding33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding33.tvExtensionNotice.setText(studentSubscriptionResponse.getInfoNoticeMessage());
            }
            // When the full-period plan is available, the warning is hidden, the card is fully
            // opaque, and the discount badge is green. Otherwise the card is dimmed, the badge is
            // grey, and the monthly plan is forced.
            if (studentSubscriptionResponse.getFullPeriodAvailable()) {
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding34 = activity.binding;
                if (activityStudentSubscriptionBinding34 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding34.cardWarningNotice.setVisibility(8);
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding35 = activity.binding;
                if (activityStudentSubscriptionBinding35 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Alpha 1.0 is set explicitly, because an earlier render may have dimmed the card
                // to 0.5.
                activityStudentSubscriptionBinding35.cardOptionFull.setAlpha(1.0f);
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding36 = activity.binding;
                if (activityStudentSubscriptionBinding36 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = activityStudentSubscriptionBinding36.tvDiscountBadge;
                // The discount defaults to 0 when options or the full-period option is missing.
                // The badge then reads "Hemat" followed by a zero amount.
                SubscriptionOptionsData options = studentSubscriptionResponse.getOptions();
                long discount = 0;
                if (options != null) {
                    SubscriptionPlanOption fullPeriod = options.getFullPeriod();
                    if (fullPeriod != null) {
                        discount = fullPeriod.getDiscount();
                    }
                }
                NumberFormat discountCurrencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
                discountCurrencyFormat.setMaximumFractionDigits(0);
                String formattedDiscount = discountCurrencyFormat.format(discount);
                Intrinsics.checkNotNullExpressionValue(formattedDiscount, "format(...)");
                // Uses the same Indonesian currency format and Rp spacing as the pending amount,
                // prefixed with "Hemat ".
                textView2.setText("Hemat ".concat(StringsKt.replace(formattedDiscount, "Rp", "Rp ", false)));
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding37 = activity.binding;
                if (activityStudentSubscriptionBinding37 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding37.tvDiscountBadge.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_green));
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding38 = activity.binding;
                if (activityStudentSubscriptionBinding38 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding38.tvDiscountBadge.setTextColor(ContextCompat.getColor(activity, R.color.status_active_text));
            } else {
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding39 = activity.binding;
                if (activityStudentSubscriptionBinding39 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The warning card is shown with the server's warning text. If that text is null,
                // a fixed message about two months or fewer remaining is used.
                activityStudentSubscriptionBinding39.cardWarningNotice.setVisibility(0);
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding40 = activity.binding;
                if (activityStudentSubscriptionBinding40 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView3 = activityStudentSubscriptionBinding40.tvWarningNotice;
                String warningMessage = studentSubscriptionResponse.getWarningMessage();
                if (warningMessage == null) {
                    warningMessage = "Opsi pembayaran langsung lunas dinonaktifkan karena sisa masa PKL Anda tersisa 2 bulan atau kurang. Silakan gunakan pembayaran bulanan.";
                }
                textView3.setText(warningMessage);
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding41 = activity.binding;
                if (activityStudentSubscriptionBinding41 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The full-period card is dimmed to half opacity. Its click listener from onCreate
                // is left in place.
                activityStudentSubscriptionBinding41.cardOptionFull.setAlpha(0.5f);
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding42 = activity.binding;
                if (activityStudentSubscriptionBinding42 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding42.tvDiscountBadge.setText("Tidak Tersedia");
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding43 = activity.binding;
                if (activityStudentSubscriptionBinding43 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding43.tvDiscountBadge.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_gray));
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding44 = activity.binding;
                if (activityStudentSubscriptionBinding44 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding44.tvDiscountBadge.setTextColor(ContextCompat.getColor(activity, R.color.text_grey));
                // The selection is reset to monthly so the selectPlan call at the end of this
                // branch highlights and prices the monthly plan, not an unavailable one.
                activity.selectedPlan = "monthly";
            }
            // Monthly option details are filled only when the server sends them. Otherwise the
            // monthly views keep whatever they last showed.
            SubscriptionOptionsData options2 = studentSubscriptionResponse.getOptions();
            SubscriptionPlanOption monthly = options2 != null ? options2.getMonthly() : null;
            if (monthly != null) {
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding45 = activity.binding;
                if (activityStudentSubscriptionBinding45 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding45.tvTitleMonthly.setText(monthly.getTitle());
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding46 = activity.binding;
                if (activityStudentSubscriptionBinding46 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView4 = activityStudentSubscriptionBinding46.tvDescMonthly;
                String description = monthly.getDescription();
                // A null description falls back to a fixed 30-day text. An empty string is shown
                // as it is.
                textView4.setText(description != null ? description : "Perpanjangan presensi & jurnal selama 30 hari");
                // The discount badge and the struck-through base price appear only for a discount
                // above zero. A zero or negative discount hides both.
                if (monthly.getDiscount() > 0) {
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding47 = activity.binding;
                    if (activityStudentSubscriptionBinding47 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentSubscriptionBinding47.tvMonthlyDiscountBadge.setVisibility(0);
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding48 = activity.binding;
                    if (activityStudentSubscriptionBinding48 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The monthly discount and base price go through RupiahFormatter, while the
                    // final price below uses the locale NumberFormat.
                    activityStudentSubscriptionBinding48.tvMonthlyDiscountBadge.setText("Hemat ".concat(RupiahFormatter.format(monthly.getDiscount())));
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding49 = activity.binding;
                    if (activityStudentSubscriptionBinding49 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentSubscriptionBinding49.tvBasePriceMonthly.setVisibility(0);
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding50 = activity.binding;
                    if (activityStudentSubscriptionBinding50 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The base price is shown with a strike-through next to the final price, so
                    // the pre-discount amount is visible.
                    activityStudentSubscriptionBinding50.tvBasePriceMonthly.setText(RupiahFormatter.format(monthly.getBaseAmount()));
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding51 = activity.binding;
                    if (activityStudentSubscriptionBinding51 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView5 = activityStudentSubscriptionBinding51.tvBasePriceMonthly;
                    // Strike-through for the original price
                    textView5.setPaintFlags(textView5.getPaintFlags() | 16);
                } else {
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding52 = activity.binding;
                    if (activityStudentSubscriptionBinding52 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both discount views are hidden together, so neither a badge nor a struck
                    // price appears when there is no discount.
                    activityStudentSubscriptionBinding52.tvMonthlyDiscountBadge.setVisibility(8);
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding53 = activity.binding;
                    if (activityStudentSubscriptionBinding53 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentSubscriptionBinding53.tvBasePriceMonthly.setVisibility(8);
                }
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding54 = activity.binding;
                if (activityStudentSubscriptionBinding54 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textViewPriceMonthly = activityStudentSubscriptionBinding54.tvPriceMonthly;
                // Example: finalAmount 9000 is formatted with no decimals, and the Rp prefix gets
                // a trailing space.
                long monthlyFinalAmount = monthly.getFinalAmount();
                NumberFormat monthlyCurrencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
                monthlyCurrencyFormat.setMaximumFractionDigits(0);
                String formattedMonthlyPrice = monthlyCurrencyFormat.format(monthlyFinalAmount);
                Intrinsics.checkNotNullExpressionValue(formattedMonthlyPrice, "format(...)");
                textViewPriceMonthly.setText(StringsKt.replace(formattedMonthlyPrice, "Rp", "Rp ", false));
            }
            // Full-period details are filled only when present. This runs whether or not
            // fullPeriodAvailable is true, so an unavailable plan still shows its prices on the
            // dimmed card.
            SubscriptionOptionsData options3 = studentSubscriptionResponse.getOptions();
            SubscriptionPlanOption fullPeriod2 = options3 != null ? options3.getFullPeriod() : null;
            if (fullPeriod2 != null) {
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding55 = activity.binding;
                if (activityStudentSubscriptionBinding55 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding55.tvTitleFull.setText(fullPeriod2.getTitle());
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding56 = activity.binding;
                if (activityStudentSubscriptionBinding56 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView6 = activityStudentSubscriptionBinding56.tvDescFull;
                String description2 = fullPeriod2.getDescription();
                // With no description, the fallback text includes the option's month count. For
                // example, 5 months gives "Lunas sampai akhir PKL (5 Bulan)".
                textView6.setText(description2 != null ? description2 : "Lunas sampai akhir PKL (" + fullPeriod2.getMonths() + " Bulan)");
                // A discount above zero shows the struck-through base price. This branch sets no
                // separate full-period discount badge, because tvDiscountBadge was already handled
                // above.
                if (fullPeriod2.getDiscount() > 0) {
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding57 = activity.binding;
                    if (activityStudentSubscriptionBinding57 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityStudentSubscriptionBinding57.tvBasePriceFull.setVisibility(0);
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding58 = activity.binding;
                    if (activityStudentSubscriptionBinding58 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textViewBasePriceFull = activityStudentSubscriptionBinding58.tvBasePriceFull;
                    long fullBaseAmount = fullPeriod2.getBaseAmount();
                    NumberFormat fullBaseCurrencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
                    fullBaseCurrencyFormat.setMaximumFractionDigits(0);
                    String formattedFullBasePrice = fullBaseCurrencyFormat.format(fullBaseAmount);
                    Intrinsics.checkNotNullExpressionValue(formattedFullBasePrice, "format(...)");
                    textViewBasePriceFull.setText(StringsKt.replace(formattedFullBasePrice, "Rp", "Rp ", false));
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding59 = activity.binding;
                    if (activityStudentSubscriptionBinding59 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView7 = activityStudentSubscriptionBinding59.tvBasePriceFull;
                    // Strike-through for the original price
                    textView7.setPaintFlags(textView7.getPaintFlags() | 16);
                } else {
                    ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding60 = activity.binding;
                    if (activityStudentSubscriptionBinding60 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Without a discount only the base price is hidden. The final price below is
                    // always written.
                    activityStudentSubscriptionBinding60.tvBasePriceFull.setVisibility(8);
                }
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding61 = activity.binding;
                if (activityStudentSubscriptionBinding61 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textViewPriceFull = activityStudentSubscriptionBinding61.tvPriceFull;
                // The full-period final price uses the same Indonesian currency format and Rp
                // spacing as the other locale-formatted amounts.
                long fullFinalAmount = fullPeriod2.getFinalAmount();
                NumberFormat fullCurrencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
                fullCurrencyFormat.setMaximumFractionDigits(0);
                String formattedFullPrice = fullCurrencyFormat.format(fullFinalAmount);
                Intrinsics.checkNotNullExpressionValue(formattedFullPrice, "format(...)");
                textViewPriceFull.setText(StringsKt.replace(formattedFullPrice, "Rp", "Rp ", false));
            }
            // Re-applies the current selection, so the card highlight, radio buttons, summary and
            // pay-button labels match the options just rendered. If fullPeriodAvailable was false,
            // this is always "monthly".
            activity.selectPlan(activity.selectedPlan);
        } else {
            // Reached when there is no pending payment and showPaymentOptions is false. The
            // pending card, the options and the extension notice are hidden, and the
            // fully-subscribed notice is shown.
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding62 = activity.binding;
            if (activityStudentSubscriptionBinding62 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding62.cardPendingNotice.setVisibility(8);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding63 = activity.binding;
            if (activityStudentSubscriptionBinding63 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding63.layoutPaymentOptions.setVisibility(8);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding64 = activity.binding;
            if (activityStudentSubscriptionBinding64 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding64.cardExtensionNotice.setVisibility(8);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding65 = activity.binding;
            if (activityStudentSubscriptionBinding65 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding65.cardFullySubscribedNotice.setVisibility(0);
            // The notice text follows a fixed priority: completed first, then covered to period
            // end, then active, then a generic fallback. For example, a response that is both
            // completed and active shows the completed text.
            if (studentSubscriptionResponse.isCompleted()) {
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding66 = activity.binding;
                if (activityStudentSubscriptionBinding66 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding66.tvFullySubscribedIcon.setText("🎉");
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding67 = activity.binding;
                if (activityStudentSubscriptionBinding67 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding67.tvFullySubscribedTitle.setText("PKL Telah Selesai");
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding68 = activity.binding;
                if (activityStudentSubscriptionBinding68 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView8 = activityStudentSubscriptionBinding68.tvFullySubscribedNotice;
                String infoNoticeMessage2 = studentSubscriptionResponse.getInfoNoticeMessage();
                // In this panel a non-null server message replaces the default text, even when it
                // is empty. This differs from the options branch, where an empty message hides its
                // card.
                if (infoNoticeMessage2 == null) {
                    infoNoticeMessage2 = "PKL Anda telah selesai dan sertifikat telah diterbitkan. Anda tidak memiliki tagihan pembayaran lagi.";
                }
                textView8.setText(infoNoticeMessage2);
            } else if (studentSubscriptionResponse.isCoveredUntilPeriodEnd()) {
                // Covered to period end but not completed: a celebration icon and a
                // full-subscription title, with the same null-only fallback rule for the message.
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding69 = activity.binding;
                if (activityStudentSubscriptionBinding69 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding69.tvFullySubscribedIcon.setText("🎉");
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding70 = activity.binding;
                if (activityStudentSubscriptionBinding70 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding70.tvFullySubscribedTitle.setText("Langganan Selesai / Penuh");
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding71 = activity.binding;
                if (activityStudentSubscriptionBinding71 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView9 = activityStudentSubscriptionBinding71.tvFullySubscribedNotice;
                String infoNoticeMessage3 = studentSubscriptionResponse.getInfoNoticeMessage();
                if (infoNoticeMessage3 == null) {
                    infoNoticeMessage3 = "Anda telah berlangganan aktif hingga akhir masa PKL. Tidak perlu melakukan pembayaran lagi.";
                }
                textView9.setText(infoNoticeMessage3);
            } else if (isActive) {
                // Active but neither completed nor covered. The default message embeds the
                // formatted end date, so the user sees when extension options return.
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding72 = activity.binding;
                if (activityStudentSubscriptionBinding72 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding72.tvFullySubscribedIcon.setText("✨");
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding73 = activity.binding;
                if (activityStudentSubscriptionBinding73 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding73.tvFullySubscribedTitle.setText("Langganan Sedang Aktif");
                // A null end date, or a null result from DateFormatter, gives "-", as in the
                // status badge description.
                String subscriptionUntil2 = studentSubscriptionResponse.getSubscriptionUntil();
                String activeUntil = subscriptionUntil2 != null ? DateFormatter.formatTimestamp(subscriptionUntil2) : null;
                if (activeUntil == null) {
                    activeUntil = "-";
                }
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding74 = activity.binding;
                if (activityStudentSubscriptionBinding74 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView10 = activityStudentSubscriptionBinding74.tvFullySubscribedNotice;
                String infoNoticeMessage4 = studentSubscriptionResponse.getInfoNoticeMessage();
                if (infoNoticeMessage4 == null) {
                    // The default message is built only when the server message is null, so
                    // activeUntil matters only on that path.
                    infoNoticeMessage4 = "Status langganan Anda saat ini aktif sampai " + activeUntil + ". Opsi pembayaran perpanjangan akan otomatis tersedia kembali setelah masa aktif langganan Anda habis.";
                }
                textView10.setText(infoNoticeMessage4);
            } else {
                // Reached when the subscription is inactive, not completed and not covered, but
                // the server flag hid the options. It shows a neutral info icon and title.
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding75 = activity.binding;
                if (activityStudentSubscriptionBinding75 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding75.tvFullySubscribedIcon.setText("ℹ️");
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding76 = activity.binding;
                if (activityStudentSubscriptionBinding76 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentSubscriptionBinding76.tvFullySubscribedTitle.setText("Informasi Langganan");
                ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding77 = activity.binding;
                if (activityStudentSubscriptionBinding77 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView11 = activityStudentSubscriptionBinding77.tvFullySubscribedNotice;
                String infoNoticeMessage5 = studentSubscriptionResponse.getInfoNoticeMessage();
                if (infoNoticeMessage5 == null) {
                    // The fallback text says options are not available yet. A non-null server
                    // message overrides it.
                    infoNoticeMessage5 = "Opsi pembayaran belum tersedia saat ini.";
                }
                textView11.setText(infoNoticeMessage5);
            }
        }
        // A null history list becomes an empty list, so the count and empty-state logic below need
        // no null check.
        List paymentHistory2 = studentSubscriptionResponse.getPaymentHistory();
        if (paymentHistory2 == null) {
            paymentHistory2 = CollectionsKt.emptyList();
        }
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding78 = activity.binding;
        if (activityStudentSubscriptionBinding78 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView12 = activityStudentSubscriptionBinding78.tvPaymentHistoryCount;
        StringBuilder sb2 = new StringBuilder();
        // The count is the full list size, expired and paid entries included. For example, 3
        // entries show "3 Transaksi".
        sb2.append(paymentHistory2.size());
        sb2.append(" Transaksi");
        textView12.setText(sb2.toString());
        // With no history, the empty label is shown and the list is hidden, and the method returns
        // early. The adapter's items are not replaced in that case.
        if (paymentHistory2.isEmpty()) {
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding79 = activity.binding;
            if (activityStudentSubscriptionBinding79 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding79.tvEmptyHistory.setVisibility(0);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding80 = activity.binding;
            if (activityStudentSubscriptionBinding80 != null) {
                activityStudentSubscriptionBinding80.rvPaymentHistory.setVisibility(8);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Non-empty history hides the empty label and shows the list before the adapter is
        // updated.
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding81 = activity.binding;
        if (activityStudentSubscriptionBinding81 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityStudentSubscriptionBinding81.tvEmptyHistory.setVisibility(8);
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding82 = activity.binding;
        if (activityStudentSubscriptionBinding82 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityStudentSubscriptionBinding82.rvPaymentHistory.setVisibility(0);
        MixedItemAdapter mixedItemAdapter = activity.historyAdapter;
        if (mixedItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
            throw null;
        }
        // The adapter's items field is replaced with the response's list itself (or the empty
        // list). The full refresh below is needed because no per-item change is reported.
        mixedItemAdapter.items = paymentHistory2;
        mixedItemAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the given plan as selected and redraws everything that depends on it: the radio
     * buttons, the card outlines, the summary rows and both pay-button labels. plan is expected to
     * be "monthly" or "full_period". Amounts come from subscriptionResponse when it is loaded,
     * otherwise from fixed fallbacks.
     */
    public final void selectPlan(String plan) {
        SubscriptionOptionsData options;
        // selectedPlan is stored first, so the lookups below and later reloads in
        // updateSubscriptionUi see the new value.
        this.selectedPlan = plan;
        // The radio buttons and outlines test for "monthly". Every other value checks the
        // full-period radio button and highlights that card.
        boolean isMonthly = Intrinsics.areEqual(plan, "monthly");
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding = this.binding;
        if (activityStudentSubscriptionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The two radio buttons are always set to opposite values, so exactly one is checked after
        // this call.
        activityStudentSubscriptionBinding.rbMonthly.setChecked(isMonthly);
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding2 = this.binding;
        if (activityStudentSubscriptionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityStudentSubscriptionBinding2.rbFull.setChecked(!isMonthly);
        // The selected card gets the primary colour with stroke width 4. The other card gets the
        // default colour with width 2. Both cards are always set, so a previous highlight is
        // cleared.
        if (isMonthly) {
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding3 = this.binding;
            if (activityStudentSubscriptionBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding3.cardOptionMonthly.setStrokeColor(ContextCompat.getColor(this, R.color.primary_blue));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding4 = this.binding;
            if (activityStudentSubscriptionBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // setStrokeWidth takes pixels, so the 4-versus-2 difference does not scale with screen
            // density.
            activityStudentSubscriptionBinding4.cardOptionMonthly.setStrokeWidth(4);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding5 = this.binding;
            if (activityStudentSubscriptionBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding5.cardOptionFull.setStrokeColor(ContextCompat.getColor(this, R.color.card_stroke_default));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding6 = this.binding;
            if (activityStudentSubscriptionBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding6.cardOptionFull.setStrokeWidth(2);
        } else {
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding7 = this.binding;
            if (activityStudentSubscriptionBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding7.cardOptionMonthly.setStrokeColor(ContextCompat.getColor(this, R.color.card_stroke_default));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding8 = this.binding;
            if (activityStudentSubscriptionBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding8.cardOptionMonthly.setStrokeWidth(2);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding9 = this.binding;
            if (activityStudentSubscriptionBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding9.cardOptionFull.setStrokeColor(ContextCompat.getColor(this, R.color.primary_blue));
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding10 = this.binding;
            if (activityStudentSubscriptionBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding10.cardOptionFull.setStrokeWidth(4);
        }
        // The response snapshot is read once. With a null response or null options, the option is
        // null and the fallbacks below apply.
        StudentSubscriptionResponse studentSubscriptionResponse = this.subscriptionResponse;
        // "full_period" selects the full-period option, and any other value selects the monthly
        // option. The variable holds whichever option was picked, despite its name.
        SubscriptionPlanOption fullPeriod = studentSubscriptionResponse != null && (options = studentSubscriptionResponse.getOptions()) != null ? Intrinsics.areEqual(this.selectedPlan, "full_period") ? options.getFullPeriod() : options.getMonthly() : null;
        String title = fullPeriod != null ? fullPeriod.getTitle() : null;
        if (title == null) {
            // Without a server title, a fixed title is chosen by plan type. A server title that is
            // present wins even if empty.
            title = Intrinsics.areEqual(this.selectedPlan, "full_period") ? "Langsung Lunas Seluruh Periode" : "Bayar Bulanan (1 Bulan)";
        }
        // Fallback base prices are 30000 for "full_period" and 10000 otherwise. The fallback
        // discount is 0.
        long baseAmount = fullPeriod != null ? fullPeriod.getBaseAmount() : Intrinsics.areEqual(this.selectedPlan, "full_period") ? 30000L : 10000L;
        long discount = fullPeriod != null ? fullPeriod.getDiscount() : 0L;
        // With server data, the server's final amount is used as it comes and not recomputed.
        // Without it, the final is base minus discount. For example, the full-period fallback
        // gives 30000 - 0 = 30000.
        long finalAmount = fullPeriod != null ? fullPeriod.getFinalAmount() : baseAmount - discount;
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding11 = this.binding;
        if (activityStudentSubscriptionBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityStudentSubscriptionBinding11.tvSummaryPlanTitle.setText(title);
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding12 = this.binding;
        if (activityStudentSubscriptionBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The subtotal always shows the base amount, before any discount.
        activityStudentSubscriptionBinding12.tvSummarySubtotal.setText(RupiahFormatter.format(baseAmount));
        // The discount row appears only for a discount above zero. For example, base 300000 with
        // discount 30000 shows a "-" row for 30000 and a total of 270000 when the server final
        // matches.
        if (discount > 0) {
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding13 = this.binding;
            if (activityStudentSubscriptionBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding13.layoutDiscountRow.setVisibility(0);
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding14 = this.binding;
            if (activityStudentSubscriptionBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The discount title depends on the plan type, using the same "full_period" test as
            // the amount lookup.
            activityStudentSubscriptionBinding14.tvSummaryDiscountTitle.setText(Intrinsics.areEqual(this.selectedPlan, "full_period") ? "Diskon Langsung Lunas" : "Diskon Bulanan");
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding15 = this.binding;
            if (activityStudentSubscriptionBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A minus sign is prefixed to the formatted discount, so the row reads as a deduction.
            activityStudentSubscriptionBinding15.tvSummaryDiscount.setText("-".concat(RupiahFormatter.format(discount)));
        } else {
            ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding16 = this.binding;
            if (activityStudentSubscriptionBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityStudentSubscriptionBinding16.layoutDiscountRow.setVisibility(8);
        }
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding17 = this.binding;
        if (activityStudentSubscriptionBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The total row and both pay-button labels below all show the same finalAmount, so the
        // buttons always match the summary.
        activityStudentSubscriptionBinding17.tvSummaryTotal.setText(RupiahFormatter.format(finalAmount));
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding18 = this.binding;
        if (activityStudentSubscriptionBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The QRIS button label embeds the final amount. It is rewritten on every selection change
        // and on every render that reaches selectPlan.
        activityStudentSubscriptionBinding18.btnPayQris.setText("⚡ Bayar dengan QRIS (" + RupiahFormatter.format(finalAmount) + ")");
        ActivityStudentSubscriptionBinding activityStudentSubscriptionBinding19 = this.binding;
        if (activityStudentSubscriptionBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The other-methods button shows the same amount with its own label.
        activityStudentSubscriptionBinding19.btnPayOtherMethods.setText("💳 Bayar dengan Metode Lain (" + RupiahFormatter.format(finalAmount) + ")");
    }

    /**
     * Handles a new intent delivered to an existing instance. It replaces the stored intent and
     * reloads with the progress bar shown.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // first created the activity.
        setIntent(intent);
        // The reload is non-silent here, unlike onResume, so the user sees loading feedback after
        // returning with a new intent.
        loadSubscription(false);
    }

    /**
     * Refreshes the data each time the screen becomes visible again, for example after returning
     * from a payment screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The reload is silent, so it does not show the progress bar. On first launch it runs
        // right after onCreate's visible load.
        loadSubscription(true);
    }
}
