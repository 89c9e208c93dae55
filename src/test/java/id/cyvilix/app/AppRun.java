package id.cyvilix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.image.AppPrefs;
import backend.BackendStub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the start (StartApp) and AppStartTest: runs the backend stand-in, points the app's
 * base_url setting at it, launches the manifest's launcher activity, follows the screen it opens,
 * and reads and draws that screen.
 */
final class AppRun {
    private AppRun() {
    }

    /** Starts the stand-in (port 0 = a free port) and stores its address as the app's base_url. */
    static BackendStub startBackend(int port) throws IOException {
        BackendStub backend = new BackendStub().start(port);
        AppPrefs.prefs.edit().putString("base_url", backend.baseUrl()).commit();
        return backend;
    }

    /** Puts an account with that role and name into the stand-in's store (as its register route would). */
    static BackendStub.Account account(BackendStub backend, String role, String name) {
        BackendStub.Account a = new BackendStub.Account();
        a.id = backend.nextId();
        a.role = role;
        a.name = name;
        a.email = role + a.id + "@sekolah.example";
        a.password = "rahasia123";
        backend.accounts.put(a.email, a);
        return a;
    }

    /**
     * Places the student at the teacher's place "PT Maju Jaya" (code MJ01, radius 100 m) in an active
     * period from start to end, and signs the student in; returns the place.
     */
    static BackendStub.Place signInPlacedStudent(BackendStub backend, BackendStub.Account teacher,
            BackendStub.Account student, LocalDate start, LocalDate end) {
        BackendStub.Period period = new BackendStub.Period();
        period.id = backend.nextId();
        period.teacherId = teacher.id;
        period.name = "PKL Gelombang 1";
        period.startDate = start.toString();
        period.endDate = end.toString();
        period.durationMonths = 4;
        period.active = true;
        backend.periods.put(period.id, period);
        BackendStub.Place place = new BackendStub.Place();
        place.id = backend.nextId();
        place.teacherId = teacher.id;
        place.name = "PT Maju Jaya";
        place.uniqueCode = "MJ01";
        place.radiusMeters = 100;
        backend.places.put(place.id, place);
        BackendStub.Placement placement = new BackendStub.Placement();
        placement.studentId = student.id;
        placement.placeId = place.id;
        placement.periodId = period.id;
        backend.placements.put(student.id, placement);
        String token = UUID.randomUUID().toString();
        backend.sessions.put(token, student);
        AppPrefs.prefs.edit().putString("jwt_token", token).putString("user_name", student.name).commit();
        return place;
    }

    /** Launches the activity the manifest names as launcher; returns the screen it opens (or itself). */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next == null ? launcher : start(next);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until condition holds (what OkHttp answers on its own thread comes back here); false after 10 s. */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** The visible texts of the screen, in view-tree order; an empty field shows its hint as "[hint]". */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0) {
                texts.add(tv.getText().toString());
            } else if (view instanceof EditText && tv.getHint() != null && tv.getHint().length() > 0) {
                texts.add("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen into target/<name>.png (needs @GraphicsMode(NATIVE)). */
    static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
