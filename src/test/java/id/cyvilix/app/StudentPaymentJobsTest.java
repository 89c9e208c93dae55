/*
 * Drives the student's subscription and QRIS payment screens under Robolectric against a
 * BackendStub started afresh for each test, checking both what the screens show and what the
 * backend records. Setup signs in a student who is placed under a teacher and a period. Each test
 * then seeds bills straight into backend.payments, opens a screen, and waits on its asynchronous
 * loads with AppRun.waitUntil. Settling a bill through backend.settlePayment is what the next
 * status check or poll must notice. pollFor advances the main looper so the QRIS screen's timed
 * poll actually fires.
 */
package id.cyvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendStub;
import id.cyvilix.app.ui.student.StudentMainActivity;
import id.cyvilix.app.ui.student.StudentQrisPaymentActivity;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's subscription screen, payment creation, pending payments and the QRIS screen. */
@RunWith(RobolectricTestRunner.class)
public class StudentPaymentJobsTest {
    /**
     * Shared by every helper and test; setUp builds a new one before each test and stopBackend
     * shuts it after, so no bills or accounts leak between tests.
     */
    private BackendStub backend;
    /**
     * Its id keys the placement edited in fullPeriodPlanNeedsAPeriod and becomes the studentId of
     * every bill made by bill().
     */
    private BackendStub.Account student;

    @Before
    public void signInStudentWithPlaceAndPeriod() throws Exception {
        backend = AppRun.startBackend(0);
        BackendStub.Account teacher = AppRun.account(backend, "guru", "Bu Guru");
        student = AppRun.account(backend, "siswa", "Siti Siswa");
        // The period runs from one month before today to the day before three months ahead,
        // computed in BackendStub.ZONE so today falls inside it by the backend's own calendar.
        AppRun.signInPlacedStudent(backend, teacher, student,
                LocalDate.now(BackendStub.ZONE).minusMonths(1), LocalDate.now(BackendStub.ZONE).plusMonths(3).minusDays(1));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }


    /** A bill as the create-payment route makes it. */
    private BackendStub.Payment bill(String method, LocalDateTime expiry) {
        BackendStub.Payment p = new BackendStub.Payment();
        p.id = backend.nextId();
        // The order id is derived from the backend id, so id 7 gives "ORD-7"; tests read it back
        // from screen texts, intents and the QR payload.
        p.orderId = "ORD-" + p.id;
        p.studentId = student.id;
        p.planType = "monthly";
        p.monthsCount = 1;
        p.paymentMethod = method;
        // The amount comes from the backend's monthly fee, which the screens render as "Rp 10.000"
        // and the intent carries as 10000.
        p.amount = backend.monthlyFee;
        p.billingMonthSequence = 1;
        p.createdAt = BackendStub.timestamp(LocalDateTime.now(BackendStub.ZONE));
        p.expiryTime = BackendStub.timestamp(expiry);
        // Stored directly in the map, bypassing the create-payment route, so the screen finds it
        // on its first load.
        backend.payments.put(p.id, p);
        return p;
    }

