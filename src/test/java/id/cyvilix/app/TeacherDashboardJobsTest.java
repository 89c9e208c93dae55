/*
 * Drives TeacherMainActivity under Robolectric against a BackendStub, covering the dashboard load
 * and its refreshes, attendance marking, school search and registration, avatar upload,
 * navigation, logout, banners, announcements and the update offer. signIn writes an account and a
 * random session token into the backend and the same token, role and name into AppPrefs, so the
 * app talks to the backend as that teacher without a login screen. Helpers put schools, places,
 * placed students and attendance rows straight into the backend's maps before the screen opens.
 * open() builds the activity, waits for the first refresh to end and clears started intents, so
 * each test sees only intents caused by its own clicks. Tests assert on toasts, dialogs, started
 * intents, prefs and the backend's stored objects.
 */
package id.cyvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.image.AppPrefs;
import backend.BackendStub;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The teacher dashboard jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDashboardJobsTest {
    /**
     * Built anew before every test and stopped after it, so each test starts from empty maps.
     */
    private BackendStub backend;
    private BackendStub.Account teacher;
    /**
     * Kept after open() so a test can drive the activity through pause and resume.
     */
    private org.robolectric.android.controller.ActivityController<TeacherMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend(0);
        teacher = signIn(backend, "Bu Sari");
    }

    @After
    public void stopBackend() {
        // Resets the static token FirebaseMessaging hands out, so a token set by one test does not
        // reach the next.
        com.google.firebase.messaging.FirebaseMessaging.setToken(null);
        backend.stop();
    }

    /** Stores a teacher in the stand-in and signs the app in as the login would. */
    static BackendStub.Account signIn(BackendStub backend, String name) {
        BackendStub.Account a = new BackendStub.Account();
        a.id = backend.nextId();
        a.role = "guru";
        a.name = name;
        a.email = "guru" + a.id + "@sekolah.example";
        a.password = "rahasia1";
        backend.accounts.put(a.email, a);
        String token = UUID.randomUUID().toString();
        // The session map ties the token to the account, which is how the backend knows which
        // teacher later requests belong to.
        backend.sessions.put(token, a);
        // commit() writes synchronously, so the prefs hold the token before any activity reads
        // them.
        AppPrefs.prefs.edit().putString("jwt_token", token).putString("user_role", "guru").putString("user_name", name).commit();
        return a;
    }

    static BackendStub.School school(BackendStub backend, String name, String npsn) {
        BackendStub.School s = new BackendStub.School();
        s.id = backend.nextId();
        s.name = name;
        s.npsn = npsn;
        s.city = "Malang";
        s.address = "Jl. Veteran 1";
        // Stored by id only; the teacher is not linked to it until a test sets schoolId.
        backend.schools.put(s.id, s);
        return s;
    }

    private TeacherMainActivity open() throws Exception {
        controller = Robolectric.buildActivity(TeacherMainActivity.class).setup();
        TeacherMainActivity activity = controller.get();
        // The dashboard loads on creation with the swipe-refresh spinner on; waiting for it to
        // stop means the first load has landed.
        waitFor(() -> !activity.binding.swipeRefresh.isRefreshing());
        // Intents started while loading are dropped, so getNextStartedActivity later returns what
        // a click started.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue(AppRun.waitUntil(condition));
    }

    private static boolean toast(String text) {
        // Comparing in this order returns false, not throwing, when no toast has been shown yet.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The first EditText under root. */
    private static EditText editText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void dashboardLoadsRefreshesAndReloadsOnTheFlag() throws Exception {
        BackendStub.School s = school(backend, "SMK Negeri 1 Malang", "20533000");
        // Linked before open(), so the first load already knows the school.
        teacher.schoolId = s.id;
        TeacherMainActivity activity = open();
        assertEquals("SMK Negeri 1 Malang", activity.binding.tvTeacherSchool.getText().toString());
        assertEquals("Bu Sari", activity.binding.tvTeacherName.getText().toString());
        assertEquals("📅 Kelola Periode PKL", activity.binding.btnManagePeriods.getText().toString());
        // The dashboard caches the school id in prefs under user_school_id.
        assertEquals(s.id, AppPrefs.prefs.getLong("user_school_id", 0));

        BackendStub.Period p = new BackendStub.Period();
        p.id = backend.nextId();
        p.teacherId = teacher.id;
        p.name = "PKL 2026";
        p.startDate = "2026-07-01";
        p.endDate = "2026-12-31";
        p.active = true;
        backend.periods.put(p.id, p);
        // An active period added after the first load shows only once the dashboard is reloaded;
        // its label is the period name plus " [Aktif]".
        activity.refreshDashboard();
        waitFor(() -> activity.binding.btnManagePeriods.getText().toString().equals("📅 PKL 2026 [Aktif]"));
        // Having a period also sets the has_periods pref.
        assertTrue(AppPrefs.prefs.getBoolean("has_periods", false));

        p.name = "PKL Genap";
        // Raising the app-wide flag and then pausing and resuming must reload the dashboard, and
        // the reload clears the flag again.
        CyvilixApp.pendingRefresh = true;
        controller.pause().resume();
        waitFor(() -> activity.binding.btnManagePeriods.getText().toString().equals("📅 PKL Genap [Aktif]"));
        assertTrue(!CyvilixApp.pendingRefresh);
    }

    /** A student of this teacher, placed at a new place; today's attendance optional. */
    private BackendStub.Account student(String name, String phone) {
        // Each call makes its own place owned by this teacher, with a code built from the place id
        // (id 5 gives "KODE5"); no attendance row is created, so the student starts unrecorded.
        BackendStub.Place place = new BackendStub.Place();
        place.id = backend.nextId();
        place.teacherId = teacher.id;
        place.name = "PT Maju";
        place.uniqueCode = "KODE" + place.id;
        backend.places.put(place.id, place);
        BackendStub.Account s = new BackendStub.Account();
        s.id = backend.nextId();
        s.role = "siswa";
        s.name = name;
        s.email = "siswa" + s.id + "@sekolah.example";
        s.phone = phone;
        s.nis = "1001";
        backend.accounts.put(s.email, s);
        BackendStub.Placement placement = new BackendStub.Placement();
        placement.studentId = s.id;
        placement.placeId = place.id;
        backend.placements.put(s.id, placement);
        return s;
    }

    private View row(TeacherMainActivity activity) {
        // Tests create a single student, so the first row in today's list is that student.
        return activity.binding.layoutTodayStudentsContainer.getChildAt(0);
    }

    private BackendStub.Attendance todayOf(BackendStub.Account s) {
        // Takes the first attendance of the student on any date; the tests hold at most one.
        return backend.attendances.values().stream().filter(a -> a.studentId == s.id).findFirst().orElse(null);
    }

    @Test
    public void notificationPermissionIsAskedAndGrantRegistersThePushToken() throws Exception {
        com.google.firebase.messaging.FirebaseMessaging.setToken("token-guru-1");
        TeacherMainActivity activity = open();
        // Opening the dashboard asks for the notification permission by itself.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Nothing is registered before the grant.
        assertEquals(null, backend.pushTokens.get(teacher.id));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric does not call back on its own, so the test grants the permission and then
        // delivers the result, which must lead to the push token being sent.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "token-guru-1".equals(backend.pushTokens.get(teacher.id)));
    }

    @Test
    public void recordsAttendanceByHand() throws Exception {
        BackendStub.Account s = student("Ani", "0812");
        TeacherMainActivity activity = open();
        // Present is recorded at once, without a dialog.
        row(activity).findViewById(R.id.btnMarkHadir).performClick();
        waitFor(() -> toast("Presensi Ani dicatat sebagai HADIR"));
        assertEquals("hadir", todayOf(s).status);
        assertEquals("🟢 Hadir", ((TextView) row(activity).findViewById(R.id.tvAttendanceStatusBadge)).getText().toString());

        row(activity).findViewById(R.id.btnMarkSakit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The note field is found by walking the dialog's views, so the test does not depend on
        // its id.
        EditText note = editText(dialog.getWindow().getDecorView());
        note.setText("Demam");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> toast("Presensi Ani dicatat sebagai SAKIT"));
        assertEquals("sakit", todayOf(s).status);
        assertEquals("Demam", todayOf(s).notes);
        // The note is echoed on the row with a prefix.
        assertEquals("Keterangan: Demam", ((TextView) row(activity).findViewById(R.id.tvAttendanceDetail)).getText().toString());

        // Absent goes out as "alpa", the status that the stats and the history's label use.
        row(activity).findViewById(R.id.btnMarkAlfa).performClick();
        AlertDialog absent = (AlertDialog) ShadowDialog.getLatestDialog();
        // Absent asks for confirmation first, naming the student.
        assertEquals("Tandai Ani sebagai Alfa hari ini?", ((TextView) absent.findViewById(android.R.id.message)).getText().toString());
        absent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> toast("Presensi Ani dicatat sebagai ALPA"));
        assertEquals("alpa", todayOf(s).status);
    }

    @Test
    public void callsAStudent() throws Exception {
        student("Ani", "0812345");
        TeacherMainActivity activity = open();
        // Tapping the number starts a dial intent with the raw number, not a call.
        row(activity).findViewById(R.id.tvStudentPhone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0812345", dial.getDataString());
    }

    @Test
    public void opensACheckInPhoto() throws Exception {
        BackendStub.Account s = student("Ani", null);
        BackendStub.Attendance a = new BackendStub.Attendance();
        a.id = backend.nextId();
        a.studentId = s.id;
        a.placeId = backend.placements.get(s.id).placeId;
        // Dated today in the backend's zone so it counts as today's attendance.
        a.date = java.time.LocalDate.now(BackendStub.ZONE).toString();
        a.status = "hadir";
        a.checkInTime = "07:15:00";
        a.checkInPhotoUrl = backend.baseUrl() + "storage/files/attendance/masuk.jpg";
        backend.attendances.put(a.id, a);
        TeacherMainActivity activity = open();
        // The stored time drops its seconds and gains a zone suffix: "07:15:00" shows as "07:15
        // WIB".
        assertEquals("Masuk: 07:15 WIB", ((TextView) row(activity).findViewById(R.id.tvStudentCheckInTime)).getText().toString());
        row(activity).findViewById(R.id.ivStudentCheckInPhoto).performClick();
        // Tapping the thumbnail opens the photo in the app's image viewer dialog rather than
        // starting another activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.util.ImageViewerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void findsAndSavesTheSchool() throws Exception {
        BackendStub.School s = school(backend, "SMK Negeri 4 Malang", "20533004");
        TeacherMainActivity activity = open();
        // A teacher without a school gets the school search dialog as soon as the dashboard opens.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("school dialog opens by itself", dialog.isShowing());
        Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Saving before a search is refused, and so is searching with an empty field; both keep
        // the dialog open.
        save.performClick();
        assertTrue(toast("Cari sekolah menggunakan NPSN terlebih dahulu"));
        dialog.findViewById(R.id.btnSearchSchool).performClick();
        assertTrue(toast("Masukkan NPSN atau nama sekolah"));
        ((EditText) dialog.findViewById(R.id.etSearchNpsn)).setText("20533004");
        dialog.findViewById(R.id.btnSearchSchool).performClick();
        waitFor(() -> ((TextView) dialog.findViewById(R.id.tvFoundSchoolName)).getText().toString().equals("SMK Negeri 4 Malang"));
        // The save button taken earlier is reused, so the dialog kept the same button across
        // searches.
        save.performClick();
        waitFor(() -> toast("Sekolah SMK Negeri 4 Malang berhasil disimpan!"));
        // Saving links the found school to the teacher, closes the dialog and updates the header.
        assertEquals(Long.valueOf(s.id), teacher.schoolId);
        assertTrue(!dialog.isShowing());
        waitFor(() -> activity.binding.tvTeacherSchool.getText().toString().equals("SMK Negeri 4 Malang"));
    }

    @Test
    public void registersANewSchoolWithItsChecks() throws Exception {
        TeacherMainActivity activity = open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etSearchNpsn)).setText("SMK Baru");
        dialog.findViewById(R.id.btnSearchSchool).performClick();
        // A name that matches nothing shows the not-found text and the option to register a new
        // school.
        waitFor(() -> dialog.findViewById(R.id.btnToggleNewSchool).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvSearchNotFound).getVisibility());
        dialog.findViewById(R.id.btnToggleNewSchool).performClick();
        EditText name = dialog.findViewById(R.id.etNewSchoolName);
        // Switching to a new school prefills its name from the search text.
        assertEquals("SMK Baru", name.getText().toString());
        Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The checks run in order: an empty name is rejected first, then a missing address.
        name.setText("");
        save.performClick();
        assertTrue(toast("Nama sekolah baru wajib diisi"));
        name.setText("SMK Baru Batu");
        save.performClick();
        assertTrue(toast("Alamat sekolah baru wajib diisi"));
        ((EditText) dialog.findViewById(R.id.etNewSchoolAddress)).setText("Jl. Diponegoro 9, Batu");
        save.performClick();
        waitFor(() -> toast("Sekolah SMK Baru Batu berhasil disimpan!"));
        BackendStub.School s = backend.schools.get(teacher.schoolId);
        assertEquals("Jl. Diponegoro 9, Batu", s.address);
        // A school registered this way has no NPSN.
        assertEquals(null, s.npsn);
        waitFor(() -> activity.binding.tvTeacherSchool.getText().toString().equals("SMK Baru Batu"));
    }

    @Test
    public void changesTheAvatar() throws Exception {
        TeacherMainActivity activity = open();
        activity.binding.btnChangeAvatar.performClick();
        // The avatar button opens a content picker for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "pasfoto.jpg");
        // A real 300 by 400 JPEG is written to the cache so the app has an image to read from the
        // returned file URI.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Pasfoto 3x4 berhasil diperbarui"));
        assertNotNull(teacher.avatarUrl);
        // The URL the backend stored is also cached in prefs, and the placeholder is hidden.
        assertEquals(teacher.avatarUrl, AppPrefs.prefs.getString("user_avatar", null));
        assertEquals(View.GONE, activity.binding.tvAvatarPlaceholder.getVisibility());
    }

    @Test
    public void navigatesToTheTeacherScreens() throws Exception {
        TeacherMainActivity activity = open();
        // Parallel arrays: clicking the view at index i must start the screen at index i; several
        // views share one target.
        View[] buttons = {activity.binding.btnViewPlaces, activity.binding.btnManagePeriods, activity.binding.btnViewStudents,
                activity.binding.cardActiveStudents, activity.binding.btnViewJournals, activity.binding.cardPendingJournals,
                activity.binding.btnWallet, activity.binding.btnEditProfile};
        String[] screens = {"TeacherPlacesActivity", "TeacherPeriodsActivity", "TeacherStudentsActivity",
                "TeacherStudentsActivity", "TeacherJournalsActivity", "TeacherJournalsActivity", "TeacherWalletActivity",
                "ProfileActivity"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // Each call takes the intent off the queue, so the next iteration sees only its own
            // click's intent.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertTrue(screens[i], next.getComponent().getClassName().endsWith("." + screens[i]));
        }
    }

    @Test
    public void logsOut() throws Exception {
        TeacherMainActivity activity = open();
        // The base URL is saved here to show that logout keeps it while clearing the token.
        String baseUrl = AppPrefs.prefs.getString("base_url", null);
        activity.binding.btnLogout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work posted by the confirm handler runs only once the main looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".LoginActivity"));
        assertTrue(activity.isFinishing());
        assertEquals(null, AppPrefs.prefs.getString("jwt_token", null));
        assertEquals(baseUrl, AppPrefs.prefs.getString("base_url", null));
    }

    @Test
    public void opensTheSupportPage() throws Exception {
        TeacherMainActivity activity = open();
        activity.binding.cardSupportTicket.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The page address is the backend base with "/api/" replaced by "/#bantuan".
        assertEquals(backend.baseUrl().replace("/api/", "/#bantuan"), view.getDataString());
    }

    @Test
    public void opensABanner() throws Exception {
        BackendStub.MediaBanner banner = new BackendStub.MediaBanner();
        // The image lives on the backend's storage path, so the pager can load it.
        banner.mediaUrl = backend.baseUrl() + "storage/files/banners/a.png";
        banner.targetUrl = "https://sekolah.example/info";
        backend.mediaBanners.add(banner);
        TeacherMainActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.layoutTeacherMediaBanner.getVisibility());
        // The pager creates its items later, so the test waits for the card before clicking it.
        waitFor(() -> activity.binding.vpTeacherMedia.findViewById(R.id.cardMediaItem) != null);
        activity.binding.vpTeacherMedia.findViewById(R.id.cardMediaItem).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://sekolah.example/info", view.getDataString());
    }

    @Test
    public void opensTheAnnouncement() throws Exception {
        backend.teacherAnnouncement = new BackendStub.Announcement();
        backend.teacherAnnouncement.title = "Rapat Pembimbing";
        backend.teacherAnnouncement.message = "Senin pukul 09.00 di aula";
        backend.teacherAnnouncement.type = "urgent";
        backend.teacherAnnouncement.link = "https://sekolah.example/rapat";
        TeacherMainActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.cardTeacherAnnouncement.getVisibility());
        assertEquals("Rapat Pembimbing", activity.binding.tvAnnouncementTitle.getText().toString());
        assertEquals("Senin pukul 09.00 di aula", activity.binding.tvAnnouncementMessage.getText().toString());
        // An urgent announcement shows this icon, and with a link it also shows the arrow and
        // opens the link on click.
        assertEquals("🚨", activity.binding.tvAnnouncementIcon.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.ivAnnouncementArrow.getVisibility());
        activity.binding.cardTeacherAnnouncement.performClick();
        assertEquals("https://sekolah.example/rapat", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void offersANewerVersion() throws Exception {
        // Giving the teacher a school first keeps the school search dialog from also opening on
        // start.
        teacher.schoolId = school(backend, "SMK Negeri 1 Malang", "20533000").id;
        backend.appVersion = "1.1.0";
        backend.updateNotes = "Perbaikan presensi";
        backend.downloadUrl = "https://download.example/app.apk";
        TeacherMainActivity activity = open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title carries the version the backend reports, and the message starts with its
        // notes.
        assertEquals("Pembaruan Aplikasi Tersedia (v1.1.0)",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Perbaikan presensi"));
        assertEquals("Nanti Saja", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download is started by posted work, so the looper is idled before the intent is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://download.example/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
