/*
 * A two-argument Kotlin lambda serving two teacher screens, chosen by action_type. Type 0 takes
 * two numbers and passes them to a PlaceLocationRunnable on the TeacherCreatePlaceActivity's UI
 * thread. Any other type takes a student and a place, then asks the teacher on
 * TeacherPlacesActivity to confirm moving that student out of the place. Confirming runs
 * DialogActionListener action 4 for the student. Both paths return Unit.
 */
package app.teacher.async;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import id.cyvilix.app.data.model.StudentProfileData;
import id.cyvilix.app.data.model.TeacherPlaceDetailData;
import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;
import id.cyvilix.app.ui.teacher.TeacherPlacesActivity;
import kotlin.jvm.internal.Lambda;

public final class TeacherPlaceActions extends Lambda implements Function2 {
    public final int action_type;
    public final AppCompatActivity host;

    public TeacherPlaceActions(AppCompatActivity compatActivity, int actionType) {
        // Arity 2 matches Function2, so Kotlin callers see a two-parameter lambda.
        super(2);
        this.action_type = actionType;
        this.host = compatActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        AppCompatActivity dialog = this.host;
        switch (this.action_type) {
            case 0:
                // Arguments arrive as any Number (Double, Integer and so on) and are converted
                // with doubleValue before use.
                double doubleValue = ((Number) obj).doubleValue();
                double doubleValue2 = ((Number) obj2).doubleValue();
                TeacherCreatePlaceActivity teacherCreatePlaceActivity = (TeacherCreatePlaceActivity) dialog;
                // runOnUiThread runs the runnable at once when already on the UI thread and posts
                // it otherwise, so invoke may be called from any thread.
                teacherCreatePlaceActivity.runOnUiThread(new PlaceLocationRunnable(teacherCreatePlaceActivity, doubleValue, doubleValue2));
                return unit;
            default:
                StudentProfileData student = (StudentProfileData) obj;
                TeacherPlaceDetailData place = (TeacherPlaceDetailData) obj2;
                Intrinsics.checkNotNullParameter(student, "student");
                Intrinsics.checkNotNullParameter(place, "place");
                int initialValue = TeacherPlacesActivity.INITIAL_VALUE;
                TeacherPlacesActivity teacherPlacesActivity = (TeacherPlacesActivity) dialog;
                teacherPlacesActivity.getClass();
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(teacherPlacesActivity);
                alertDialogBuilder.setTitle("Pindahkan Siswa PKL?");
                // The names of the student and the place are quoted in the message, and the text
                // explains that the student is removed and can choose or enter a new place code.
                alertDialogBuilder.setMessage("Apakah Anda yakin ingin memindahkan siswa \"" + student.getName() + "\" dari \"" + place.getName() + "\"?\n\nSiswa akan dikeluarkan dari tempat PKL ini dan dapat memilih atau memasukkan kode tempat PKL baru dari awal.");
                // Only the student is passed to the confirm action, not the place. A null listener
                // on "Batal" just dismisses the dialog.
                alertDialogBuilder.setPositiveButton("Ya, Pindahkan", new DialogActionListener(teacherPlacesActivity, 4, student));
                alertDialogBuilder.setNegativeButton("Batal", null);
                alertDialogBuilder.show();
                return unit;
        }
    }
}
