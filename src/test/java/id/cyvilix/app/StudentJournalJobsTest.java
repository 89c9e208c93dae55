/*
 * Robolectric tests drive the student screens against a BackendStub that is started fresh for each
 * test. Setup creates a teacher and a student, places the student for a period, and signs the
 * student in. Helpers seed journals and attendance straight into the stub's maps, build
 * activities, fake the picker's results, and read toasts, alerts and DownloadManager requests.
 * Each test then clicks through one screen and checks both what it shows and what the stub stored.
 * @After stops the backend so no test sees another test's data.
 */
package id.cyvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.image.AppPrefs;
import backend.BackendStub;
import id.cyvilix.app.ui.student.StudentAttendanceActivity;
import id.cyvilix.app.ui.student.StudentAttendanceHistoryActivity;
import id.cyvilix.app.ui.student.StudentCertificateActivity;
import id.cyvilix.app.ui.student.StudentCreateJournalActivity;
import id.cyvilix.app.ui.student.StudentJournalsActivity;
import id.cyvilix.app.ui.student.StudentMainActivity;
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's daily and monthly journals, certificate, attendance history and avatar upload. */
@RunWith(RobolectricTestRunner.class)
public class StudentJournalJobsTest {
    /**
     * A new stub for each test, stopped in stopBackend; tests read and change its maps directly to
     * set up and verify state.
     */
    private BackendStub backend;
    private BackendStub.Account student;
    /**
     * The place returned by the placement; every seeded journal and attendance row carries its id
     * so the screens count them as this placement's.
     */
    private BackendStub.Place place;

    @Before
    public void signInStudentWithPlaceAndPeriod() throws Exception {
        backend = AppRun.startBackend(0);
        BackendStub.Account teacher = AppRun.account(backend, "guru", "Bu Guru");
        student = AppRun.account(backend, "siswa", "Siti Siswa");
        // The period runs from the first day of the month two months back to two months after
        // today, so it spans five calendar months. That matches the five rows the monthly test
        // waits for, and it keeps last month and today inside the period.
        place = AppRun.signInPlacedStudent(backend, teacher, student,
                LocalDate.now(BackendStub.ZONE).minusMonths(2).withDayOfMonth(1), LocalDate.now(BackendStub.ZONE).plusMonths(2));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }


    /**
     * Puts the journal straight into backend.journals, bypassing the UI, and returns the same
     * object so a test can change it (the edit test sets its status) or later read the stub's
     * updates from it. Its content is "Mengerjakan <title> bersama mentor".
     */
    private BackendStub.Journal journal(String date, String title) {
        BackendStub.Journal j = new BackendStub.Journal();
        j.id = backend.nextId();
        j.studentId = student.id;
        j.placeId = place.id;
        j.date = date;
        j.jobTitle = title;
        j.content = "Mengerjakan " + title + " bersama mentor";
        backend.journals.put(j.id, j);
        return j;
    }

    /**
     * Seeds a check-in at 07:30 on the day that many days before today, with 0 meaning today; only
     * checkInTime is set, which the history test relies on for "Belum Pulang".
     */
    private void attendDaysAgo(int days, String status) {
        BackendStub.Attendance a = new BackendStub.Attendance();
        a.id = backend.nextId();
        a.studentId = student.id;
        a.placeId = place.id;
        a.date = LocalDate.now(BackendStub.ZONE).minusDays(days).toString();
        a.checkInTime = "07:30:00";
        a.status = status;
        backend.attendances.put(a.id, a);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() carries the activity through create, start and resume and makes it visible, so
        // views and bindings are ready when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static boolean toastIs(String text) {
        // Only the most recent toast is compared, so a check must follow the action that shows it;
        // a later toast replaces it, and when no toast exists the result is false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog latestAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Yields null both when the newest dialog is not an AlertDialog and when it has been
        // dismissed, so wait conditions can use "not null" to mean an alert is showing.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static boolean shows(Activity activity, String text) {
        // Matches whole texts only, not substrings.
        return AppRun.texts(activity).contains(text);
    }

