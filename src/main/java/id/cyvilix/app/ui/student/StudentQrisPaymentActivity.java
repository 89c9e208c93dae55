/*
 * Shows a QRIS payment screen for an order and keeps checking its payment status. onCreate reads
 * the order details from Intent extras, formats the amount, plan and expiry text, loads a QR image
 * with Glide, and decides whether the simulator button is visible. While the screen is resumed, a
 * pollPaymentStatus coroutine runs and its Job is held in statusJob. Both onPause and each
 * onResume cancel it, so only one poll job is tracked at a time. checkPaymentStatus launches a
 * separate one-off query, either silently or with progress feedback.
 */
package id.cyvilix.app.ui.student;

import app.util.DateFormatter;


import app.image.ApiErrorParser;
import app.image.AppPrefs;

import id.cyvilix.app.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityStudentQrisPaymentBinding;

import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.Locale;


import app.attendance.checkout.CheckPaymentCoroutineKt;
import app.attendance.checkout.PaymentStatusPollCoroutineKt;
import app.attendance.checkout.QrisPaymentClickListener;

public final class StudentQrisPaymentActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    public ActivityStudentQrisPaymentBinding binding;
    /**
     * Holds only the polling job started in onResume. One-off checks from checkPaymentStatus are
     * not stored here.
     */
    public Job statusJob;
    /**
     * Read from the "order_id" extra in onCreate; it may be null.
     */
    public String orderId;
    /**
     * Read from the "simulator_url" extra. The simulator button can be shown only when this is
     * non-empty.
     */
    public String simulatorUrl;
    public boolean isCheckingStatus;

    /**
     * With isSilent false, the progress bar is shown and the check button is disabled before the
     * query. With isSilent true, all UI feedback is skipped, including the invalid-order toast.
     */
    public final void checkPaymentStatus(boolean isSilent) {
        String currentOrderId = this.orderId;
        // A null or empty order id means nothing is queried; only a non-silent call shows a toast.
        if (currentOrderId == null || currentOrderId.length() == 0) {
            if (!isSilent) {
                Toast.makeText(this, "Order ID tidak valid", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        if (!isSilent) {
            ActivityStudentQrisPaymentBinding progressBinding = this.binding;
            if (progressBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                progressBinding = null;
            }
            progressBinding.progressBar.setVisibility(0);
            ActivityStudentQrisPaymentBinding checkButtonBinding = this.binding;
            if (checkButtonBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                checkButtonBinding = null;
            }
            checkButtonBinding.btnCheckStatus.setEnabled(false);
        }
        // currentOrderId is the value read at call time, so a later change to orderId does not
        // affect this query. The Job is not kept, so cancelStatusJob does not stop it, but the
        // lifecycle scope cancels it when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CheckPaymentCoroutineKt.queryPaymentStatus(this, currentOrderId, isSilent, cont));
    }

    /**
     * Cancels with no cause and clears the field. With no job present, it only sets the field to
     * null again.
     */
    public final void cancelStatusJob() {
        Job jobHandle = this.statusJob;
        if (jobHandle != null) {
            jobHandle.cancel(null);
        }
        this.statusJob = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String qrisUrl;
        super.onCreate(savedInstanceState);
        ActivityStudentQrisPaymentBinding inflatedBinding = ActivityStudentQrisPaymentBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        ActivityStudentQrisPaymentBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarBinding = null;
        }
        toolbarBinding.toolbar.setNavigationOnClickListener(new QrisPaymentClickListener(this, 0));
        // Missing extras fall back to these values: null for the order id and QR strings, 0 for
        // the amount, "monthly" for the plan and 1 for the month count.
        this.orderId = getIntent().getStringExtra("order_id");
        long amount = getIntent().getLongExtra("amount", 0L);
        String planType = getIntent().getStringExtra("plan_type");
        if (planType == null) {
            planType = "monthly";
        }
        int monthsCount = getIntent().getIntExtra("months_count", 1);
        String qrisUrlExtra = getIntent().getStringExtra("qris_url");
        String qrString = getIntent().getStringExtra("qr_string");
        String expiryTime = getIntent().getStringExtra("expiry_time");
        this.simulatorUrl = getIntent().getStringExtra("simulator_url");
        getIntent().getStringExtra("snap_url");
        ActivityStudentQrisPaymentBinding orderIdBinding = this.binding;
        if (orderIdBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderIdBinding = null;
        }
        TextView orderIdView = orderIdBinding.tvOrderId;
        String orderIdText = this.orderId;
        if (orderIdText == null) {
            orderIdText = "-";
        }
        orderIdView.setText(orderIdText);
        ActivityStudentQrisPaymentBinding amountBinding = this.binding;
        if (amountBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            amountBinding = null;
        }
        TextView amountView = amountBinding.tvTotalAmount;
        // Formats the amount in the Indonesian locale with no fraction digits. The replace then
        // adds a space after every "Rp", so a formatted "Rp150.000" becomes "Rp 150.000".
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
        currencyFormat.setMaximumFractionDigits(0);
        String formattedAmount = currencyFormat.format(amount);
        Intrinsics.checkNotNullExpressionValue(formattedAmount, "format(...)");
        amountView.setText(StringsKt.replace(formattedAmount, "Rp", "Rp ", false));
        // Only the exact, case-sensitive plan "full_period" switches to the full-period text. Any
        // other value, including the "monthly" default, keeps the monthly text. With monthsCount
        // 3, the full-period text ends in "(3 Bulan)".
        String planDescription = "Langganan Bulanan PKL (30 Hari)";
        if (planType.equals("full_period")) {
            planDescription = "Langsung Lunas Seluruh Periode PKL (" + monthsCount + " Bulan)";
        }
        ActivityStudentQrisPaymentBinding planBinding = this.binding;
        if (planBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            planBinding = null;
        }
        planBinding.tvPlanDescription.setText(planDescription);
        // A null or empty expiry shows fixed text. Otherwise the raw value is passed to
        // DateFormatter.formatTimestamp.
        if (expiryTime == null || expiryTime.length() == 0) {
            ActivityStudentQrisPaymentBinding defaultExpiryBinding = this.binding;
            if (defaultExpiryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                defaultExpiryBinding = null;
            }
            defaultExpiryBinding.tvExpiryTime.setText("Batas Waktu: 60 Menit (1 Jam) dari pembuatan tagihan");
        } else {
            ActivityStudentQrisPaymentBinding expiryBinding = this.binding;
            if (expiryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                expiryBinding = null;
            }
            expiryBinding.tvExpiryTime.setText("Batas Waktu: " + DateFormatter.formatTimestamp(expiryTime));
        }
        // Image URL generated from the raw QR payload, used when no hosted QRIS image is available.
        if (qrString == null || qrString.length() == 0) {
            qrisUrl = null;
        } else {
            try {
                // The payload is URL-encoded so characters such as "&" or spaces cannot break the
                // query string. If encoding throws, no generated URL is used.
                qrisUrl = "https://api.qrserver.com/v1/create-qr-code/?size=500x500&data=" + URLEncoder.encode(qrString, "UTF-8");
            } catch (Exception unused) {
                qrisUrl = null;
            }
        }
        // Picks the image URL in order: first the "qris_url" extra after rewriteLocalhostUrl, then
        // the generated URL. A null from the first step falls through to the second. If the result
        // is still null or empty, Glide is not called and the image view is left as it is.
        String imageUrl = qrisUrlExtra != null ? ApiErrorParser.rewriteLocalhostUrl(qrisUrlExtra) : null;
        if (imageUrl == null) {
            imageUrl = qrisUrl;
        }
        if (imageUrl != null && imageUrl.length() != 0) {
            // The launcher icon is shown as the placeholder while the image loads.
            RequestBuilder requestBuilderPlaceholder = Glide.with(this).load(imageUrl).placeholder(R.mipmap.ic_launcher);
            Intrinsics.checkNotNullExpressionValue(requestBuilderPlaceholder, "placeholder(...)");
            // Falls back to the generated QR image if the primary image cannot be loaded.
            if (qrisUrl != null && qrisUrl.length() != 0 && !imageUrl.equals(qrisUrl)) {
                // Added only when a generated URL exists and differs from the primary one, so the
                // same URL is never requested twice.
                requestBuilderPlaceholder.error(Glide.with(this).load(qrisUrl));
            }
            ActivityStudentQrisPaymentBinding qrBinding = this.binding;
            if (qrBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                qrBinding = null;
            }
            requestBuilderPlaceholder.into(qrBinding.ivQrisCode);
        }
        // AppPrefs.prefs must be initialized before this screen opens; otherwise this throws
        // UninitializedPropertyAccessException.
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences = null;
        }
        // A null base_url falls back to the default URL, which counts as production in the check
        // below. That check is a case-sensitive substring match anywhere in the URL.
        String baseUrl = sharedPreferences.getString("base_url", "https://school-internship.example/api/");
        // The payment simulator is only offered when the app is not talking to the production server.
        boolean isProductionHost = StringsKt.contains(baseUrl != null ? baseUrl : "https://school-internship.example/api/", "school-internship.example", false);
        String currentSimulatorUrl = this.simulatorUrl;
        // The button is shown only when both conditions hold: a non-empty simulator URL and a base
        // URL without the production host. Otherwise it is set to GONE (8).
        if (currentSimulatorUrl != null && currentSimulatorUrl.length() != 0 && !isProductionHost) {
            ActivityStudentQrisPaymentBinding simulateShownBinding = this.binding;
            if (simulateShownBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                simulateShownBinding = null;
            }
            simulateShownBinding.btnSimulatePayment.setVisibility(0);
        } else {
            ActivityStudentQrisPaymentBinding simulateHiddenBinding = this.binding;
            if (simulateHiddenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                simulateHiddenBinding = null;
            }
            simulateHiddenBinding.btnSimulatePayment.setVisibility(8);
        }
        ActivityStudentQrisPaymentBinding checkStatusBinding = this.binding;
        if (checkStatusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkStatusBinding = null;
        }
        // QrisPaymentClickListener variant 1 is on the status button, 2 on the simulator button, 0
        // on toolbar navigation and 3 on btnBack.
        checkStatusBinding.btnCheckStatus.setOnClickListener(new QrisPaymentClickListener(this, 1));
        ActivityStudentQrisPaymentBinding simulateBinding = this.binding;
        if (simulateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            simulateBinding = null;
        }
        simulateBinding.btnSimulatePayment.setOnClickListener(new QrisPaymentClickListener(this, 2));
        ActivityStudentQrisPaymentBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            backBinding = null;
        }
        backBinding.btnBack.setOnClickListener(new QrisPaymentClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restart status polling whenever the screen becomes visible again.
        cancelStatusJob();
        // A new job replaces the old one on every resume. The poll receives the coroutine scope as
        // well as the activity.
        this.statusJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> PaymentStatusPollCoroutineKt.pollPaymentStatus(this, scope, cont));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Polling stops whenever the screen is paused, and the next onResume starts a fresh job.
        cancelStatusJob();
    }
}