    private StudentSubscriptionActivity openSubscription() throws Exception {
        StudentSubscriptionActivity screen = Robolectric.buildActivity(StudentSubscriptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentSubscriptionActivity.class)).setup().get();
        // Waiting for both the response and a hidden progress bar means assertions run against the
        // bound result rather than the loading state.
        assertTrue(AppRun.waitUntil(() -> screen.subscriptionResponse != null
                && screen.binding.progressBar.getVisibility() != View.VISIBLE));
        return screen;
    }

    private static StudentQrisPaymentActivity openQris(Intent intent) {
        return Robolectric.buildActivity(StudentQrisPaymentActivity.class, intent).setup().get();
    }

    private static AlertDialog latestAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Yields null unless the latest dialog is an AlertDialog that is still showing, so a
        // dismissed or non-alert dialog counts as no alert; alertTitle and the button clicks rely
        // on that.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static String alertTitle() {
        AlertDialog d = latestAlert();
        if (d == null) {
            return null;
        }
        // The AppCompat alert layout holds its title in this view, not in android.R.id.title.
        TextView title = d.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    /** Lets the screen's one-second poll run for the given seconds. */
    private static void pollFor(int seconds) throws Exception {
        // Each second is split into four 250 ms steps of main-looper time, so 3 seconds gives 12
        // steps and 3000 ms; the short real sleep lets network replies from background threads
        // arrive between steps.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(30);
        }
    }

    private static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The order id the QRIS image at url carries (its payload is "QRIS:order:amount"). */
    private static String qrText(String url) throws Exception {
        java.awt.image.BufferedImage image;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            image = javax.imageio.ImageIO.read(in);
        }
        // Reads the pixels row by row as ARGB ints, the form RGBLuminanceSource expects before
        // binarizing and decoding.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String payload = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                        image.getWidth(), image.getHeight(), pixels)))).getText();
        // With the payload "QRIS:ORD-7:10000" the second field is "ORD-7".
        return payload.split(":")[1];
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    // Status, plans and history of an unpaid student.
    @Test
    public void subscriptionScreenShowsStatusPlansAndHistory() throws Exception {
        BackendStub.Payment old = bill("qris", LocalDateTime.now(BackendStub.ZONE).minusHours(2));
        StudentSubscriptionActivity screen = openSubscription();
        assertEquals("Belum Aktif / Berakhir", text(screen.binding.tvCurrentStatusBadge));
        assertTrue(text(screen.binding.tvPeriodInfo).startsWith("PKL Gelombang 1"));
        assertEquals(View.VISIBLE, screen.binding.layoutPaymentOptions.getVisibility());
        assertEquals(View.GONE, screen.binding.cardPendingNotice.getVisibility());
        // Formatting uses a dot as the thousands separator: the monthly fee of 10000 shows as "Rp
        // 10.000".
        assertEquals("Rp 10.000", text(screen.binding.tvPriceMonthly));
        assertEquals("1 Transaksi", text(screen.binding.tvPaymentHistoryCount));
        assertEquals(View.VISIBLE, screen.binding.rvPaymentHistory.getVisibility());
        // The message argument prints every text on screen if the expired bill's order id is
        // missing from the history.
        assertTrue(AppRun.texts(screen).toString(), AppRun.texts(screen).contains(old.orderId));
    }

    // Rule: the full-period plan can't be chosen without a period; the server's warning says why.
    @Test
    public void fullPeriodPlanNeedsAPeriod() throws Exception {
        // Clearing the placement's period before opening is what makes the full-period card refuse
        // the click.
        backend.placements.get(student.id).periodId = null;
        StudentSubscriptionActivity screen = openSubscription();
        screen.binding.cardOptionFull.performClick();
        assertEquals("Anda belum terhubung ke Periode PKL", ShadowToast.getTextOfLatestToast());
        // The refused click leaves the default monthly plan selected.
        assertEquals("monthly", screen.selectedPlan);
    }

    // Choosing the monthly plan and paying by QRIS creates a bill and opens the QRIS screen with it.
    @Test
    public void qrisPaymentIsCreatedAndOpensTheQrisScreen() throws Exception {
        StudentSubscriptionActivity screen = openSubscription();
        screen.binding.cardOptionMonthly.performClick();
        screen.binding.btnPayQris.performClick();
        // The pay button is re-enabled only after the request returns, so waiting on it plus a
        // stored payment avoids reading the map mid-request.
        assertTrue(AppRun.waitUntil(() -> screen.binding.btnPayQris.isEnabled() && !backend.payments.isEmpty()));
        // setUp seeds no bills, so the only payment is the one this click created.
        BackendStub.Payment p = backend.payments.values().iterator().next();
        assertEquals("qris", p.paymentMethod);
        assertEquals("pending", p.transactionStatus);
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(StudentQrisPaymentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(p.orderId, opened.getStringExtra("order_id"));
        assertEquals(10_000L, opened.getLongExtra("amount", 0));
        // Decoding the image at qris_url and matching its order id ties the QR shown to the bill
        // just created.
        assertEquals(p.orderId, qrText(opened.getStringExtra("qris_url")));
    }

    // Another method creates its bill and opens the payment link.
    @Test
    public void otherMethodPaymentOpensItsLink() throws Exception {
        StudentSubscriptionActivity screen = openSubscription();
        // No plan is clicked first, so the bill uses the default monthly plan.
        screen.binding.btnPayOtherMethods.performClick();
        assertTrue(AppRun.waitUntil(() -> screen.binding.btnPayOtherMethods.isEnabled() && !backend.payments.isEmpty()));
        BackendStub.Payment p = backend.payments.values().iterator().next();
        assertEquals("other", p.paymentMethod);
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().startsWith(backend.baseUrl()));
        // The opened link points at the backend, and its page names the new order id.
        assertTrue(fetch(opened.getDataString()).contains(p.orderId));
        assertEquals("pending", p.transactionStatus);
    }

    // A pending bill is shown, resumed on the QRIS screen, checked (still pending) and, once settled, verified.
    @Test
    public void pendingPaymentResumedCheckedAndSettled() throws Exception {
        BackendStub.Payment p = bill("qris", LocalDateTime.now(BackendStub.ZONE).plusMinutes(30));
        StudentSubscriptionActivity screen = openSubscription();
        assertEquals(View.VISIBLE, screen.binding.cardPendingNotice.getVisibility());
        // While a bill is pending, the plan options are hidden and only the pending notice is
        // offered.
        assertEquals(View.GONE, screen.binding.layoutPaymentOptions.getVisibility());
        assertEquals("Order ID: " + p.orderId, text(screen.binding.tvPendingOrderId));

        screen.binding.btnOpenPendingQris.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(StudentQrisPaymentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(p.orderId, opened.getStringExtra("order_id"));

        screen.binding.btnCheckPendingStatus.performClick();
        // A check while the bill is still pending reports its status in a toast and leaves the
        // badge inactive.
        assertTrue(AppRun.waitUntil(() -> "Status transaksi saat ini: pending".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Belum Aktif / Berakhir", text(screen.binding.tvCurrentStatusBadge));
        // The pending check reloads the status on its own; let that reload land before settling.
        long reloaded = System.currentTimeMillis() + 2_000;
        // The wait is on elapsed real time, so its result is not asserted; it only lets the
        // automatic reload finish before the bill changes.
        AppRun.waitUntil(() -> System.currentTimeMillis() > reloaded);

        // Settling flips the bill on the backend side only; the screen learns of it from the next
        // check.
        backend.settlePayment(p.orderId);
        AppRun.waitUntil(() -> screen.binding.btnCheckPendingStatus.isEnabled());
        screen.binding.btnCheckPendingStatus.performClick();
        assertTrue(AppRun.waitUntil(() -> "✅ Pembayaran Berhasil Diverifikasi!".equals(alertTitle())));
        // After the success dialog the screen reloads and the badge turns active.
        assertTrue(AppRun.waitUntil(() -> "Aktif".equals(text(screen.binding.tvCurrentStatusBadge))));
    }

    // The QRIS screen shows the bill and its QR, polls and stays pending; a settlement is seen by the poll.
    @Test
    public void qrisScreenPollsStaysPendingUntilSettled() throws Exception {
        BackendStub.Payment p = bill("qris", LocalDateTime.now(BackendStub.ZONE).plusMinutes(30));
        StudentSubscriptionActivity subscription = openSubscription();
        subscription.binding.btnOpenPendingQris.performClick();
        // Opening the QRIS screen with the exact intent the subscription screen built tests the
        // extras as that screen sends them.
        StudentQrisPaymentActivity screen = openQris(shadowOf(subscription).getNextStartedActivityForResult().intent);
        assertEquals(p.orderId, text(screen.binding.tvOrderId));
        assertEquals("Rp 10.000", text(screen.binding.tvTotalAmount));
        assertEquals("Langganan Bulanan PKL (30 Hari)", text(screen.binding.tvPlanDescription));

        pollFor(3);
        // Three seconds of polls on a pending bill raise no dialog.
        assertEquals(null, alertTitle());
        screen.binding.btnCheckStatus.performClick();
        assertTrue(AppRun.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Status: Menunggu Pembayaran")));
        assertFalse(screen.isFinishing());
        assertEquals("pending", p.transactionStatus);

        backend.settlePayment(p.orderId);
        pollFor(2);
        // Two seconds of polls after settlement are enough for the poll, not a button click, to
        // raise the success dialog.
        assertTrue(AppRun.waitUntil(() -> "🎉 Pembayaran Selesai & Berhasil!".equals(alertTitle())));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitUntil(screen::isFinishing));
        // Confirming finishes the screen with RESULT_OK, the result the subscription screen waits
        // for.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        Activity home = Robolectric.buildActivity(StudentMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentMainActivity.class)).setup().get();
        TextView status = home.findViewById(R.id.tvSubStatus);
        // A fresh home screen reads the now-active subscription and shows its end.
        assertTrue(AppRun.waitUntil(() -> status.getText().toString().startsWith("Berlangganan sampai ")));
    }

    // Rules: an expired bill ends in the expiry dialog; a screen without an order id sends nothing.
    @Test
    public void qrisScreenExpiredBillAndMissingOrder() throws Exception {
        // An expiry one minute in the past, with the screen opened directly from order id and
        // amount and no qris_url.
        BackendStub.Payment p = bill("qris", LocalDateTime.now(BackendStub.ZONE).minusMinutes(1));
        StudentQrisPaymentActivity expired = openQris(new Intent(RuntimeEnvironment.getApplication(),
                StudentQrisPaymentActivity.class).putExtra("order_id", p.orderId).putExtra("amount", p.amount));
        // A poll of the expired bill leads to the expiry dialog, whose confirm button closes the
        // screen.
        pollFor(2);
        assertTrue(AppRun.waitUntil(() -> "⚠️ Tagihan Kedaluwarsa".equals(alertTitle())));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitUntil(expired::isFinishing));

        // Without extras there is no order id, so the check is refused locally and the order id
        // field shows "-".
        StudentQrisPaymentActivity none = openQris(new Intent(RuntimeEnvironment.getApplication(), StudentQrisPaymentActivity.class));
        none.binding.btnCheckStatus.performClick();
        assertEquals("Order ID tidak valid", ShadowToast.getTextOfLatestToast());
        assertEquals("-", text(none.binding.tvOrderId));
    }
}
