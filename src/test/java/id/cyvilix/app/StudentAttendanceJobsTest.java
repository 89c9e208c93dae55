/*
 * Drives the student attendance screens (check-in, check-out and permit) under Robolectric against
 * a BackendStub that each test starts fresh. setUp seeds one student with a session token, a place
 * with a 100 m radius, a placement and a trial grant, and it grants camera and location
 * permissions. A test then sets a GPS fix with fix(), opens a screen through the dashboard with
 * fromDashboard(), and feeds camera frames with frame() or passLiveness(). It asserts on the
 * screen's fields, its toasts, and the records the backend stored. ImageCapture and FaceDetection
 * hold static test state, so setUp clears the photo and frame() sets the faces before each frame.
 */
package id.cyvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.android.material.textfield.TextInputLayout;
import id.cyvilix.app.ui.student.StudentCheckOutActivity;
import id.cyvilix.app.ui.student.StudentPermitActivity;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import org.robolectric.shadows.ShadowDialog;

import app.image.AppPrefs;
import backend.BackendStub;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import id.cyvilix.app.ui.student.StudentAttendanceActivity;
import id.cyvilix.app.ui.student.StudentMainActivity;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceJobsTest {
    /**
     * Fixes in the tests are offsets from this point. One degree of latitude is about 111 km, so
     * +0.0002 is about 22 m and +0.01 is about 1.1 km, measured against the place's 100 m radius.
     */
    private static final double PLACE_LAT = -6.2000, PLACE_LNG = 106.8000;
    /**
     * Both fields are rebuilt in setUp for every test, so no backend records carry over between
     * tests.
     */
    private BackendStub backend;
    private BackendStub.Account student;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend(0);
        student = new BackendStub.Account();
        student.id = backend.nextId();
        student.role = "siswa";
        student.name = "Siswa Uji";
        student.email = "siswa@uji.id";
        backend.accounts.put(student.email, student);
        BackendStub.Place place = new BackendStub.Place();
        place.id = backend.nextId();
        place.name = "PT Uji";
        place.latitude = PLACE_LAT;
        place.longitude = PLACE_LNG;
        place.radiusMeters = 100;
        place.uniqueCode = "UJI123";
        backend.places.put(place.id, place);
        BackendStub.Placement placement = new BackendStub.Placement();
        placement.studentId = student.id;
        placement.placeId = place.id;
        backend.placements.put(student.id, placement);
        // A non-zero trial grant lets the dashboard gate open attendance and permits.
        // permitPastTheTrialOffersTheSubscription resets it to 0, 0 after the screen is open.
        backend.grantTrial(student.id, 5, 5);
        // The same random token goes into the backend's session map and into AppPrefs. Requests
        // the app sends with the saved token therefore resolve to this student.
        String token = UUID.randomUUID().toString();
        backend.sessions.put(token, student);
        AppPrefs.saveToken(token);
        AppPrefs.saveRole("siswa");
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions up front means the screens do not stop at a runtime permission
        // request before reaching GPS and the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // The photo is static test state, so a JPEG set by an earlier test would otherwise be
        // captured here. Tests set their own photo before passLiveness.
        ImageCapture.setPhoto(null);
        // Robolectric creates the manifest's providers only on first use; on a device ML Kit's starts at launch.
        MlKitContext.initializeIfNeeded(app);
    }

    @After
    public void tearDown() {
        // Stopping the backend here lets the next test's setUp start a fresh one with empty maps.
        backend.stop();
    }

    /**
     * Sets the GPS provider's last known location, stamped with the current time. With mock true
     * the attendance screen reports "FAKE GPS TERDETEKSI" even at the place itself.
     */
    private static void fix(double lat, double lng, boolean mock) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setMock(mock);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Opens the dashboard, taps the given button once the dashboard is bound, returns the screen it opens. */
    private Activity fromDashboard(int buttonId) throws Exception {
        // The click handler acts on the loaded dashboard data, so the test waits for dashboardData
        // before clicking. The started intent is only recorded by Robolectric, so AppRun.start has
        // to launch it.
        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        assertTrue(AppRun.waitUntil(() -> main.dashboardData != null));
        main.findViewById(buttonId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return AppRun.start(next);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the camera deliver one frame showing the given faces (what the face detector reports for it). */
    private static void frame(Face... faces) throws Exception {
        // The faces are set before the frame is delivered so the detector reports them for that
        // frame. Idling the main looper runs the UI updates the frame posts, so currentStep and
        // the instruction text are current when the caller asserts. frame() with no faces is a
        // frame showing no face.
        FaceDetection.setDetectedFaces(faces);
        ProcessCameraProvider.deliverFrame();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One frame with a face at the given head yaw. */
    private static void frame(float yaw) throws Exception {
        frame(new Face(yaw, null, null));
    }

    /** Frontal, turned, frontal: the three liveness steps. */
    private static void passLiveness() throws Exception {
        // Five yaws within 3 degrees complete step 1; livenessStepsFollowHeadPoses shows a turned
        // frame resets that count of five. Next come three turned yaws (25, 30, -28), then four
        // frontal ones, which reach step 4 and trigger the capture.
        for (float yaw : new float[] {0, 2, -3, 1, 0, 25, 30, -28, 0, 1, 2, 0}) {
            frame(yaw);
        }
    }

    /** A JPEG as the camera would save it. */
    private static File photo(String name) throws Exception {
        // Writes a 64×48 gray JPEG at quality 90 into the app cache dir, overwriting any file of
        // the same name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void checkInFromDashboardThenPhotoViewer() throws Exception {
        // About 22 m north of the place, which is inside the 100 m radius.
        fix(PLACE_LAT + 0.0002, PLACE_LNG, false);
        StudentAttendanceActivity screen = (StudentAttendanceActivity) fromDashboard(R.id.btnCheckIn);
        // The location check completes only after the screen opens, so the test polls for the
        // badge before any frame is fed.
        assertTrue(AppRun.waitUntil(() -> text(screen, R.id.tvRadiusStatusBadge).contains("DALAM RADIUS")));
        // The photo has to be in place before the last liveness frame, because reaching step 4
        // leads straight to the capture and upload.
        ImageCapture.setPhoto(photo("attendance_1.jpg"));
        passLiveness();
        assertEquals(4, screen.currentStep);
        assertTrue(screen.locationReady);
        assertTrue(AppRun.waitUntil(screen::isFinishing));
        assertEquals("Presensi masuk berhasil dicatat!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The backend is fresh per test, so the first value is the only attendance this check-in
        // stored.
        BackendStub.Attendance stored = backend.attendances.values().iterator().next();
        assertEquals("hadir", stored.status);
        assertTrue(stored.faceVerified);
        assertNotNull(backend.files.values().iterator().next().bytes);

        // A new dashboard instance reloads with today's check-in. The photo view gains its click
        // listener only once that check-in's photo is bound.
        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        assertTrue(AppRun.waitUntil(() -> main.findViewById(R.id.ivCheckInPhoto).hasOnClickListeners()));
        assertTrue(text(main, R.id.tvTodayCheckIn).contains("hadir"));
        main.findViewById(R.id.ivCheckInPhoto).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.viewPagerPhotos));
    }

    @Test
    public void checkOutFromDashboard() throws Exception {
        // Seeds today's check-in so the dashboard enables the check-out button. The date uses
        // BackendStub.ZONE so the app and the backend agree on which day "today" is.
        BackendStub.Attendance in = new BackendStub.Attendance();
        in.id = backend.nextId();
        in.studentId = student.id;
        in.placeId = backend.placements.get(student.id).placeId;
        in.date = LocalDate.now(BackendStub.ZONE).toString();
        in.checkInTime = "07:00:00";
        in.status = "hadir";
        backend.attendances.put(in.id, in);
        // Shifting longitude by 0.0003 at latitude −6.2 moves about 111.3 km × cos 6.2° × 0.0003 ≈
        // 33 m, which is still inside the radius.
        fix(PLACE_LAT, PLACE_LNG + 0.0003, false);
        StudentCheckOutActivity screen = (StudentCheckOutActivity) fromDashboard(R.id.btnCheckOut);
        assertTrue(AppRun.waitUntil(() -> text(screen, R.id.tvRadiusStatusBadge).contains("DALAM RADIUS")));
        ImageCapture.setPhoto(photo("checkout_1.jpg"));
        passLiveness();
        assertTrue(screen.isLocationVerified);
        assertTrue(AppRun.waitUntil(screen::isFinishing));
        assertEquals("Presensi pulang berhasil dicatat!", ShadowToast.getTextOfLatestToast());
        // The backend updates this same seeded object, so its check-out fields can be read
        // directly.
        assertNotNull(in.checkOutTime);
        assertNotNull(in.checkOutPhotoUrl);

        StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        assertTrue(AppRun.waitUntil(() -> main.findViewById(R.id.ivCheckOutPhoto).hasOnClickListeners()));
        assertTrue(text(main, R.id.tvTodayCheckOut).startsWith("Pulang: "));
        main.findViewById(R.id.ivCheckOutPhoto).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void permitWithCameraProof() throws Exception {
        StudentPermitActivity screen = (StudentPermitActivity) fromDashboard(R.id.btnPermit);
        // The notes are checked first (at least 3 characters). Only with valid notes does the
        // missing-photo toast appear.
        screen.findViewById(R.id.btn_submit_permit).performClick();
        assertEquals("Alasan / keterangan minimal 3 karakter",
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.til_notes)).getError()));
        ((EditText) screen.findViewById(R.id.et_notes)).setText("Demam tinggi");
        screen.findViewById(R.id.btn_submit_permit).performClick();
        assertEquals("Wajib melampirkan foto bukti surat izin atau dokter.", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btn_pick_camera).performClick();
        // Copies a real JPEG to the path the screen handed to the camera, then returns RESULT_OK,
        // as a camera app would after writing that file.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Files.copy(photo("proof.jpg").toPath(), screen.cameraFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(text(screen, R.id.tv_photo_info).startsWith("Bukti Foto Terpilih ("));
        ((RadioButton) screen.findViewById(R.id.rb_sakit)).setChecked(true);
        screen.findViewById(R.id.btn_submit_permit).performClick();
        assertTrue(AppRun.waitUntil(screen::isFinishing));
        assertEquals("Pengajuan Sakit berhasil dicatat.", ShadowToast.getTextOfLatestToast());
        BackendStub.Attendance stored = backend.attendances.values().iterator().next();
        assertEquals("sakit", stored.status);
        assertEquals("Demam tinggi", stored.notes);
        // For a permit, the proof photo is stored in the check-in photo field.
        assertNotNull(stored.checkInPhotoUrl);
    }

    // A permit past the trial quota: the 402 dialog's pay button opens the subscription plans.
    @Test
    public void permitPastTheTrialOffersTheSubscription() throws Exception {
        StudentPermitActivity screen = (StudentPermitActivity) fromDashboard(R.id.btnPermit);
        // The quota is cleared after the dashboard gate has already opened the screen, so the
        // refusal comes from the server's 402 response.
        backend.grantTrial(student.id, 0, 0);
        ((EditText) screen.findViewById(R.id.et_notes)).setText("Acara keluarga");
        // Setting the file directly skips the picker, so the submit reaches the server.
        screen.selectedFile = photo("letter.jpg");
        screen.findViewById(R.id.btn_submit_permit).performClick();
        assertTrue(AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bayar Sekarang", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitUntil(screen::isFinishing));
        assertEquals(StudentSubscriptionActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The refused permit leaves no attendance behind.
        assertTrue(backend.attendances.isEmpty());
    }

    @Test
    public void livenessStepsFollowHeadPoses() throws Exception {
        // The fix is exactly at the place, at zero distance.
        fix(PLACE_LAT, PLACE_LNG, false);
        StudentAttendanceActivity screen = (StudentAttendanceActivity) fromDashboard(R.id.btnCheckIn);
        assertTrue(AppRun.waitUntil(() -> screen.withinRadius));
        for (float yaw : new float[] {0, 1, 2, 3, 20, 0, 0, 0, 0}) {
            frame(yaw);
        }
        assertEquals(1, screen.currentStep); // a turned frame restarts the five frontal ones
        frame(0);
        assertEquals(2, screen.currentStep);
        for (float yaw : new float[] {14, 0, 25, -30}) {
            frame(yaw);
        }
        assertEquals(2, screen.currentStep); // 14 degrees is neither frontal nor turned
        frame(40);
        assertEquals(3, screen.currentStep);
        // A frame with no face leaves the step unchanged and switches the instruction to the oval
        // prompt.
        frame();
        assertEquals("Posisikan wajah Anda di dalam area oval", text(screen, R.id.tvLivenessInstruction));
        for (float yaw : new float[] {0, 30, 1, 2, 0}) {
            frame(yaw);
        }
        assertEquals(4, screen.currentStep);
        assertTrue(screen.locationReady);
        assertEquals("✅ Verifikasi Berhasil! Mengambil foto presensi...", text(screen, R.id.tvLivenessInstruction));
    }

    @Test
    public void outsideRadiusAndMockLocationBlockCheckIn() throws Exception {
        fix(PLACE_LAT + 0.01, PLACE_LNG, false); // about 1.1 km away, radius 100 m
        StudentAttendanceActivity screen = (StudentAttendanceActivity) fromDashboard(R.id.btnCheckIn);
        assertTrue(AppRun.waitUntil(() -> text(screen, R.id.tvRadiusStatusBadge).equals("🔴 DI LUAR RADIUS")));
        assertTrue(screen.findViewById(R.id.tvOutsideRadiusWarning).isShown());
        // While outside the radius, frames do not start liveness; the instruction asks the student
        // to move closer.
        frame(0);
        assertEquals("Dekati lokasi DUDI untuk memulai presensi", text(screen, R.id.tvLivenessInstruction));
        // Calling capturePhoto directly is still refused by the radius check, not only by the
        // disabled button.
        screen.capturePhoto();
        assertEquals("Anda masih berada di luar radius lokasi DUDI.", ShadowToast.getTextOfLatestToast());

        // A mock fix at the place itself is still rejected. The refresh button re-reads the last
        // known location.
        fix(PLACE_LAT, PLACE_LNG, true);
        screen.findViewById(R.id.btnRefreshGps).performClick();
        assertTrue(AppRun.waitUntil(() -> text(screen, R.id.tvRadiusStatusBadge).equals("🚫 FAKE GPS TERDETEKSI")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!screen.withinRadius && !screen.findViewById(R.id.btnCaptureAttendance).isEnabled());
        assertTrue(backend.attendances.isEmpty());
    }

    @Test
    public void multipartUploadWhenPresignedUploadFails() throws Exception {
        // With presigned uploads off, the photo goes up as a multipart request. Its stored URL
        // then lies under /attendances/.
        backend.presignedUploads = false;
        fix(PLACE_LAT, PLACE_LNG, false);
        StudentAttendanceActivity screen = (StudentAttendanceActivity) fromDashboard(R.id.btnCheckIn);
        assertTrue(AppRun.waitUntil(() -> screen.withinRadius));
        ImageCapture.setPhoto(photo("attendance_2.jpg"));
        passLiveness();
        assertTrue(AppRun.waitUntil(screen::isFinishing));
        BackendStub.Attendance stored = backend.attendances.values().iterator().next();
        assertTrue(stored.faceVerified);
        assertTrue(stored.checkInPhotoUrl.contains("/attendances/"));
        assertNotNull(backend.files.values().iterator().next().bytes);
    }
}