    /** A small JPEG the picker hands back, as a file:// Uri. */
    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The bitmap is 60 wide by 80 high, a portrait shape, saved at JPEG quality 80; calling
        // this again with the same name overwrites the cached file.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return Uri.fromFile(file);
    }

    /** The same picture behind a content:// Uri, as a gallery hands it; closed[0] tells whether its stream was closed. */
    private static Uri galleryPicture(String name, boolean[] closed) throws Exception {
        Uri uri = Uri.parse("content://media/external/images/" + name);
        // The registered stream reads a file written by picture(name), and its close() also sets
        // closed[0], so a test can check that the screen closed what it opened.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri,
                new java.io.FileInputStream(picture(name).getPath()) {
                    @Override
                    public void close() throws java.io.IOException {
                        closed[0] = true;
                        super.close();
                    }
                });
        return uri;
    }

    private static void pick(Activity activity, Uri... uris) {
        // Takes the intent of the next activity started for a result, so the screen must already
        // have launched its picker, for example through its add-photo button. Otherwise there is
        // no request to answer.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        // The first Uri always goes in data. With more than one, ClipData holds all of them, as a
        // multi-select picker returns: four Uris give data a and a clip of a, b, c, d.
        data.setData(uris[0]);
        if (uris.length > 1) {
            android.content.ClipData clip = android.content.ClipData.newRawUri(null, uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new android.content.ClipData.Item(uris[i]));
            }
            data.setClipData(clip);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** The address of the n-th request (from 1) handed to the platform's DownloadManager; null if fewer. */
    private static String downloaded(Activity activity, int n) {
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // n counts from 1, so the index is n - 1; returning null while fewer requests exist lets
        // waitUntil keep checking until the download is queued.
        return shadowOf(dm).getRequestCount() < n ? null : String.valueOf(shadowOf(shadowOf(dm).getRequest(n - 1)).getUri());
    }

    private static void type(TextView view, String text) {
        // Sets the text directly without key events, so only the values the screen reads on submit
        // are exercised.
        view.setText(text);
    }

    // A new journal with its checks and a photo.
    @Test
    public void createJournalChecksThenSendsWithPhoto() throws Exception {
        // Today's check-in and the trial grant clear the server-side refusals that the next test
        // covers one by one.
        attendDaysAgo(0, "hadir");
        backend.grantTrial(student.id, 3, 3);
        StudentCreateJournalActivity screen = open(StudentCreateJournalActivity.class, intent(StudentCreateJournalActivity.class));
        // The empty form fails on the job title first; after that, "pendek" (6 characters) fails
        // the 10-character minimum for the description.
        screen.binding.btnSubmitJournal.performClick();
        assertEquals("Judul pekerjaan wajib diisi", String.valueOf(screen.binding.tilJobTitle.getError()));
        type(screen.binding.etJobTitle, "Instalasi jaringan");
        type(screen.binding.etContent, "pendek");
        screen.binding.btnSubmitJournal.performClick();
        assertEquals("Deskripsi pekerjaan minimal 10 karakter", String.valueOf(screen.binding.tilContent.getError()));
        type(screen.binding.etContent, "Memasang kabel LAN di ruang server");
        type(screen.binding.etInstructorName, "Pak Budi");
        // With valid text but no photo, the photo rule refuses before anything is sent, so the
        // stub still holds no journal.
        screen.binding.btnSubmitJournal.performClick();
        assertTrue(toastIs("Wajib melampirkan minimal 1 foto dokumentasi kegiatan."));
        assertTrue(backend.journals.isEmpty());

        screen.binding.btnAddPhoto.performClick();
        boolean[] closed = {false};
        // Four are picked against a limit of 3, so one is dropped with a toast and the counter
        // reads 3/3. The first picture arrives as a content Uri, to check that its stream gets
        // closed.
        pick(screen, galleryPicture("a.jpg", closed), picture("b.jpg"), picture("c.jpg"), picture("d.jpg"));
        assertTrue("gallery stream left open", closed[0]);
        assertTrue(toastIs("Maksimal 3 foto dokumentasi yang dapat dipilih."));
        assertEquals("3/3 Foto Terpilih (Min 1, Maks 3)", screen.binding.tvPhotoCount.getText().toString());
        // At the limit, the add button gives a shorter toast instead of a picker result.
        screen.binding.btnAddPhoto.performClick();
        assertTrue(toastIs("Maksimal 3 foto dokumentasi."));
        // Pressing the first remove button twice drops two photos, so the count goes from 3 to 1,
        // which still meets the minimum of 1.
        screen.binding.btnRemovePhoto1.performClick();
        screen.binding.btnRemovePhoto1.performClick();
        assertEquals("1/3 Foto Terpilih (Min 1, Maks 3)", screen.binding.tvPhotoCount.getText().toString());
        screen.binding.btnSubmitJournal.performClick();
        assertTrue(AppRun.waitUntil(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(toastIs("Jurnal harian berhasil dikirim!"));
        BackendStub.Journal saved = backend.todayJournal(student.id);
        assertEquals("Instalasi jaringan", saved.jobTitle);
        assertEquals("Memasang kabel LAN di ruang server", saved.content);
        assertEquals("Pak Budi", saved.instructorName);
        assertEquals(1, saved.photos.size());
        // Removing everything up to "/storage/files/" turns the stored address into the key of
        // backend.files, e.g. "…/storage/files/journals/x.jpg" becomes "journals/x.jpg".
        assertNotNull(backend.files.get(saved.photos.get(0).replaceAll(".*/storage/files/", "")));
    }

    // Rules the server holds: check-in first, the trial/subscription lock, one journal a day.
    @Test
    public void createJournalRefusalsShowTheirDialogs() throws Exception {
        // The order matters: each step clears one condition so that the server reaches the next
        // refusal: no check-in, then no trial quota, then a journal already written today.
        assertEquals("Absensi Masuk Diperlukan", submitNewJournalTitle(StudentAttendanceActivity.class));
        attendDaysAgo(0, "hadir");
        assertEquals("Batas Kuota Trial Tercapai", submitNewJournalTitle(StudentSubscriptionActivity.class));
        backend.grantTrial(student.id, 3, 3);
        journal(LocalDate.now(BackendStub.ZONE).toString(), "Sudah ditulis");
        assertEquals("Jurnal Hari Ini Sudah Dibuat", submitNewJournalTitle(StudentJournalsActivity.class));
        // The third refusal left only the seeded journal, so a refused submit stores nothing.
        assertEquals(1, backend.journals.size());
    }

    /**
     * Fills and sends a new journal with one photo; presses the refusal dialog's first button, checks
     * that it opens target in place of the form, and returns the dialog's title.
     */
    private String submitNewJournalTitle(Class<?> target) throws Exception {
        StudentCreateJournalActivity screen = open(StudentCreateJournalActivity.class, intent(StudentCreateJournalActivity.class));
        type(screen.binding.etJobTitle, "Instalasi jaringan");
        type(screen.binding.etContent, "Memasang kabel LAN di ruang server");
        screen.binding.btnAddPhoto.performClick();
        pick(screen, picture("p.jpg"));
        screen.binding.btnSubmitJournal.performClick();
        // The submit is over once the button is enabled again and an alert is up; waiting for the
        // button alone could read the dialog before it appears.
        assertTrue(AppRun.waitUntil(() -> screen.binding.btnSubmitJournal.isEnabled() && latestAlert() != null));
        AlertDialog alert = latestAlert();
        // The title is read through appcompat's alertTitle view, since AlertDialog gives no getter
        // for it.
        String title = ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitUntil(screen::isFinishing));
        assertEquals(target.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        return title;
    }

    // Editing an existing journal (no new photo needed).
    @Test
    public void editJournalSendsTheChanges() throws Exception {
        BackendStub.Journal j = journal(LocalDate.now(BackendStub.ZONE).toString(), "Merapikan rak");
        // A journal under revision goes back to "pending" once it is edited, as asserted below.
        j.status = "revision";
        // The form gets the journal's fields from these extras; the journal_id extra puts it in
        // edit mode, which the title check confirms.
        Intent edit = intent(StudentCreateJournalActivity.class).putExtra("journal_id", j.id)
                .putExtra("job_title", j.jobTitle).putExtra("content", j.content).putExtra("journal_date", j.date);
        StudentCreateJournalActivity screen = open(StudentCreateJournalActivity.class, edit);
        assertEquals("Edit Jurnal Harian PKL", screen.binding.tvTitle.getText().toString());
        assertEquals("Merapikan rak", screen.binding.etJobTitle.getText().toString());
        type(screen.binding.etContent, "Merapikan rak gudang dan mendata barang");
        screen.binding.btnSubmitJournal.performClick();
        assertTrue(AppRun.waitUntil(screen::isFinishing));
        assertTrue(toastIs("Jurnal harian berhasil diperbarui!"));
        // The stub updates the same object that journal() returned, so j shows what the server
        // saved.
        assertEquals("Merapikan rak gudang dan mendata barang", j.content);
        assertEquals("pending", j.status);
    }

    // The paged list goes past page 1; a row opens its journal for editing and its photo in the viewer.
    @Test
    public void journalListPagesAndOpensEditAndPhoto() throws Exception {
        // Twenty past days plus today make 21 journals; the first page holds 15 of them, as the
        // wait below shows.
        for (int i = 20; i >= 1; i--) {
            journal(LocalDate.now(BackendStub.ZONE).minusDays(i).toString(), "Tugas " + i);
        }
        BackendStub.Journal last = journal(LocalDate.now(BackendStub.ZONE).toString(), "Tugas hari ini");
        BackendStub.Part photo = new BackendStub.Part();
        photo.filename = "kegiatan.jpg";
        photo.type = "image/jpeg";
        photo.bytes = new byte[] {1, 2, 3};
        // store() keeps the bytes under "journals" and returns the address that the row's first
        // photo loads.
        last.photos.add(backend.store("journals", photo));
        StudentJournalsActivity screen = open(StudentJournalsActivity.class, intent(StudentJournalsActivity.class));
        assertTrue(AppRun.waitUntil(() -> screen.journals.size() == 15));
        RecyclerView list = screen.binding.rvJournals;
        list.scrollToPosition(14);
        // Robolectric runs no layout pass by itself, so measure and layout have to be called
        // before the list binds rows or scrolls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue("page 2 not loaded", AppRun.waitUntil(() -> {
            // Scrolling again inside the wait keeps nudging the list's end until page 2 arrives
            // and the total reaches 21.
            list.scrollBy(0, 2000);
            return screen.journals.size() == 21;
        }));

        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 1920);
        AppRun.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is today's journal, as the extras asserted below show, so the newest entry comes
        // first.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.btnEditJournal).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudentCreateJournalActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(last.id, edit.getLongExtra("journal_id", -1));
        assertEquals("Tugas hari ini", edit.getStringExtra("job_title"));

        row.findViewById(R.id.ivPhoto1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertNotNull(viewer);
        assertTrue(viewer.isShowing());
        assertNotNull(viewer.findViewById(R.id.viewPagerPhotos));
    }

    // Months listed; a finished month generated into a PDF from its journals; downloaded via DownloadManager.
    @Test
    public void monthlyJournalListedGeneratedAndDownloaded() throws Exception {
        YearMonth lastMonth = YearMonth.now(BackendStub.ZONE).minusMonths(1);
        // Day 3 of last month gives the one month that has a journal and has already ended.
        journal(lastMonth.atDay(3).toString(), "Membuat laporan stok");
        StudentMonthlyJournalsActivity screen = open(StudentMonthlyJournalsActivity.class, intent(StudentMonthlyJournalsActivity.class));
        assertTrue(AppRun.waitUntil(() -> screen.monthlyJournals.size() == 5));
        RecyclerView list = screen.binding.rvMonthlyJournals;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Row 0 is two months back and has no journal, and row 3 is next month, which has not
        // ended; both keep the generate button disabled.
        assertFalse("empty month", list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnGenerate).isEnabled());
        assertFalse("month not ended", list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btnGenerate).isEnabled());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        TextView generate = row.findViewById(R.id.btnGenerate);
        assertTrue(generate.isEnabled());
        assertEquals(View.GONE, row.findViewById(R.id.btnDownload).getVisibility());
        generate.performClick();
        // Generating takes a confirmation first, and its positive button sends the request.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The stub keys monthly PDFs as "<studentId>/<yyyy-MM>", which is how YearMonth prints.
        assertTrue(AppRun.waitUntil(() -> latestAlert() != null && latestAlert().isShowing()
                && backend.monthlyJournals.containsKey(student.id + "/" + lastMonth)));
        BackendStub.MonthlyJournal pdf = backend.monthlyJournals.get(student.id + "/" + lastMonth);
        // ISO-8859-1 maps each byte to one character, so the raw PDF bytes can be searched as a
        // string.
        String stored = new String(backend.files.get(pdf.pdfUrl.replaceAll(".*/storage/files/", "")).bytes, "ISO-8859-1");
        assertTrue(stored.startsWith("%PDF") && stored.contains("Membuat laporan stok"));

        // The alert shown after generation offers the download; its positive button queues the
        // first DownloadManager request.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitUntil(() -> pdf.pdfUrl.equals(downloaded(screen, 1))));

        assertTrue(AppRun.waitUntil(() -> {
            // Each pass lays the list out again so that the rebound row shows the refreshed
            // download button.
            list.layout(0, 0, 1080, 5000);
            View r = list.findViewHolderForAdapterPosition(1).itemView;
            return r.findViewById(R.id.btnDownload).getVisibility() == View.VISIBLE;
        }));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnDownload).performClick();
        // The row's own download button queues a second request for the same PDF.
        assertEquals(pdf.pdfUrl, downloaded(screen, 2));
    }

    // Before the teacher issues it the screen says so and closes; after, it shows number, scores and downloads.
    @Test
    public void certificateBeforeAndAfterIssue() throws Exception {
        StudentCertificateActivity before = open(StudentCertificateActivity.class, intent(StudentCertificateActivity.class));
        // Before the certificate is issued, the screen shows a toast and finishes on its own.
        assertTrue(AppRun.waitUntil(before::isFinishing));
        assertTrue(toastIs("Sertifikat belum diterbitkan"));

        BackendStub.Placement placement = backend.placements.get(student.id);
        placement.certificateGenerated = true;
        // These placement fields and the assessment below stand for a certificate the teacher has
        // issued; a new activity is opened because the first one has already finished.
        placement.certificateNumber = "CERT/2026/001";
        placement.averageScore = 87.5;
        BackendStub.Assessment a = new BackendStub.Assessment();
        a.studentId = student.id;
        a.scores.put(1L, 90.0);
        a.titles.put(1L, "Kedisiplinan");
        a.scores.put(2L, 85.0);
        a.titles.put(2L, "Kerja sama");
        a.pdfUrl = backend.baseUrl() + "storage/files/certificates/c.pdf";
        backend.assessments.put(student.id, a);
        StudentCertificateActivity after = open(StudentCertificateActivity.class, intent(StudentCertificateActivity.class));
        assertTrue(AppRun.waitUntil(() -> shows(after, "CERT/2026/001")));
        // The scores are numbered in key order, written without decimals (90.0 shows as "90") out
        // of 100, and separated by a blank line.
        assertEquals("1. Kedisiplinan: 90 / 100\n\n2. Kerja sama: 85 / 100", after.binding.tvScoreDetails.getText().toString());
        after.binding.btnDownloadPdf.performClick();
        assertEquals(a.pdfUrl, downloaded(after, 1));
    }

    // The attendance history with its counters and rows.
    @Test
    public void attendanceHistoryShowsCountsAndRows() throws Exception {
        attendDaysAgo(0, "hadir");
        // One status per day; "sakit" counts into the Izin/Sakit counter, and the total counts all
        // three rows.
        attendDaysAgo(1, "sakit");
        attendDaysAgo(2, "terlambat");
        StudentAttendanceHistoryActivity screen = open(StudentAttendanceHistoryActivity.class, intent(StudentAttendanceHistoryActivity.class));
        assertTrue(AppRun.waitUntil(() -> screen.binding.layoutAttendanceItems.getChildCount() == 3));
        assertEquals("1", screen.binding.tvStatHadir.getText().toString());
        assertEquals("1", screen.binding.tvStatTerlambat.getText().toString());
        assertEquals("1", screen.binding.tvStatIzinSakit.getText().toString());
        assertEquals("3", screen.binding.tvStatTotal.getText().toString());
        List<String> texts = AppRun.texts(screen);
        // The seeded rows set only a check-in time, so every row is shown as not yet checked out.
        assertTrue(texts.toString(), texts.contains("Belum Pulang"));
        // A late day has its own badge, as the Terlambat counter counts it.
        assertTrue(texts.toString(), texts.contains("TERLAMBAT"));
        // Only the "hadir" day carries the HADIR badge; the late day shows TERLAMBAT instead.
        assertEquals(1, texts.stream().filter("HADIR"::equals).count());
    }

    // The avatar picked on the dashboard is made into a 3x4 photo and uploaded.
    @Test
    public void avatarUploadStoresTheNewPhoto() throws Exception {
        StudentMainActivity screen = open(StudentMainActivity.class, intent(StudentMainActivity.class));
        screen.findViewById(R.id.btnChangeAvatar).performClick();
        boolean[] closed = {false};
        // The avatar arrives as a content Uri, so the upload also has to close the gallery stream
        // it reads.
        pick(screen, galleryPicture("avatar.jpg", closed));
        // The stub sets avatarUrl on the same account object once the upload lands, so waiting on
        // it waits for the server side.
        assertTrue(AppRun.waitUntil(() -> student.avatarUrl != null));
        assertTrue("gallery stream left open", closed[0]);
        assertTrue(AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Pasfoto 3x4 berhasil diperbarui")));
        // The new address is also saved in the app's preferences under "user_avatar".
        assertEquals(student.avatarUrl, AppPrefs.prefs.getString("user_avatar", null));
        assertNotNull(backend.files.get(student.avatarUrl.replaceAll(".*/storage/files/", "")).bytes);
    }
}
