package app.teacher.async;

import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The add-indicator job in the launch shape DialogClickListener2 starts it in (the last constructor
 * argument is the compiled continuation, unused): it runs IndicatorCreator.create.
 */
public final class AddIndicatorTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String title;
    private final String description;
    private final TeacherAssessStudentActivity activity;

    public AddIndicatorTask(String title, String description, TeacherAssessStudentActivity activity, Continuation<?> continuation) {
        this.title = title;
        this.description = description;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new IndicatorCreator(title, description, activity).create(continuation);
    }
}
