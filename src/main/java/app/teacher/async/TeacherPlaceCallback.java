/*
 * Turns a tapped list item into an action, with the mode chosen once at construction. invoke
 * receives the item as an Object and casts it to the type its mode expects. It then either opens
 * another screen with extras read from the item, or shows the progress bar and launches the
 * certificate download.
 */
package app.teacher.async;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import id.cyvilix.app.data.model.StudentProfileData;
import id.cyvilix.app.data.model.TeacherPlaceDetailData;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;
import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;
import id.cyvilix.app.ui.teacher.TeacherPlacesActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Row callbacks of the places list: mode 0 opens a place in the edit form (the extras
 * TeacherCreatePlaceActivity reads), mode 1 opens the assessment of a student, mode 2 downloads a
 * student's certificate.
 */
public final class TeacherPlaceCallback extends Lambda implements Function1 {
    public final TeacherPlacesActivity activity;
    /**
     * Only 0 and 1 have their own branch; any other value, such as 2 or -1, runs the download.
     */
    public final int mode;

    public TeacherPlaceCallback(TeacherPlacesActivity activity, int mode) {
        // The 1 passed up is the arity that Kotlin's Lambda base records, matching Function1.
        super(1);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        TeacherPlacesActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // A mode paired with an item of another type fails here with a ClassCastException.
                TeacherPlaceDetailData place = (TeacherPlaceDetailData) obj;
                Intent intent = new Intent(activity, TeacherCreatePlaceActivity.class);
                // The key strings are the contract with the receiving screen, so renaming one on
                // only one side leaves that value unread.
                intent.putExtra("place_id", place.getId());
                intent.putExtra("name", place.getName());
                intent.putExtra("address", place.getAddress());
                intent.putExtra("city", place.getCity());
                intent.putExtra("mentor_name", place.getMentorName());
                intent.putExtra("mentor_phone", place.getMentorPhone());
                intent.putExtra("latitude", place.getLatitude());
                intent.putExtra("longitude", place.getLongitude());
                intent.putExtra("radius_meters", place.getRadiusMeters());
                activity.startActivity(intent);
                break;
            }
            case 1: {
                StudentProfileData student = (StudentProfileData) obj;
                Intent intent = new Intent(activity, TeacherAssessStudentActivity.class);
                intent.putExtra("student_id", student.getId());
                String name = student.getName();
                // A null name is sent as "Siswa"; an empty one passes through unchanged.
                intent.putExtra("student_name", name != null ? name : "Siswa");
                activity.startActivity(intent);
                break;
            }
            default: {
                StudentProfileData student = (StudentProfileData) obj;
                // 0 is View.VISIBLE, set before the launch so the bar is showing while the
                // download runs.
                activity.binding.progressBar.setVisibility(0);
                // The lifecycle scope cancels this job when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DownloadCertificateKt.downloadCertificate(student, activity, cont));
                break;
            }
        }
        // Every branch ends here, so the callback's result is always Unit.
        return Unit.INSTANCE;
    }
}
