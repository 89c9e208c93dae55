/*
 * Supplies two no-argument actions for StudentMainActivity as Kotlin Function0 lambdas, chosen by
 * the action code. Code 0 opens the subscription screen. It copies any pending payment found in
 * the activity's loaded dashboardData into intent extras so that screen receives the payment
 * details. Any other code builds a help-page address from the stored API base URL and opens it
 * with a VIEW intent. Both branches return Unit.
 */
package app.attendance.checkout;

import app.image.AppPrefs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import id.cyvilix.app.data.model.PendingPaymentData;
import id.cyvilix.app.data.model.StudentDashboardData;
import id.cyvilix.app.data.model.SubscriptionData;
import id.cyvilix.app.ui.student.StudentMainActivity;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;

public final class StudentNavigationAction extends Lambda implements Function0 {
    public final int action;
    public final StudentMainActivity activity;

    public StudentNavigationAction(StudentMainActivity studentMainActivity, int action) {
        // super(0) declares the lambda's arity, so invoke takes no arguments.
        super(0);
        this.action = action;
        this.activity = studentMainActivity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        switch (action) {
            case 0: {
                StudentMainActivity studentMainActivity = this.activity;
                StudentDashboardData studentDashboardData = studentMainActivity.dashboardData;
                SubscriptionData subscription;
                PendingPaymentData pendingPayment;
                // If dashboard data is not loaded, there is no subscription, or no payment is
                // pending, pendingPayment stays null. The screen then opens with no extras.
                if (studentDashboardData != null && (subscription = studentDashboardData.getSubscription()) != null) {
                    pendingPayment = subscription.getPendingPayment();
                } else {
                    pendingPayment = null;
                }
                Intent intent = new Intent(studentMainActivity, StudentSubscriptionActivity.class);
                if (pendingPayment != null) {
                    // Each payment field goes under its own fixed key. Renaming a key changes what
                    // the receiving screen finds in the intent.
                    intent.putExtra("order_id", pendingPayment.getOrderId());
                    intent.putExtra("amount", pendingPayment.getAmount());
                    intent.putExtra("billing_month_sequence", pendingPayment.getBillingMonthSequence());
                    intent.putExtra("qris_url", pendingPayment.getQrisUrl());
                    intent.putExtra("qr_string", pendingPayment.getQrString());
                    intent.putExtra("expiry_time", pendingPayment.getExpiryTime());
                    intent.putExtra("simulator_url", pendingPayment.getSimulatorUrl());
                }
                studentMainActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                // Default help address, used when the stored base URL has no /api/ segment or
                // reading it fails.
                String str = "https://app.example/#bantuan";
                try {
                    SharedPreferences sharedPreferences = AppPrefs.prefs;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    String baseUrl = "https://app.example/api/";
                    String string = sharedPreferences.getString("base_url", "https://app.example/api/");
                    if (string != null) {
                        baseUrl = string;
                    }
                    // Help page lives at the site root of the configured API server
                    if (StringsKt.contains(baseUrl, "/api/", false)) {
                        str = StringsKt.substringBefore(baseUrl, "/api/", baseUrl).concat("/#bantuan");
                    }
                } catch (Exception unused) {
                    str = "https://app.example/#bantuan";
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                this.activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
