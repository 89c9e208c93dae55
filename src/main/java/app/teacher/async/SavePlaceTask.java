/*
 * Holds one place-form submission until a coroutine runs it. The constructor fills the final
 * fields once, and invoke passes them with its continuation to savePlaceTask, returning that
 * call's value unchanged.
 */
package app.teacher.async;

import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The place save as the create-place click starts it (a launch block taking the form's values): runs
 * savePlaceTask (SavePlaceTask.kt) with them in the same order.
 */
public final class SavePlaceTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TeacherCreatePlaceActivity activity;
    public final String name;
    public final String address;
    public final String city;
    public final String mentorName;
    public final String mentorPhone;
    public final double latitude;
    public final double longitude;
    public final int radius;

    /**
     * Latitude and longitude share a type, so swapping those two arguments still compiles but
     * saves a different point. Radius is an int, so it only takes whole numbers.
     */
    public SavePlaceTask(TeacherCreatePlaceActivity activity, String name, String address, String city, String mentorName, String mentorPhone, double latitude, double longitude, int radius, Continuation<?> completion) {
        this.activity = activity;
        this.name = name;
        this.address = address;
        this.city = city;
        this.mentorName = mentorName;
        this.mentorPhone = mentorPhone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The suspend call's result is returned as is, so if savePlaceTask suspends, the launching
        // coroutine suspends too and later resumes through continuation.
        return SavePlaceTaskKt.savePlaceTask(activity, name, address, city, mentorName, mentorPhone, latitude, longitude, radius, continuation);
    }
}
