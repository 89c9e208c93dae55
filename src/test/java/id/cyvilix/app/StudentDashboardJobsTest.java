/*
 * Checks what the student dashboard shows and where its buttons, dialogs and links lead, run
 * against a BackendStub started per test. setUp creates a teacher, a student, an active period
 * running from 5 days ago to 3 months ahead, and a place. It writes the session token straight
 * into the preferences and adds no placement and no trial grant. Tests change the backend's
 * objects in place, call join() to place the student, then open the screen with open() or reload
 * it with refresh(). Assertions read the view binding, the latest dialog's texts via
 * dialogTexts(), and the intents the screen started. The section markers split tests of user jobs
 * from tests of gate and state rules.
 */
package id.cyvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.image.AppPrefs;
import com.google.firebase.messaging.FirebaseMessaging;
import backend.BackendStub;
import id.cyvilix.app.ui.auth.LoginActivity;
import id.cyvilix.app.service.CyvilixFirebaseMessagingService;
import id.cyvilix.app.ui.profile.ProfileActivity;
import id.cyvilix.app.ui.student.StudentAttendanceActivity;
import id.cyvilix.app.ui.student.StudentJoinPlaceActivity;
import id.cyvilix.app.ui.student.StudentMainActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The student dashboard's jobs from StudentMainActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudentDashboardJobsTest {
    /**
     * These objects are the ones stored in the backend maps. Later changes to them, such as
     * setPeriod or period.active, show up in the server's replies without being put again.
     */
    private BackendStub backend;
    private BackendStub.Account student;
    private BackendStub.Place place;
    private BackendStub.Period period;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend(0);
        BackendStub.Account teacher = AppRun.account(backend, "guru", "Bu Guru");
        student = AppRun.account(backend, "siswa", "Siti");
        period = new BackendStub.Period();
        period.id = backend.nextId();
        period.teacherId = teacher.id;
        period.name = "PKL 2026";
        period.active = true;
        // Builds the dates from BackendStub.ZONE so "today" matches the backend: start 5 days
        // back, end 3 months ahead.
        setPeriod(LocalDate.now(BackendStub.ZONE).minusDays(5), LocalDate.now(BackendStub.ZONE).plusMonths(3));
        backend.periods.put(period.id, period);
        place = new BackendStub.Place();
        place.id = backend.nextId();
        place.teacherId = teacher.id;
        place.name = "PT Maju";
        place.uniqueCode = "MAJU01";
        place.radiusMeters = 100;
        backend.places.put(place.id, place);
        // commit writes the preferences synchronously, so the token is saved before any activity
        // reads it. The key names must match the ones the app reads.
        backend.sessions.put("tok-siswa", student);
        AppPrefs.prefs.edit().putString("jwt_token", "tok-siswa").putString("user_name", "Siti").commit();
    }

    @After
    public void tearDown() {
        // The push token is static test state set by s20. Resetting it keeps the next test from
        // registering it.
        FirebaseMessaging.setToken(null);
        backend.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void s1_dashboardLoadsEachStateAndRefreshes() throws Exception {
        // No placement exists yet, so the dashboard shows the no-place card, raises the join
        // dialog, and puts the join notice where check-in status goes.
        StudentMainActivity screen = open();
        assertEquals(View.VISIBLE, screen.binding.cardNoPlace.getVisibility());
        assertTrue(dialogTexts().contains("Hubungkan Tempat PKL"));
        assertEquals("Wajib gabung tempat PKL terlebih dahulu", text(screen.binding.tvTodayCheckIn));

        join();
        // With a first trial argument of 3, the dashboard shows "Trial 3x" and "3x" remaining. The
        // announcement and banners added next are seen only after the refresh, because the data
        // was loaded at open.
        backend.grantTrial(student.id, 3, 2);
        backend.studentAnnouncement = new BackendStub.Announcement();
        backend.studentAnnouncement.title = "Libur Nasional";
        backend.studentAnnouncement.type = "warning";
        for (int i = 0; i < 2; i++) {
            BackendStub.MediaBanner banner = new BackendStub.MediaBanner();
            banner.mediaUrl = backend.baseUrl() + "storage/files/media/b" + i + ".png";
            backend.mediaBanners.add(banner);
        }
        refresh(screen);
        assertEquals("Libur Nasional", text(screen.binding.tvStudentAnnouncementTitle));
        assertEquals("⚠️", text(screen.binding.tvStudentAnnouncementIcon));
        assertEquals(2, screen.binding.vpStudentMedia.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.binding.tabStudentMediaIndicator.getVisibility());
        assertEquals("PT Maju", text(screen.binding.tvPlaceName));
        assertEquals("Guru Pembimbing: Bu Guru", text(screen.binding.tvPlaceTeacher));
        assertEquals("Kode: MAJU01", text(screen.binding.tvUniqueCode));
        assertEquals("PKL 2026", text(screen.binding.tvPklPeriodName));
        assertEquals("Aktif Berjalan", text(screen.binding.tvPklPeriodStatus));
        assertEquals("Mode Percobaan Gratis (Trial 3x)", text(screen.binding.tvSubStatus));
        assertEquals("3x", text(screen.binding.tvTrialAttendanceRemaining));
        assertEquals("Belum Presensi Masuk Hari Ini", text(screen.binding.tvTodayCheckIn));
        assertTrue(screen.binding.btnCheckIn.isEnabled());

        BackendStub.Attendance today = new BackendStub.Attendance();
        today.id = backend.nextId();
        today.studentId = student.id;
        today.placeId = place.id;
        today.date = LocalDate.now(BackendStub.ZONE).toString();
        today.checkInTime = "07:30:00";
        today.status = "hadir";
        backend.attendances.put(today.id, today);
        refresh(screen);
        // In the regex, '.' matches any character, so the 07:30:00 check-in passes whichever
        // separator the time is shown with.
        assertTrue(text(screen.binding.tvTodayCheckIn).matches("Masuk: .*07.30.* \\(hadir\\)"));
        assertEquals("Pulang: Belum check-out", text(screen.binding.tvTodayCheckOut));
        assertFalse(screen.binding.btnCheckIn.isEnabled());
        assertTrue(screen.binding.btnCheckOut.isEnabled());
        // Clearing today's attendance lets the expiry and completion states below start without a
        // check-in.
        backend.attendances.clear();

        // A paid month that expired yesterday turns the status into the expired text and locks
        // check-in.
        BackendStub.Subscription sub = backend.subscriptionOf(student.id);
        sub.paidMonthsCount = 1;
        sub.expiresAt = LocalDate.now(BackendStub.ZONE).minusDays(1).toString();
        refresh(screen);
        assertTrue(text(screen.binding.tvSubStatus).startsWith("Masa Berlangganan Berakhir ("));
        assertEquals("Masa Langganan Berakhir (Presensi Terkunci)", text(screen.binding.tvTodayCheckIn));

        // A completed placement replaces the action and subscription cards with the completed
        // card.
        backend.placements.get(student.id).pklStatus = "completed";
        refresh(screen);
        assertEquals(View.VISIBLE, screen.binding.cardPklCompleted.getVisibility());
        assertEquals(View.GONE, screen.binding.cardActions.getVisibility());
        assertEquals(View.GONE, screen.binding.cardSubscription.getVisibility());
    }

    @Test
    public void s2_gateOpensAttendanceWithThePlace() throws Exception {
        join();
        backend.grantTrial(student.id, 3, 2);
        StudentMainActivity screen = open();
        screen.binding.btnCheckIn.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudentAttendanceActivity.class.getName(), started.getComponent().getClassName());
        // The gate passes the place's name and radius to the attendance screen as extras.
        assertEquals("PT Maju", started.getStringExtra("place_name"));
        assertEquals(100, started.getIntExtra("place_radius", 0));
    }

    @Test
    public void s3_joinPlaceByCode() throws Exception {
        StudentMainActivity screen = open();
        // This taps the positive button of the join dialog raised at open, because setUp created
        // no placement.
        clickDialogButton(Dialog.BUTTON_POSITIVE);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudentJoinPlaceActivity.class.getName(), started.getComponent().getClassName());
        StudentJoinPlaceActivity join = (StudentJoinPlaceActivity) AppRun.start(started);

        join.binding.btnJoin.performClick();
        // An empty code fails in the field's own error before any request is sent.
        assertEquals("Kode unik DUDI wajib diisi", String.valueOf(join.binding.tilUniqueCode.getError()));

        join.binding.etUniqueCode.setText("NOPE99");
        join.binding.btnJoin.performClick();
        assertTrue(AppRun.waitUntil(() -> "Kode DUDI tidak ditemukan atau tidak aktif.".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(backend.placements.get(student.id));
        // A refusal shows the server's own reason.
        period.active = false;
        join.binding.etUniqueCode.setText("maju01");
        join.binding.btnJoin.performClick();
        assertTrue(AppRun.waitUntil(() -> "Guru pembimbing belum mengaktifkan Periode PKL".equals(ShadowToast.getTextOfLatestToast())));
        period.active = true;

        join.binding.etUniqueCode.setText("maju01");
        join.binding.btnJoin.performClick();
        assertTrue(AppRun.waitUntil(() -> dialogTexts().contains("Berhasil Bergabung")));
        assertEquals(place.id, backend.placements.get(student.id).placeId);
        // Confirming the success dialog finishes the join screen.
        clickDialogButton(Dialog.BUTTON_POSITIVE);
        assertTrue(join.isFinishing());
    }

    @Test
    public void s19_logoutClearsTheSessionAndOpensLogin() throws Exception {
        StudentMainActivity screen = open();
        // Logout goes through a confirm dialog. It then removes jwt_token while keeping base_url,
        // so the next login still targets this backend.
        screen.binding.btnLogout.performClick();
        assertTrue(dialogTexts().contains("Keluar Akun"));
        clickDialogButton(Dialog.BUTTON_POSITIVE);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertNull(AppPrefs.prefs.getString("jwt_token", null));
        assertEquals(backend.baseUrl(), AppPrefs.prefs.getString("base_url", null));
    }

    @Test
    public void s20_pushTokenReachesTheBackend() throws Exception {
        // The token is set before open so the screen can fetch it at start. The assert below
        // checks that it is not sent until notifications are permitted.
        FirebaseMessaging.setToken("push-token-1");
        StudentMainActivity screen = open();
        assertNull("registered before the permission", backend.pushTokens.get(student.id));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        // A result of 0 is PERMISSION_GRANTED; only after it is the token registered for the
        // student.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertTrue(AppRun.waitUntil(() -> "push-token-1".equals(backend.pushTokens.get(student.id))));

        // A token refresh through the messaging service also reaches the backend, without the
        // dashboard being opened.
        Robolectric.buildService(CyvilixFirebaseMessagingService.class).get().onNewToken("push-token-2");
        assertTrue(AppRun.waitUntil(() -> "push-token-2".equals(backend.pushTokens.get(student.id))));
    }

    @Test
    public void s21_updatePromptWhenTheServerVersionIsNewer() throws Exception {
        // The server's 1.1.0 is newer than the app's version, so the update dialog offers the
        // "Nanti Saja" choice.
        backend.appVersion = "1.1.0";
        backend.downloadUrl = "https://download.example/app.apk";
        join();
        StudentMainActivity screen = open();
        assertTrue(dialogTexts().contains("Pembaruan Aplikasi Tersedia (v1.1.0)"));
        assertTrue(dialogTexts().contains("Nanti Saja"));
        clickDialogButton(Dialog.BUTTON_POSITIVE);
        assertEquals("https://download.example/app.apk", shadowOf(screen).getNextStartedActivity().getDataString());

        // At the same version, forceUpdate alone still raises the dialog, and the later choice is
        // dropped.
        backend.appVersion = "1.0.4";
        backend.forceUpdate = true;
        StudentMainActivity forced = open();
        assertTrue("forced at the same version", dialogTexts().contains("Pembaruan Aplikasi Tersedia (v1.0.4)"));
        assertFalse(dialogTexts().contains("Nanti Saja"));
    }

    @Test
    public void customAdShowsAndOpensItsTarget() throws Exception {
        backend.customAd = new BackendStub.CustomAd();
        backend.customAd.title = "Magang di PT Maju";
        backend.customAd.targetUrl = "https://mitra.example/magang";
        join();
        StudentMainActivity screen = open();
        assertEquals(View.VISIBLE, screen.binding.cardAdSlot.getVisibility());
        assertEquals("Sponsor", text(screen.binding.tvAdBadge));
        assertEquals("Magang di PT Maju", text(screen.binding.tvAdTitle));
        screen.binding.cardAdSlot.performClick();
        assertEquals("https://mitra.example/magang", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void s22_fakeGpsAppBlocksAttendance() throws Exception {
        join();
        backend.grantTrial(student.id, 3, 2);
        // A package with this name installed makes the check-in gate show the fake GPS warning and
        // start nothing.
        PackageInfo fake = new PackageInfo();
        fake.packageName = "com.example.fakegpsjoy";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(fake);
        StudentMainActivity screen = open();
        screen.binding.btnCheckIn.performClick();
        assertTrue(dialogTexts().contains("⚠️ Terdeteksi Aplikasi Fake GPS"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void s23_linksAndNavigation() throws Exception {
        backend.studentAnnouncement = new BackendStub.Announcement();
        backend.studentAnnouncement.message = "Baca tata tertib";
        backend.studentAnnouncement.link = "https://news.example/tatib";
        StudentMainActivity screen = open();
        screen.binding.cardStudentAnnouncement.performClick();
        assertEquals("https://news.example/tatib", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.binding.btnOpenTicketWeb.performClick();
        // The help link is the base URL with "/api/" removed plus "/#bantuan". A base ending in
        // /api/ therefore gives the server root followed by /#bantuan.
        assertEquals(backend.baseUrl().replace("/api/", "") + "/#bantuan",
                shadowOf(screen).getNextStartedActivity().getDataString());
        screen.binding.btnShareApp.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        screen.binding.tvPoweredBy.performClick();
        assertEquals("https://portal.example", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.binding.btnEditProfile.performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void gateChecksRunInOrder() throws Exception {
        StudentMainActivity screen = open();
        // Clears the join dialog raised at open, so the next assertion sees the dialog that
        // openAttendance raises.
        ShadowDialog.reset();
        screen.openAttendance(true);
        assertTrue("no place: join prompt", dialogTexts().contains("Hubungkan Tempat PKL"));

        join();
        // A period that ended yesterday blocks check-in.
        setPeriod(LocalDate.now(BackendStub.ZONE).minusMonths(4), LocalDate.now(BackendStub.ZONE).minusDays(1));
        refresh(screen);
        screen.binding.btnCheckIn.performClick();
        assertTrue("after the period", dialogTexts().contains("⚠️ Di Luar Periode PKL"));

        // A period that starts in 3 days blocks check-in while no trial is granted. With a trial
        // granted (below), the gate opens the attendance screen.
        setPeriod(LocalDate.now(BackendStub.ZONE).plusDays(3), LocalDate.now(BackendStub.ZONE).plusMonths(3));
        refresh(screen);
        screen.binding.btnCheckIn.performClick();
        assertTrue("before the start without trial", dialogTexts().contains("⚠️ Di Luar Periode PKL"));

        backend.grantTrial(student.id, 1, 1);
        refresh(screen);
        screen.binding.btnCheckIn.performClick();
        assertEquals("before the start with trial", StudentAttendanceActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Using 1 of a 1-use trial inside the period hits the quota dialog.
        setPeriod(LocalDate.now(BackendStub.ZONE).minusDays(3), LocalDate.now(BackendStub.ZONE).plusMonths(3));
        backend.subscriptionOf(student.id).trialAttendanceUsed = 1;
        refresh(screen);
        screen.binding.btnCheckIn.performClick();
        assertTrue("trial used up", dialogTexts().contains("Batas Kuota Trial Tercapai"));

        // The refresh leaves check-out disabled (no check-in today), so it is enabled by hand to
        // let the click reach the gate. The null check covers every blocked attempt since the one
        // started activity was taken.
        backend.subscriptionOf(student.id).expiresAt = LocalDate.now(BackendStub.ZONE).minusDays(1).toString();
        refresh(screen);
        screen.binding.btnCheckOut.setEnabled(true);
        screen.binding.btnCheckOut.performClick();
        assertTrue("expired", dialogTexts().contains("Masa Berlangganan Berakhir"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void periodAndTrialStates() throws Exception {
        join();
        // With no trial granted, a period starting in 3 days shows "Belum Dimulai", the
        // trial-ended text, and a disabled permit button.
        setPeriod(LocalDate.now(BackendStub.ZONE).plusDays(3), LocalDate.now(BackendStub.ZONE).plusMonths(3));
        StudentMainActivity screen = open();
        assertEquals("Belum Dimulai", text(screen.binding.tvPklPeriodStatus));
        assertEquals("Masa trial Anda sudah habis, silakan berlangganan untuk menggunakan CYVILIX", text(screen.binding.tvSubStatus));
        assertEquals("Batas Trial Habis (Wajib Berlangganan)", text(screen.binding.tvTodayCheckIn));
        assertFalse(screen.binding.btnPermit.isEnabled());

        // A finished period with a 2-use trial shows "Selesai" and "Trial 2x" and enables permits.
        setPeriod(LocalDate.now(BackendStub.ZONE).minusMonths(4), LocalDate.now(BackendStub.ZONE).minusDays(1));
        backend.grantTrial(student.id, 2, 2);
        refresh(screen);
        assertEquals("Selesai", text(screen.binding.tvPklPeriodStatus));
        assertEquals("Mode Percobaan Gratis (Trial 2x)", text(screen.binding.tvSubStatus));
        assertTrue(screen.binding.btnPermit.isEnabled());
    }

    // ------------------------------------------------------------------ helpers


    private void setPeriod(LocalDate start, LocalDate end) {
        // LocalDate.toString gives ISO dates such as 2026-01-31, the format the period's fields
        // hold.
        period.startDate = start.toString();
        period.endDate = end.toString();
    }

    /**
     * Puts a placement keyed by student id, replacing any earlier one, and links it to this test's
     * place and period.
     */
    private void join() {
        BackendStub.Placement p = new BackendStub.Placement();
        p.studentId = student.id;
        p.placeId = place.id;
        p.periodId = period.id;
        backend.placements.put(student.id, p);
    }

    /**
     * Waits until the data is loaded and the spinner has stopped. It then drains the
     * started-intent queue so each test's getNextStartedActivity sees only what the test itself
     * triggers.
     */
    private StudentMainActivity open() throws Exception {
        StudentMainActivity screen = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        assertTrue("dashboard not loaded", AppRun.waitUntil(() -> screen.dashboardData != null
                && !screen.binding.swipeRefresh.isRefreshing()));
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the notification permission request
        }
        return screen;
    }

    /** Pull-to-refresh: the listener the screen set, as the swipe gesture fires it. */
    private void refresh(StudentMainActivity screen) throws Exception {
        // The previous data object is kept to detect the reload by reference; this relies on each
        // load assigning a new object. setRefreshing(true) does not call the listener, so the
        // screen's private mListener is fetched by reflection and called.
        Object before = screen.dashboardData;
        screen.binding.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(screen.binding.swipeRefresh, "mListener")).onRefresh();
        assertTrue("dashboard not reloaded", AppRun.waitUntil(() -> screen.dashboardData != before
                && !screen.binding.swipeRefresh.isRefreshing()));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Returns an empty list when no dialog exists or the latest one is not showing, so contains()
     * checks then fail cleanly.
     */
    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Walks the view tree depth-first and keeps every non-empty TextView. Buttons are TextViews,
     * so button labels such as "Nanti Saja" are collected too.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(which == Dialog.BUTTON_POSITIVE ? android.R.id.button1 : android.R.id.button2)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
