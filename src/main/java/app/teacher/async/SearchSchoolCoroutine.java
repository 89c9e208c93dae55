/*
 * Wraps a school search in the two-argument function shape a Java launch call accepts. Each invoke
 * builds a new SchoolSearchCoroutine from the captured values and runs it on the caller's
 * continuation.
 */
package app.teacher.async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Ref;

import id.cyvilix.app.databinding.DialogSelectSchoolBinding;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;

/**
 * The school search by NPSN in the shape the Java callers start it by
 * (launch(scope, null, new SearchSchoolCoroutine(..., null), 3)): a thin bridge to SchoolSearchCoroutine.
 */
@SuppressWarnings("rawtypes")
public final class SearchSchoolCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String query;
    /**
     * A raw Ref.ObjectRef is a shared mutable holder, so a value placed in its element field by
     * either side is seen by the other.
     */
    private final Ref.ObjectRef selectedSchool;
    private final DialogSelectSchoolBinding dialogBinding;
    private final TeacherMainActivity activity;

    public SearchSchoolCoroutine(String query, Ref.ObjectRef selectedSchool, DialogSelectSchoolBinding dialogBinding, TeacherMainActivity activity, Continuation<?> completion) {
        this.query = query;
        this.selectedSchool = selectedSchool;
        this.dialogBinding = dialogBinding;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Invoking twice starts two separate runs that share the same holder, binding and
        // activity.
        return new SchoolSearchCoroutine(query, selectedSchool, dialogBinding, activity).run(continuation);
    }
}
