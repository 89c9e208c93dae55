/*
 * Robolectric tests that drive the teacher's students list and the assessment screen against a
 * BackendStub whose maps are filled before each test. seed creates a teacher whose session token
 * and role are saved in AppPrefs, an active period and a place. It also creates two students
 * placed there: one ongoing, and one completed with a certificate and a stored assessment PDF.
 * Each test opens an activity with Robolectric, waits through AppRun.waitUntil for its data to
 * arrive, clicks views found by text or id, then checks dialogs, toasts, started intents and the
 * backend maps. The static helpers walk only the visible part of a view tree, and press clicks a
 * dialog button and then runs the main looper's pending work.
 */
package id.cyvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.AppPrefs;
import backend.BackendStub;

import id.cyvilix.app.ui.student.StudentCertificateActivity;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The teacher's students list and the assessment screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeacherStudentsJobsTest {
    /**
     * Created by seed before every test and stopped by stop after it; tests change its maps
     * directly and then read them back to check what the screens sent.
     */
    private BackendStub backend;
    private BackendStub.Account teacher;
    /**
     * active gets pklStatus ongoing and done gets completed plus a certificate and an assessment,
     * which is what the list filters, the certificate download and the assessment tests tell
     * apart.
     */
    private BackendStub.Account active;
    private BackendStub.Account done;
    private BackendStub.Place place;
    private BackendStub.Period period;

    @Before
    public void seed() throws Exception {
        backend = AppRun.startBackend(0);
        teacher = account("guru", "Bu Guru", null);
        // The token is registered in backend.sessions by token(), and ApiClient sends the token
        // stored here as a Bearer header, so the screens opened later act as this teacher.
        AppPrefs.saveToken(token(teacher));
        AppPrefs.saveRole("guru");
        period = new BackendStub.Period();
        period.id = backend.nextId();
        period.teacherId = teacher.id;
        period.name = "PKL 2026";
        // For a day in month M the period runs from the 1st of month M-2 to the same day of M+2,
        // so today and the previous month both fall inside it.
        period.startDate = LocalDate.now(BackendStub.ZONE).minusMonths(2).withDayOfMonth(1).toString();
        period.endDate = LocalDate.now(BackendStub.ZONE).plusMonths(2).toString();
        period.active = true;
        backend.periods.put(period.id, period);
        place = new BackendStub.Place();
        place.id = backend.nextId();
        place.teacherId = teacher.id;
        place.name = "Bengkel Maju";
        place.uniqueCode = "ABC123";
        backend.places.put(place.id, place);
        active = account("siswa", "Ani Aktif", "081234");
        done = account("siswa", "Budi Lulus", "089999");
        place(active).pklStatus = "ongoing";
        BackendStub.Placement p = place(done);
        p.pklStatus = "completed";
        p.certificateGenerated = true;
        p.certificateNumber = "PKL/1";
        // done's assessment starts with no scores; t31 adds one to it and t28 downloads its PDF.
        BackendStub.Assessment a = new BackendStub.Assessment();
        a.studentId = done.id;
        BackendStub.Part pdf = new BackendStub.Part();
        pdf.filename = "s.pdf";
        pdf.type = "application/pdf";
        pdf.bytes = BackendStub.pdf(List.of("x"));
        // store gives back the URL that t28 later compares, from its storage/ part onward, with
        // the download request's URI.
        a.pdfUrl = backend.store("certificates", pdf);
        backend.assessments.put(done.id, a);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private BackendStub.Account account(String role, String name, String phone) {
        BackendStub.Account a = new BackendStub.Account();
        a.id = backend.nextId();
        a.role = role;
        a.name = name;
        a.phone = phone;
        a.nis = "N" + a.id;
        a.email = name.replace(' ', '.') + "@x.id";
        a.password = "rahasia";
        backend.accounts.put(a.email, a);
        return a;
    }

    /**
     * Each call maps a fresh random UUID to the account, so one account can hold several live
     * tokens, as t35 does when it adds one for the student.
     */
    private String token(BackendStub.Account a) {
        String token = UUID.randomUUID().toString();
        backend.sessions.put(token, a);
        return token;
    }

    /**
     * Placements are keyed by student id, so a second call for the same student replaces the
     * first; pklStatus and the certificate fields are left for the caller to set.
     */
    private BackendStub.Placement place(BackendStub.Account student) {
        BackendStub.Placement p = new BackendStub.Placement();
        p.studentId = student.id;
        p.placeId = place.id;
        p.periodId = period.id;
        backend.placements.put(student.id, p);
        return p;
    }

    /**
     * A null owner leaves teacherId unset; t33 passes the teacher's id, and that is the test which
     * finds Edit and Hapus buttons on the indicator row.
     */
    private BackendStub.Indicator indicator(String title, Long owner) {
        BackendStub.Indicator i = new BackendStub.Indicator();
        i.id = backend.nextId();
        i.title = title;
        i.teacherId = owner;
        backend.indicators.put(i.id, i);
        return i;
    }

    // ------------------------------------------------------------ view helpers (also used by TeacherJournalWalletJobsTest)

    /** The shown texts under root, in view-tree order. */
    static List<String> textsOf(View root) {
        // Buttons and EditTexts extend TextView, so their texts are included too; hidden subtrees
        // are left out because collectViews skips them.
        List<TextView> views = new ArrayList<>();
        collectViews(root, TextView.class, views);
        List<String> texts = new ArrayList<>();
        views.forEach(v -> texts.add(v.getText().toString()));
        return texts;
    }

    /**
     * Matches the whole text exactly, unlike dialogShows which accepts a substring, and returns
     * the first match in tree order; if nothing matches, the AssertionError lists every shown text
     * to ease debugging.
     */
    static View viewWithText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collectViews(root, TextView.class, views);
        return views.stream().filter(v -> text.contentEquals(v.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("no view shows " + text + " in " + textsOf(root)));
    }

    /**
     * Depth-first and parent before children. A view that is not VISIBLE ends the walk for its
     * whole subtree, even for children that are VISIBLE themselves.
     */
    static <T extends View> void collectViews(View view, Class<T> type, List<T> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    // ------------------------------------------------------------ students list

    private TeacherStudentsActivity students(String filter) throws Exception {
        // The filter extra is put only when one is given, so students(null) opens the list with
        // whatever filter the activity uses by default.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherStudentsActivity.class);
        if (filter != null) {
            intent.putExtra("filter", filter);
        }
        TeacherStudentsActivity act = Robolectric.buildActivity(TeacherStudentsActivity.class, intent).setup().get();
        // The list loads after setup returns, so this waits until students is non-empty; with no
        // placement in the backend the wait fails.
        assertTrue(AppRun.waitUntil(() -> !act.students.isEmpty()));
        return act;
    }

    /** The card view of the student with this name (the list laid out first). */
    private View card(TeacherStudentsActivity act, String name) {
        // The RecyclerView is measured and laid out at a fixed 1080 by 4000 size so its adapter's
        // cards are attached as children before they are searched.
        RecyclerView rv = act.binding.rvStudents;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // contains on the list needs one TextView whose whole text equals the name.
            if (textsOf(rv.getChildAt(i)).contains(name)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no card for " + name + " in " + textsOf(rv));
    }

    private static List<String> names(TeacherStudentsActivity act) {
        List<String> names = new ArrayList<>();
        // Reads filteredStudents, the list after the current filter, not the views on screen.
        act.filteredStudents.forEach(s -> names.add(s.getName()));
        return names;
    }

    private static List<String> dialogTexts() {
        // Assumes a dialog has been shown; with none, getLatestDialog gives null and this throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return textsOf(dialog.getWindow().getDecorView());
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns false while no dialog exists yet, which lets waitUntil poll it, and matches any
        // shown text that contains the given text.
        return dialog != null && textsOf(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void t24_listFiltersByDashboardExtraAndChips() throws Exception {
        // The "active" extra alone selects the ongoing student; the chip checks that follow switch
        // the filter without fetching again.
        TeacherStudentsActivity act = students("active");
        assertEquals(List.of("Ani Aktif"), names(act));
        act.binding.chipGroupFilter.check(R.id.chipCompleted);
        assertEquals(List.of("Budi Lulus"), names(act));
        act.binding.chipGroupFilter.check(R.id.chipAll);
        assertEquals(List.of("Ani Aktif", "Budi Lulus"), names(act));
        // With done's placement gone, a refetch under the Completed chip leaves nothing to show,
        // so the empty-state title must name the missing graduates.
        backend.placements.remove(done.id);
        act.binding.chipGroupFilter.check(R.id.chipCompleted);
        act.binding.swipeRefresh.setRefreshing(true);
        act.fetchStudents();
        // students still holds both students until the fetch answers, so the wait is for the size
        // to drop to 1.
        assertTrue(AppRun.waitUntil(() -> act.students.size() == 1));
        assertEquals("Belum Ada Siswa Lulus", act.binding.tvEmptyTitle.getText().toString());
    }

    @Test
    public void t25_attendanceHistory() throws Exception {
        BackendStub.Attendance a = new BackendStub.Attendance();
        a.id = backend.nextId();
        a.studentId = active.id;
        a.placeId = place.id;
        a.date = LocalDate.now(BackendStub.ZONE).toString();
        // Stored with seconds; the dialog is expected to show only hours and minutes, "07:45".
        a.checkInTime = "07:45:00";
        a.status = "hadir";
        backend.attendances.put(a.id, a);
        TeacherStudentsActivity act = students(null);
        card(act, "Ani Aktif").findViewById(R.id.btnStudentAttendances).performClick();
        assertTrue(AppRun.waitUntil(() -> dialogShows("Jam Masuk: 07:45")));
        assertTrue(dialogTexts().contains("Riwayat Presensi: Ani Aktif"));
    }

    @Test
    public void t26_dailyJournals() throws Exception {
        BackendStub.Journal j = new BackendStub.Journal();
        j.id = backend.nextId();
        j.studentId = active.id;
        j.placeId = place.id;
        j.date = LocalDate.now(BackendStub.ZONE).toString();
        j.jobTitle = "Servis mesin";
        j.content = "Mengganti oli dan filter";
        j.status = "approved";
        backend.journals.put(j.id, j);
        BackendStub.Journal revise = new BackendStub.Journal();
        revise.id = backend.nextId();
        revise.studentId = active.id;
        revise.placeId = place.id;
        revise.date = LocalDate.now(BackendStub.ZONE).minusDays(1).toString();
        revise.jobTitle = "Cek rem";
        revise.status = "revision";
        // One journal is approved and one needs revision, and none is pending, so "Menunggu
        // Ulasan" must not appear while the other two labels must.
        backend.journals.put(revise.id, revise);
        TeacherStudentsActivity act = students(null);
        card(act, "Ani Aktif").findViewById(R.id.btnStudentJournals).performClick();
        assertTrue(AppRun.waitUntil(() -> dialogShows("Pekerjaan: Servis mesin")));
        assertTrue(dialogShows("Disetujui"));
        assertTrue(dialogShows("Perlu Revisi"));
        assertFalse(dialogShows("Menunggu Ulasan"));
    }

    @Test
    public void t27_monthlyJournalsAndPdfDownload() throws Exception {
        YearMonth month = YearMonth.now(BackendStub.ZONE).minusMonths(1);
        BackendStub.MonthlyJournal m = new BackendStub.MonthlyJournal();
        m.pdfUrl = backend.baseUrl() + "storage/files/journals/m.pdf";
        m.generatedAt = "2026-11-30 10:00:00";
        // The key is the student id, a slash and YearMonth's yyyy-MM text, for example id 5 gives
        // "5/yyyy-MM" for last month.
        backend.monthlyJournals.put(active.id + "/" + month, m);
        TeacherStudentsActivity act = students(null);
        card(act, "Ani Aktif").findViewById(R.id.btnStudentMonthlyJournals).performClick();
        assertTrue(AppRun.waitUntil(() -> dialogShows("Unduh Jurnal PDF")));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The button's exact text includes the emoji prefix, whereas the wait above matched it by
        // substring.
        viewWithText(root, "📥 Unduh Jurnal PDF").performClick();
        assertEquals(1, shadowOf((android.app.DownloadManager) act.getSystemService(Activity.DOWNLOAD_SERVICE)).getRequestCount());
        // The toast text starts with the file name the download is saved under.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Mengunduh Jurnal_Bulanan_"));
    }

    @Test
    public void t28_certificateDownload() throws Exception {
        TeacherStudentsActivity act = students(null);
        card(act, "Budi Lulus").findViewById(R.id.btnViewCertificate).performClick();
        android.app.DownloadManager dm = (android.app.DownloadManager) act.getSystemService(Activity.DOWNLOAD_SERVICE);
        // The download starts only after the certificate request returns, so this waits for the
        // request count instead of checking it at once.
        assertTrue(AppRun.waitUntil(() -> shadowOf(dm).getRequestCount() == 1));
        String pdf = backend.assessments.get(done.id).pdfUrl;
        // Only the part of the stored URL from storage/ onward is compared, so the check does not
        // depend on the host and prefix in the requested URI.
        assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getUri().toString().endsWith(pdf.substring(pdf.indexOf("storage/"))));
    }

    @Test
    public void t29_t30_assessAndCall() throws Exception {
        TeacherStudentsActivity act = students(null);
        View card = card(act, "Ani Aktif");
        card.findViewById(R.id.btnAssess).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call gets the dial
        // intent and not this one again.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(TeacherAssessStudentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(active.id, next.getLongExtra("student_id", 0));
        assertEquals("Ani Aktif", next.getStringExtra("student_name"));
        card.findViewById(R.id.tvStudentPhone).performClick();
        next = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:081234", next.getDataString());
    }

    // ------------------------------------------------------------ assessment

    private TeacherAssessStudentActivity assess(BackendStub.Account student) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherAssessStudentActivity.class)
                .putExtra("student_id", student.id).putExtra("student_name", student.name);
        TeacherAssessStudentActivity act = Robolectric.buildActivity(TeacherAssessStudentActivity.class, intent).setup().get();
        // Waits until loading has finished and at least one indicator row exists, so every caller
        // must seed an indicator before opening the screen.
        assertTrue(AppRun.waitUntil(() -> act.binding.progressBar.getVisibility() != View.VISIBLE
                && act.binding.layoutIndicators.getChildCount() > 0));
        return act;
    }

    /**
     * Indexes the visible EditTexts of the dialog in tree order: in the indicator dialog 0 is the
     * title and 1 the description; a missing index throws IndexOutOfBoundsException.
     */
    private static EditText field(Dialog dialog, int index) {
        List<EditText> fields = new ArrayList<>();
        collectViews(dialog.getWindow().getDecorView(), EditText.class, fields);
        return fields.get(index);
    }

    private static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The appcompat AlertDialog does not extend the platform AlertDialog, so each kind is cast
        // to its own class to reach its buttons.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((AlertDialog) dialog).getButton(which).performClick();
        }
        // Runs what the click posted to the main looper, such as dismissing the dialog or showing
        // a toast, before the caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void t31_loadsAssessmentState() throws Exception {
        indicator("Disiplin", null);
        TeacherAssessStudentActivity act = assess(active);
        assertTrue(AppRun.texts(act).contains("Siswa: Ani Aktif"));
        assertTrue(AppRun.texts(act).contains("1. Disiplin"));
        // The screen's assessmentId is expected to equal the active period's id, not an id of a
        // stored assessment.
        assertEquals(period.id, act.assessmentId.longValue());
        assertFalse(act.submitted);
        BackendStub.Indicator i = indicator("Kerja sama", null);
        // Stored as 88.0 but expected on screen as "88", so whole scores must be shown without a
        // decimal part.
        backend.assessments.get(done.id).scores.put(i.id, 88.0);
        backend.assessments.get(done.id).signerName = "Pak Dudi";
        TeacherAssessStudentActivity again = assess(done);
        // done already has an assessment in the backend, so the screen opens in submitted mode
        // with the correction button label.
        assertTrue(again.submitted);
        assertEquals("Simpan Koreksi & Regenerate Sertifikat", again.binding.btnSubmitAssessment.getText().toString());
        assertTrue(AppRun.texts(again).contains("88"));
    }

    @Test
    public void t32_addIndicatorNeedsATitle() throws Exception {
        indicator("Disiplin", null);
        TeacherAssessStudentActivity act = assess(active);
        act.binding.btnAddCustomIndicator.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressed with both fields empty, so the title check must refuse it and show the toast.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Judul indikator tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        act.binding.btnAddCustomIndicator.performClick();
        dialog = ShadowDialog.getLatestDialog();
        field(dialog, 0).setText("Kerapian");
        field(dialog, 1).setText("Rapi bekerja");
        press(DialogInterface.BUTTON_POSITIVE);
        // Numbered 2 because the seeded Disiplin row comes first.
        assertTrue(AppRun.waitUntil(() -> AppRun.texts(act).contains("2. Kerapian")));
        BackendStub.Indicator made = backend.indicators.values().stream().filter(i -> "Kerapian".equals(i.title)).findFirst().get();
        // The new indicator is tied to the student being assessed, not to the teacher.
        assertEquals(Long.valueOf(active.id), made.studentId);
        assertEquals("Rapi bekerja", made.description);
    }

    @Test
    public void t33_t34_editAndDeleteIndicator() throws Exception {
        BackendStub.Indicator own = indicator("Kerapian", teacher.id);
        TeacherAssessStudentActivity act = assess(active);
        viewWithText(act.binding.layoutIndicators, "✏️ Edit").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Kerapian", field(dialog, 0).getText().toString());
        field(dialog, 0).setText("");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Judul indikator tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        viewWithText(act.binding.layoutIndicators, "✏️ Edit").performClick();
        field(ShadowDialog.getLatestDialog(), 0).setText("Ketelitian");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppRun.waitUntil(() -> AppRun.texts(act).contains("1. Ketelitian")));
        // own is the object held in backend.indicators, so this passes only if the edit changed
        // that stored object in place.
        assertEquals("Ketelitian", own.title);
        viewWithText(act.binding.layoutIndicators, "🗑️ Hapus").performClick();
        // The delete button opens a confirmation dialog; the indicator is removed only after its
        // positive button.
        press(DialogInterface.BUTTON_POSITIVE);
        // The only indicator is gone, so no rows remain.
        assertTrue(AppRun.waitUntil(() -> act.binding.layoutIndicators.getChildCount() == 0));
        assertFalse(backend.indicators.containsKey(own.id));
        assertEquals("Indikator berhasil dihapus!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t35_submitIssuesCertificateShownToStudent() throws Exception {
        BackendStub.Indicator a = indicator("Disiplin", null);
        BackendStub.Indicator b = indicator("Kerja sama", null);
        TeacherAssessStudentActivity act = assess(active);
        List<EditText> scores = new ArrayList<>();
        collectViews(act.binding.layoutIndicators, EditText.class, scores);
        scores.get(0).setText("80");
        scores.get(1).setText("90");
        act.binding.btnSubmitAssessment.performClick();
        // The first submit has valid scores but no supervisor name, so it must stop at the name
        // field's error.
        assertNotNull(act.binding.tilDudiSupervisorName.getError());
        act.binding.etDudiSupervisorName.setText("Pak Dudi");
        scores.get(1).setText("101");
        act.binding.btnSubmitAssessment.performClick();
        // 101 is outside the allowed 1 to 100, so submitting is refused with a toast.
        assertEquals("Semua nilai harus berupa angka 1 - 100", ShadowToast.getTextOfLatestToast());
        scores.get(1).setText("90");
        act.binding.btnSubmitAssessment.performClick();
        // Either the confirmation title or its positive button text is enough to show the
        // confirmation dialog is up.
        assertTrue(dialogShows("Konfirmasi Kelulusan PKL") || dialogShows("Ya, Terbitkan Sertifikat"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppRun.waitUntil(() -> dialogShows("Nomor Sertifikat")));
        BackendStub.Assessment stored = backend.assessments.get(active.id);
        assertEquals(Double.valueOf(90), stored.scores.get(b.id));
        // The test never types a position, so this value must come from the screen or the
        // backend's default.
        assertEquals("Instruktur Industri", stored.signerPosition);
        assertEquals(period.id, stored.periodId.longValue());

        // The saved token and role switch to the student, so the certificate screen reads the same
        // backend as this student.
        AppPrefs.saveToken(token(active));
        AppPrefs.saveRole("siswa");
        Activity cert = Robolectric.buildActivity(StudentCertificateActivity.class).setup().get();
        // The certificate number is read from the placement at check time, because submitting the
        // assessment is what sets it.
        assertTrue(AppRun.waitUntil(() -> AppRun.texts(cert).stream().anyMatch(t -> t.contains(backend.placements.get(active.id).certificateNumber))));
    }
}
