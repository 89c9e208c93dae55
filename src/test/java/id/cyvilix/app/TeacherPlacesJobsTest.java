/*
 * Drives the teacher's places list, the place create and edit screen, and the periods screen under
 * Robolectric against a BackendStub. Tests check visible texts, dialogs, toasts, started intents
 * and the records in the stub's maps. setUp signs the teacher in through
 * TeacherDashboardJobsTest.signIn and clears CyvilixApp.pendingRefresh, so the period tests can
 * show that a save sets it. The helpers place, student and period write straight into the backend
 * maps before a screen opens. Asynchronous loads are awaited with waitFor, and work posted by
 * clicks runs through idle. texts and withText walk the view tree to read rows or find a button by
 * its label.
 */
package id.cyvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.image.AppPrefs;
import app.teacher.async.MapJsBridge;
import backend.BackendStub;
import com.google.android.material.textfield.TextInputLayout;
import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;
import id.cyvilix.app.ui.teacher.TeacherPlacesActivity;

import java.util.ArrayList;
import java.util.List;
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

/** The teacher's places and periods jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeacherPlacesJobsTest {
    /**
     * The backend is fresh for each test; teacher is the account signed in by setUp and is used as
     * the owner of every seeded place and period.
     */
    private BackendStub backend;
    private BackendStub.Account teacher;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend(0);
        teacher = TeacherDashboardJobsTest.signIn(backend, "Bu Sari");
        // pendingRefresh is static and so outlives a test. Clearing it lets addsAPeriod and
        // activatesAPeriod prove their screen set it.
        CyvilixApp.pendingRefresh = false;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Wraps AppRun.waitUntil in an assert, so a condition that never comes true fails the test
     * instead of passing silently.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue(AppRun.waitUntil(condition));
    }

    /**
     * Runs every task queued on the main looper, such as work posted by a dialog button or a
     * bridge call, before the next assert.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Compares against the latest toast only, so an earlier toast with the same text does not
     * count. With no toast at all it returns false.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The visible texts under root, in view-tree order. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * Depth-first and pre-order. A view that is not VISIBLE is skipped together with all its
     * children, and TextViews with empty text add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The view under root showing exactly this text. */
    private static View withText(View root, String text) {
        // Unlike collect, this ignores visibility. It returns the first match depth-first, or null
        // when no view shows the text, in which case the caller's performClick throws.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The cast holds only while the latest dialog is an androidx AlertDialog; callers use it right
     * after opening such a dialog.
     */
    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads a dialog through its window's decor view, which holds the title, message and buttons.
     */
    private static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /**
     * Every seeded place has the same join code, mentor, coordinates and 80 m radius. The list,
     * copy and edit tests assert these values as shown, for example -7.97 as "-7.970000".
     */
    private BackendStub.Place place(String name) {
        BackendStub.Place p = new BackendStub.Place();
        p.id = backend.nextId();
        p.teacherId = teacher.id;
        p.name = name;
        p.address = "Jl. Ijen 5";
        p.city = "Malang";
        p.mentorName = "Pak Budi";
        p.mentorPhone = "0811";
        p.latitude = -7.97;
        p.longitude = 112.62;
        p.radiusMeters = 80;
        p.uniqueCode = "AB12CD";
        backend.places.put(p.id, p);
        return p;
    }

    /**
     * Accounts are keyed by email, so building it from the fresh id keeps each student distinct.
     */
    private BackendStub.Account student(BackendStub.Place place, String name, boolean graduated) {
        BackendStub.Account s = new BackendStub.Account();
        s.id = backend.nextId();
        s.role = "siswa";
        s.name = name;
        s.email = "siswa" + s.id + "@sekolah.example";
        s.nis = "77" + s.id;
        backend.accounts.put(s.email, s);
        BackendStub.Placement placement = new BackendStub.Placement();
        placement.studentId = s.id;
        placement.placeId = place.id;
        // A graduated student gets a completed placement and an assessment whose pdfUrl sits under
        // the backend's base URL; downloadsTheCertificateFromARow expects exactly that URL. Other
        // students keep the placement's default status and count as active.
        if (graduated) {
            placement.pklStatus = "completed";
            placement.certificateGenerated = true;
            BackendStub.Assessment a = new BackendStub.Assessment();
            a.studentId = s.id;
            a.pdfUrl = backend.baseUrl() + "storage/files/certificates/" + s.id + ".pdf";
            backend.assessments.put(s.id, a);
        }
        backend.placements.put(s.id, placement);
        return s;
    }

    /**
     * Every seeded period runs from 2026-07-01 to 2026-12-31 with a duration of 6 months, which
     * the list shows as "⏱️ Durasi: 6 Bulan".
     */
    private BackendStub.Period period(String name, boolean active) {
        BackendStub.Period p = new BackendStub.Period();
        p.id = backend.nextId();
        p.teacherId = teacher.id;
        p.name = name;
        p.startDate = "2026-07-01";
        p.endDate = "2026-12-31";
        p.durationMonths = 6;
        p.active = active;
        backend.periods.put(p.id, p);
        return p;
    }

    /** Opens the places list and waits for its first row. */
    private View placeRow(TeacherPlacesActivity[] out) throws Exception {
        TeacherPlacesActivity activity = Robolectric.buildActivity(TeacherPlacesActivity.class).setup().get();
        out[0] = activity;
        waitFor(() -> activity.binding.rvPlaces.getChildCount() > 0);
        return activity.binding.rvPlaces.getChildAt(0);
    }

    @Test
    public void listsPlaces() throws Exception {
        BackendStub.Place p = place("PT Maju Jaya");
        student(p, "Ani", false);
        TeacherPlacesActivity[] activity = new TeacherPlacesActivity[1];
        List<String> row = texts(placeRow(activity));
        assertTrue(row.toString(), row.contains("PT Maju Jaya"));
        assertTrue(row.toString(), row.contains("AB12CD"));
        // One non-graduated student gives an active count of 1 and a graduated count of 0.
        assertTrue(row.toString(), row.contains("🟢 Siswa Aktif (1)"));
        assertTrue(row.toString(), row.contains("🎓 Siswa Lulus (0)"));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.contains("Pak Budi (0811)")));
    }

    @Test
    public void createPlaceNeedsASchoolAndAPeriod() throws Exception {
        TeacherPlacesActivity activity = Robolectric.buildActivity(TeacherPlacesActivity.class).setup().get();
        // With no places the empty layout is shown, and no school id in AppPrefs blocks creation
        // with an alert.
        waitFor(() -> activity.binding.layoutEmpty.getVisibility() == View.VISIBLE);
        activity.binding.btnEmptyCreatePlace.performClick();
        assertTrue(texts(latestAlert()).contains("Sekolah Belum Ditetapkan"));
        latestAlert().dismiss();

        // A school id alone is not enough: without has_periods the second alert appears, and its
        // positive button starts TeacherPeriodsActivity.
        AppPrefs.prefs.edit().putLong("user_school_id", 5).commit();
        activity.binding.btnCreatePlaceTop.performClick();
        assertTrue(texts(latestAlert()).contains("Periode PKL Belum Dibuat"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(TeacherPeriodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With both prefs set, the top button starts the create screen with no place_id extra.
        AppPrefs.prefs.edit().putBoolean("has_periods", true).commit();
        activity.binding.btnCreatePlaceTop.performClick();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherCreatePlaceActivity.class.getName(), create.getComponent().getClassName());
        assertFalse(create.hasExtra("place_id"));
    }

    private TeacherCreatePlaceActivity createPlace(Intent intent) {
        return Robolectric.buildActivity(TeacherCreatePlaceActivity.class, intent).setup().get();
    }

    @Test
    public void createsAPlaceOnTheMap() throws Exception {
        // The school is recorded both on the backend account and in AppPrefs, and an active period
        // exists, so neither creation guard stops the save.
        BackendStub.School school = TeacherDashboardJobsTest.school(backend, "SMK Negeri 1 Malang", "20533000");
        teacher.schoolId = school.id;
        AppPrefs.prefs.edit().putLong("user_school_id", school.id).commit();
        period("PKL 2026", true);
        TeacherCreatePlaceActivity activity = createPlace(new Intent());
        // The map page is loaded as inline data. The asserted strings show that Leaflet's script
        // and styles are embedded in the page.
        String page = shadowOf(activity.binding.wvOsmMap).getLastLoadDataWithBaseURL().data;
        assertTrue("Leaflet inlined", page.contains("Leaflet 1.9.4") && page.contains(".leaflet-container"));

        // The page's part: a tap on the map reports the point through the bridge.
        MapJsBridge bridge = (MapJsBridge) shadowOf(activity.binding.wvOsmMap).getJavascriptInterface("AndroidBridge");
        // The bridge hands its work to the main thread, hence idle. -7.95 fills the latitude field
        // with six decimals ("-7.950000") and the badge with five ("-7.95000").
        bridge.onLocationSelected(-7.95, 112.61);
        idle();
        assertEquals("-7.950000", activity.binding.etLatitude.getText().toString());
        assertEquals("📍 -7.95000, 112.61000", activity.binding.tvCoordinateBadge.getText().toString());

        // Coordinates alone are not enough: name, address and city are also required.
        activity.binding.btnSavePlace.performClick();
        assertTrue(toast("Nama DUDI, Alamat, Kabupaten/Kota, dan Titik Koordinat wajib diisi"));
        activity.binding.etPlaceName.setText("CV Sinar");
        activity.binding.etAddress.setText("Jl. Soekarno Hatta 12");
        activity.binding.etCity.setText("Malang");
        activity.binding.etRadius.setText("120");
        // A comma decimal such as "-7,95" is rejected as an invalid coordinate, while the dot form
        // passes.
        activity.binding.etLatitude.setText("-7,95");
        activity.binding.btnSavePlace.performClick();
        assertTrue(toast("Titik Koordinat tidak valid"));
        activity.binding.etLatitude.setText("-7.950000");
        activity.binding.btnSavePlace.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(latestAlert()).contains("Tempat DUDI Berhasil Dibuat!"));
        // Nothing was seeded in the places map, so its only entry is the place just created. Its
        // join code is generated by the backend and repeated in the success dialog.
        BackendStub.Place saved = backend.places.values().iterator().next();
        assertEquals("CV Sinar", saved.name);
        assertEquals(-7.95, saved.latitude, 1e-9);
        assertEquals(120, saved.radiusMeters);
        assertTrue(texts(latestAlert()).stream().anyMatch(t -> t.contains(saved.uniqueCode)));
        // The dialog's positive button sets RESULT_OK and finishes the screen.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createPlaceChecksTheSchoolAndReadsTheGps() throws Exception {
        // No school id is in AppPrefs in this test, so the save is stopped with the school toast.
        TeacherCreatePlaceActivity activity = createPlace(new Intent());
        activity.binding.etPlaceName.setText("CV Sinar");
        activity.binding.etAddress.setText("Jl. Soekarno Hatta 12");
        activity.binding.etCity.setText("Malang");
        activity.binding.btnSavePlace.performClick();
        assertTrue(toast("Anda belum memilih sekolah. Silakan atur sekolah asal terlebih dahulu di Dashboard."));

        // With fine location granted and a last-known GPS fix set, the button copies the fix into
        // the fields rounded to six decimals: -7.9123456 becomes "-7.912346" and 112.6345678
        // becomes "112.634568".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-7.9123456);
        here.setLongitude(112.6345678);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        activity.binding.btnGetCurrentLocation.performClick();
        waitFor(() -> toast("Koordinat GPS berhasil diperoleh & peta disinkronkan!"));
        assertEquals("-7.912346", activity.binding.etLatitude.getText().toString());
        assertEquals("112.634568", activity.binding.etLongitude.getText().toString());
    }

    @Test
    public void editsAPlaceFromItsRow() throws Exception {
        BackendStub.Place p = place("PT Maju Jaya");
        TeacherPlacesActivity[] places = new TeacherPlacesActivity[1];
        placeRow(places).findViewById(R.id.btnEditPlace).performClick();
        // The intent started by the row's edit button opens the screen in edit mode, prefilled
        // from the stored place.
        TeacherCreatePlaceActivity activity = createPlace(shadowOf(places[0]).getNextStartedActivity());
        assertEquals("Edit Tempat DUDI", activity.binding.tvTitle.getText().toString());
        assertEquals("PT Maju Jaya", activity.binding.etPlaceName.getText().toString());
        assertEquals("-7.970000", activity.binding.etLatitude.getText().toString());
        assertEquals("80", activity.binding.etRadius.getText().toString());
        AppPrefs.prefs.edit().putString("user_school_name", "SMK Negeri 1 Malang").commit();
        activity.binding.etPlaceName.setText("PT Maju Bersama");
        activity.binding.btnSavePlace.performClick();
        waitFor(() -> toast("Tempat DUDI berhasil diperbarui!"));
        // p is the object held in the backend map, so the rename shows up on it directly.
        assertEquals("PT Maju Bersama", p.name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copiesTheJoinCode() throws Exception {
        place("PT Maju Jaya");
        TeacherPlacesActivity[] activity = new TeacherPlacesActivity[1];
        placeRow(activity).findViewById(R.id.btnCopyCode).performClick();
        // The copy button puts the code into the clipboard's primary clip and confirms it with a
        // toast.
        ClipboardManager clipboard = (ClipboardManager) activity[0].getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toast("Kode AB12CD disalin ke clipboard!"));
    }

    @Test
    public void showsActiveAndGraduatedStudents() throws Exception {
        BackendStub.Place p = place("PT Maju Jaya");
        student(p, "Ani", false);
        student(p, "Budi", true);
        TeacherPlacesActivity[] activity = new TeacherPlacesActivity[1];
        // Each toggle expands one list inside the row; idle lets the row rebind. The active list
        // shows Ani with a move button, and the completed list shows Budi with a PDF button, each
        // without the other student.
        placeRow(activity).findViewById(R.id.btnToggleActive).performClick();
        idle();
        List<String> row = texts(activity[0].binding.rvPlaces.getChildAt(0));
        assertTrue(row.toString(), row.contains("Daftar Siswa Aktif (1):") && row.contains("Ani") && row.contains("🔄 Pindah"));
        assertFalse(row.contains("Budi"));
        activity[0].binding.rvPlaces.getChildAt(0).findViewById(R.id.btnToggleCompleted).performClick();
        idle();
        row = texts(activity[0].binding.rvPlaces.getChildAt(0));
        assertTrue(row.toString(), row.contains("Daftar Siswa Lulus (1):") && row.contains("Budi") && row.contains("📄 PDF"));
        assertFalse(row.contains("Ani"));
    }

    /** Opens the places list with one toggle pressed; returns the activity. */
    private TeacherPlacesActivity withStudents(int toggle) throws Exception {
        TeacherPlacesActivity[] activity = new TeacherPlacesActivity[1];
        placeRow(activity).findViewById(toggle).performClick();
        idle();
        return activity[0];
    }

    @Test
    public void movesAStudentOut() throws Exception {
        BackendStub.Place p = place("PT Maju Jaya");
        BackendStub.Account ani = student(p, "Ani", false);
        TeacherPlacesActivity activity = withStudents(R.id.btnToggleActive);
        // Confirming the move deletes the student's placement from the backend. The list then
        // reloads and the active count drops to 0.
        withText(activity.binding.rvPlaces, "🔄 Pindah").performClick();
        assertTrue(texts(latestAlert()).contains("Pindahkan Siswa PKL?"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> toast("Siswa berhasil dikeluarkan dan siap pindah tempat PKL"));
        assertFalse(backend.placements.containsKey(ani.id));
        waitFor(() -> texts(activity.binding.rvPlaces).contains("🟢 Siswa Aktif (0)"));
    }

    @Test
    public void opensTheAssessmentFromARow() throws Exception {
        BackendStub.Place p = place("PT Maju Jaya");
        BackendStub.Account ani = student(p, "Ani", false);
        TeacherPlacesActivity activity = withStudents(R.id.btnToggleActive);
        withText(activity.binding.rvPlaces, "⭐ Nilai").performClick();
        Intent assess = shadowOf(activity).getNextStartedActivity();
        // The class is matched by suffix only. The extras carry the student's id and name.
        assertTrue(assess.getComponent().getClassName().endsWith(".TeacherAssessStudentActivity"));
        assertEquals(ani.id, assess.getLongExtra("student_id", -1));
        assertEquals("Ani", assess.getStringExtra("student_name"));
    }

    @Test
    public void downloadsTheCertificateFromARow() throws Exception {
        BackendStub.Place p = place("PT Maju Jaya");
        BackendStub.Account budi = student(p, "Budi Santoso", true);
        TeacherPlacesActivity activity = withStudents(R.id.btnToggleCompleted);
        withText(activity.binding.rvPlaces, "📄 PDF").performClick();
        // Spaces in the student name become underscores in the file name: "Budi Santoso" gives
        // "Sertifikat_PKL_Budi_Santoso.pdf".
        waitFor(() -> toast("Mengunduh Sertifikat_PKL_Budi_Santoso.pdf..."));
        android.app.DownloadManager manager = (android.app.DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // The single request is read at index 0, or at index 1 if index 0 is null. Its URI must
        // equal the stored pdfUrl.
        android.app.DownloadManager.Request request = shadowOf(manager).getRequest(0) != null ? shadowOf(manager).getRequest(0) : shadowOf(manager).getRequest(1);
        assertEquals(backend.assessments.get(budi.id).pdfUrl, shadowOf(request).getUri().toString());
    }

    /**
     * The periods screen has finished loading once its progress bar is no longer visible.
     */
    private TeacherPeriodsActivity periods() throws Exception {
        TeacherPeriodsActivity activity = Robolectric.buildActivity(TeacherPeriodsActivity.class).setup().get();
        waitFor(() -> activity.binding.progressBar.getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void listsPeriods() throws Exception {
        // The empty state is checked before any period exists. A second screen is opened after
        // seeding because the first one has already loaded.
        TeacherPeriodsActivity empty = periods();
        assertEquals(View.VISIBLE, empty.binding.tvEmptyState.getVisibility());
        period("PKL Ganjil", true);
        period("PKL Genap", false);
        TeacherPeriodsActivity activity = periods();
        waitFor(() -> activity.binding.rvPeriods.getChildCount() == 2);
        List<String> first = texts(activity.binding.rvPeriods.getChildAt(0));
        List<String> second = texts(activity.binding.rvPeriods.getChildAt(1));
        assertTrue(first.toString(), first.contains("PKL Ganjil") && first.contains("AKTIF") && first.contains("⏱️ Durasi: 6 Bulan"));
        assertTrue(second.toString(), second.contains("PKL Genap") && second.contains("TIDAK AKTIF"));
        // The already active period has no activate button.
        assertEquals(View.GONE, activity.binding.rvPeriods.getChildAt(0).findViewById(R.id.btnActivatePeriod).getVisibility());
    }

    /** Picks a date in the picker the date field opens. */
    private static void pick(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void addsAPeriodWithItsChecks() throws Exception {
        TeacherPeriodsActivity activity = periods();
        activity.binding.btnAddPeriod.performClick();
        idle();
        AlertDialog dialog = latestAlert();
        // The same save button is reused because a failed check keeps the dialog open. Errors
        // appear one per click, in the order name, start date, end date.
        View save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        save.performClick();
        idle();
        assertEquals("Nama periode wajib diisi", ((TextInputLayout) dialog.findViewById(R.id.tilPeriodName)).getError().toString());
        ((EditText) dialog.findViewById(R.id.etPeriodName)).setText("PKL 2027");
        save.performClick();
        idle();
        assertEquals("Wajib diisi", ((TextInputLayout) dialog.findViewById(R.id.tilStartDate)).getError().toString());
        pick(dialog.findViewById(R.id.etStartDate), 2027, 0, 4);
        save.performClick();
        idle();
        assertEquals("Wajib diisi", ((TextInputLayout) dialog.findViewById(R.id.tilEndDate)).getError().toString());
        pick(dialog.findViewById(R.id.etEndDate), 2027, 5, 30);
        assertEquals("2027-06-30", ((EditText) dialog.findViewById(R.id.etEndDate)).getText().toString());
        // One click on the box leaves the saved period active, so the box starts unchecked.
        dialog.findViewById(R.id.cbIsActive).performClick();
        save.performClick();
        idle();
        waitFor(() -> toast("Periode berhasil ditambahkan"));
        // The periods map was empty, so its only entry is the new period.
        BackendStub.Period saved = backend.periods.values().iterator().next();
        assertEquals("2027-01-04", saved.startDate);
        assertEquals("2027-06-30", saved.endDate);
        assertTrue(saved.active);
        assertTrue("the dashboard reloads on return", CyvilixApp.pendingRefresh);
        assertFalse(dialog.isShowing());
        waitFor(() -> activity.binding.rvPeriods.getChildCount() == 1);
    }

    @Test
    public void editsAPeriod() throws Exception {
        BackendStub.Period p = period("PKL Ganjil", false);
        TeacherPeriodsActivity activity = periods();
        waitFor(() -> activity.binding.rvPeriods.getChildCount() == 1);
        activity.binding.rvPeriods.getChildAt(0).findViewById(R.id.btnEditPeriod).performClick();
        idle();
        AlertDialog dialog = latestAlert();
        // The edit dialog is prefilled from the stored period.
        assertEquals("2026-07-01", ((EditText) dialog.findViewById(R.id.etStartDate)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etPeriodName)).setText("PKL Ganjil 2026");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> toast("Periode berhasil diperbarui"));
        assertEquals("PKL Ganjil 2026", p.name);
        waitFor(() -> texts(activity.binding.rvPeriods).contains("PKL Ganjil 2026"));
    }

    @Test
    public void activatesAPeriod() throws Exception {
        // Activating the second period deactivates the first, as the asserts on both objects show.
        // After the reload, the second row's activate button is hidden too.
        BackendStub.Period old = period("PKL Ganjil", true);
        BackendStub.Period next = period("PKL Genap", false);
        TeacherPeriodsActivity activity = periods();
        waitFor(() -> activity.binding.rvPeriods.getChildCount() == 2);
        activity.binding.rvPeriods.getChildAt(1).findViewById(R.id.btnActivatePeriod).performClick();
        assertTrue(texts(latestAlert()).contains("Aktifkan Periode"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> toast("Periode PKL aktif berhasil diperbarui"));
        assertTrue(next.active);
        assertFalse(old.active);
        assertTrue("the dashboard reloads on return", CyvilixApp.pendingRefresh);
        waitFor(() -> activity.binding.rvPeriods.getChildCount() == 2
                && activity.binding.rvPeriods.getChildAt(1).findViewById(R.id.btnActivatePeriod).getVisibility() == View.GONE);
    }
}
