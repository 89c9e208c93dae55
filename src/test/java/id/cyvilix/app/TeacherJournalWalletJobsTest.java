/*
 * Drives the teacher's journal list, the journal review screen and the wallet screen under
 * Robolectric against the BackendStub returned by AppRun.startBackend. Each test checks both
 * on-screen text and the records held in the stub's maps. Every test starts from the state seed
 * builds: a logged-in teacher, one place owned by that teacher, and one student placed there.
 * login replaces the token and role saved in AppPrefs, so screens opened after a second login run
 * as the other account. Loading is asynchronous, so tests poll activity flags or views with
 * AppRun.waitUntil, and stop shuts the backend after each test.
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
import android.view.View;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.image.AppPrefs;
import backend.BackendStub;

import id.cyvilix.app.ui.student.StudentJournalsActivity;
import id.cyvilix.app.ui.teacher.TeacherJournalReviewActivity;
import id.cyvilix.app.ui.teacher.TeacherJournalsActivity;
import id.cyvilix.app.ui.teacher.TeacherWalletActivity;

import java.time.LocalDate;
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

/** The teacher's journal list and review and the wallet against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeacherJournalWalletJobsTest {
    /**
     * The backend the test seeds and inspects, plus the three records seed creates in it; each
     * test gets fresh instances.
     */
    private BackendStub backend;
    private BackendStub.Account teacher;
    private BackendStub.Account student;
    private BackendStub.Place place;

    @Before
    public void seed() throws Exception {
        backend = AppRun.startBackend(0);
        teacher = AppRun.account(backend, "guru", "Bu Guru");
        // The teacher logs in before the student account exists, so the app's session belongs to
        // the teacher until a test calls login again.
        login(teacher);
        place = new BackendStub.Place();
        place.id = backend.nextId();
        place.teacherId = teacher.id;
        place.name = "Bengkel Maju";
        place.uniqueCode = "ABC123";
        backend.places.put(place.id, place);
        student = AppRun.account(backend, "siswa", "Ani Siswa");
        BackendStub.Placement p = new BackendStub.Placement();
        p.studentId = student.id;
        p.placeId = place.id;
        // Placements are keyed by student id, so a student holds at most one placement and putting
        // another would replace it.
        backend.placements.put(student.id, p);
    }

    @After
    public void stop() {
        backend.stop();
    }


    /**
     * Registers a random token in the backend's sessions map and saves the same token and the
     * account's role in AppPrefs. Calling it again switches the app's identity, but the old token
     * stays in the map.
     */
    private void login(BackendStub.Account a) {
        String token = UUID.randomUUID().toString();
        backend.sessions.put(token, a);
        AppPrefs.saveToken(token);
        AppPrefs.saveRole(a.role);
    }

    /**
     * Stores a journal for the seeded student and place, dated daysAgo days before today in
     * BackendStub.ZONE (LocalDate.toString gives yyyy-mm-dd). The returned object is the one put
     * in the map, so later asserts on j read the values the backend writes into it.
     */
    private BackendStub.Journal journal(String title, String status, int daysAgo) {
        BackendStub.Journal j = new BackendStub.Journal();
        j.id = backend.nextId();
        j.studentId = student.id;
        j.placeId = place.id;
        j.date = LocalDate.now(BackendStub.ZONE).minusDays(daysAgo).toString();
        j.jobTitle = title;
        j.content = "Isi jurnal " + title;
        j.status = status;
        backend.journals.put(j.id, j);
        return j;
    }

    /**
     * setup() runs the activity through create, start and resume. The wait on isLoading means the
     * first page has arrived before the caller reads journals.
     */
    private TeacherJournalsActivity journals() throws Exception {
        TeacherJournalsActivity act = Robolectric.buildActivity(TeacherJournalsActivity.class).setup().get();
        assertTrue(AppRun.waitUntil(() -> !act.isLoading));
        return act;
    }

    /**
     * The RecyclerView has no real window here, so it is measured and laid out by hand before its
     * rows are read. The tall 30000 px height leaves room to bind every loaded row.
     */
    private static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
    }

    @Test
    public void t36_listFilterAndPage() throws Exception {
        // Seeds 17 pending journals dated 1 to 17 days ago, plus one approved journal 30 days ago.
        for (int i = 0; i < 17; i++) {
            journal("Tugas " + i, "pending", i + 1);
        }
        journal("Selesai", "approved", 30);
        TeacherJournalsActivity act = journals();
        // The default list shows only the 17 pending entries: 15 on the first page and 2 on the
        // second, so pageCount is 2 and the approved journal is left out.
        assertEquals(15, act.journals.size());
        assertEquals(2, act.pageCount);
        RecyclerView rv = act.binding.rvJournals;
        // The 800 px viewport is shorter than 15 rows. Scrolling to its end makes the list fetch
        // page two, which brings the size to 15 + 2 = 17.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 800);
        rv.scrollBy(0, 100_000);
        assertTrue(AppRun.waitUntil(() -> act.journals.size() == 17));
        // Checking the approved chip reloads the list with that filter, so it holds only
        // "Selesai".
        act.binding.chipApproved.setChecked(true);
        assertTrue(AppRun.waitUntil(() -> act.journals.size() == 1 && !act.isLoading));
        layOut(act.binding.rvJournals);
        assertTrue(TeacherStudentsJobsTest.textsOf(act.binding.rvJournals).contains("Selesai"));
        // No journal has revision or rejected status, so this filter comes back empty and the
        // empty-state title names the filter.
        act.binding.chipRevision.setChecked(true);
        assertTrue(AppRun.waitUntil(() -> act.journals.isEmpty() && !act.isLoading));
        assertEquals("Tidak Ada Jurnal Revisi/Ditolak", act.binding.tvEmptyTitle.getText().toString());
    }

    @Test
    public void t37_reviewSavesThePickedStatus() throws Exception {
        BackendStub.Journal j = journal("Servis mesin", "pending", 1);
        TeacherJournalsActivity list = journals();
        layOut(list.binding.rvJournals);
        // The review button on the first row starts TeacherJournalReviewActivity. The shadow
        // records that intent, and the test launches it itself.
        list.binding.rvJournals.getChildAt(0).findViewById(R.id.btnReview).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(TeacherJournalReviewActivity.class.getName(), open.getComponent().getClassName());
        TeacherJournalReviewActivity act = (TeacherJournalReviewActivity) AppRun.start(open);
        assertTrue(AppRun.texts(act).contains("Servis mesin"));
        // Label positions 1 and 2 are saved as "revision" and "rejected", as the asserts below
        // show. setText with filter false only fills the field.
        ListAdapter labels = act.binding.actvStatus.getAdapter();
        act.binding.actvStatus.setText(labels.getItem(1).toString(), false);
        // A very short feedback text is refused: the field shows an error and nothing is saved.
        act.binding.etTeacherFeedback.setText("Abc");
        act.binding.btnSaveReview.performClick();
        assertNotNull(act.binding.tilTeacherFeedback.getError());
        act.binding.etTeacherFeedback.setText("Lengkapi foto kegiatan");
        act.binding.btnSaveReview.performClick();
        // A successful save finishes the activity, and the backend writes the status and feedback
        // into j.
        assertTrue(AppRun.waitUntil(act::isFinishing));
        assertEquals("revision", j.status);
        assertEquals("Lengkapi foto kegiatan", j.teacherFeedback);
        // The finishing activity's views still respond, so each further save sends the newly
        // picked status for the same journal.
        act.binding.actvStatus.setText(labels.getItem(2).toString(), false);
        act.binding.btnSaveReview.performClick();
        assertTrue(AppRun.waitUntil(() -> "rejected".equals(j.status)));
        act.binding.actvStatus.setText(labels.getItem(1).toString(), false);
        act.binding.btnSaveReview.performClick();
        assertTrue(AppRun.waitUntil(() -> "revision".equals(j.status)));

        // Switching the session to the student shows the revision status from the student's side
        // as "Perlu Revisi". The row layout sits inside the poll because rows exist only once
        // loading ends.
        login(student);
        Activity mine = Robolectric.buildActivity(StudentJournalsActivity.class).setup().get();
        assertTrue(AppRun.waitUntil(() -> {
            RecyclerView rv = mine.findViewById(R.id.rvJournals);
            layOut(rv);
            return TeacherStudentsJobsTest.textsOf(rv).contains("Perlu Revisi");
        }));
    }

    /**
     * The wallet has finished loading once its progress bar is no longer visible.
     */
    private TeacherWalletActivity wallet() throws Exception {
        TeacherWalletActivity act = Robolectric.buildActivity(TeacherWalletActivity.class).setup().get();
        assertTrue(AppRun.waitUntil(() -> act.binding.progressBar.getVisibility() != View.VISIBLE));
        return act;
    }

    @Test
    public void t38_t40_walletListsPayoutsAndCommissions() throws Exception {
        // A 50,000 commission minus a paid 20,000 payout gives the asserted balance of 30,000.
        backend.addCommission(teacher.id, 50_000, student.id, "ORD-77");
        BackendStub.Payout p = new BackendStub.Payout();
        p.id = backend.nextId();
        p.teacherId = teacher.id;
        p.payoutCode = "PO-9";
        p.amount = 20_000;
        p.bankName = "BCA";
        p.accountNumber = "123";
        p.accountName = "Bu Guru";
        p.status = "paid";
        backend.payouts.put(p.id, p);
        TeacherWalletActivity act = wallet();
        List<String> texts = AppRun.texts(act);
        assertEquals(30_000, act.balance);
        assertTrue(texts.toString(), texts.contains("PO-9"));
        assertTrue(texts.contains("✅ Berhasil Ditransfer"));
        assertTrue(texts.contains("Tujuan: BCA - 123 (Bu Guru)"));
        // The order code appears only in the commission history sheet, not on the main screen.
        assertFalse(texts.contains("ORD-77"));
        act.binding.btnViewCommissionHistory.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rv = sheet.findViewById(R.id.rvCommissions);
        layOut(rv);
        assertTrue(TeacherStudentsJobsTest.textsOf(rv).contains("ORD-77"));
        // The sheet's close button dismisses it.
        sheet.findViewById(R.id.btnCloseDialog).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void t39_t41_payoutSendsThePickedMethodAndChecksInput() throws Exception {
        // With a balance of 50,000, the three clicks below hit the checks in order. 10,000 is
        // below the minimum, 60,000 is more than the balance, and 30,000 passes both checks but
        // still has empty account fields.
        backend.addCommission(teacher.id, 50_000, null, null);
        TeacherWalletActivity act = wallet();
        act.binding.etAmount.setText("10000");
        act.binding.btnSubmitPayout.performClick();
        assertEquals("Minimal penarikan saldo adalah Rp 20.000", ShadowToast.getTextOfLatestToast());
        act.binding.etAmount.setText("60000");
        act.binding.btnSubmitPayout.performClick();
        assertEquals("Saldo komisi Anda tidak mencukupi", ShadowToast.getTextOfLatestToast());
        act.binding.etAmount.setText("30000");
        act.binding.btnSubmitPayout.performClick();
        assertEquals("Lengkapi data rekening / akun tujuan", ShadowToast.getTextOfLatestToast());

        // setText with filter false does not fire the item click, so the listener is called by
        // hand with position 1. This switches the method to e-wallet and updates the fee note.
        String ewallet = act.binding.actvMethod.getAdapter().getItem(1).toString();
        act.binding.actvMethod.setText(ewallet, false);
        act.binding.actvMethod.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("Bebas biaya admin (Rp 0) untuk penarikan ke akun E-Wallet.", act.binding.tvAdminFeeNote.getText().toString());
        act.binding.etBankName.setText("GoPay");
        act.binding.etAccountNumber.setText("0812");
        act.binding.etAccountHolder.setText("Bu Guru");
        act.binding.btnSubmitPayout.performClick();
        // A dialog appears after the payout request succeeds.
        assertTrue(AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // No payout was seeded in this test, so the only one in the map is the request just sent.
        BackendStub.Payout sent = backend.payouts.values().iterator().next();
        assertEquals("ewallet", sent.destinationType);
        assertEquals(30_000, sent.amount);
        assertEquals("GoPay", sent.bankName);
        assertEquals("0812", sent.accountNumber);
        assertEquals("Bu Guru", sent.accountName);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitUntil(act::isFinishing));
    }
}
