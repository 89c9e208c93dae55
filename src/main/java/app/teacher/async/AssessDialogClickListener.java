/*
 * Handles the positive button of two dialogs on the teacher's student-assessment screen and starts
 * the matching background work in the activity's lifecycle scope. The constructor used fixes the
 * mode. The string-and-list constructor gives mode 0, which carries the signer name, the signer
 * position and the score list built by AssessStudentClickListener. The EditText constructor gives
 * mode 1, which carries the title and description fields and the indicator being edited. Both
 * paths show the activity's progress bar and launch a coroutine through one of the two nested
 * Function2 wrappers, each of which passes its captured values to the same-named class in this
 * package.
 */
package app.teacher.async;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import id.cyvilix.app.data.model.AssessmentIndicatorData;
import id.cyvilix.app.databinding.ActivityTeacherAssessStudentBinding;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AssessDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * These are untyped slots whose contents depend on the mode. In mode 0, first and second are
     * the signer name and position strings and third is the ArrayList of scores. In mode 1, first
     * and second are the title and description EditTexts and third is the AssessmentIndicatorData.
     * onClick casts them back by mode, so a slot holding the wrong type would throw
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final TeacherAssessStudentActivity activity;
    public final Object third;

    /**
     * Builds a mode 1 listener. The two fields are only stored here; their text is read when the
     * button is pressed, so later edits before the tap are included.
     */
    public AssessDialogClickListener(EditText first, EditText second, TeacherAssessStudentActivity activity, AssessmentIndicatorData third) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.activity = activity;
        this.third = third;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i5) {
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        TeacherAssessStudentActivity activity = this.activity;
        // mode 0 submits the scores, mode 1 updates an indicator
        switch (this.mode) {
            case 0: {
                int stable = TeacherAssessStudentActivity.$stable;
                // Each captured value is null-checked and throws before any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str = (String) obj3;
                Intrinsics.checkNotNullParameter(str, "$dudiSignerName");
                String str2 = (String) obj2;
                Intrinsics.checkNotNullParameter(str2, "$dudiSignerPosition");
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "$scoresList");
                ActivityTeacherAssessStudentBinding activityTeacherAssessStudentBinding = activity.binding;
                // binding is a late-initialised property. Reading it before the activity sets it
                // throws UninitializedPropertyAccessException rather than yielding null, which is
                // what each else branch does.
                if (activityTeacherAssessStudentBinding != null) {
                    activityTeacherAssessStudentBinding.progressBar.setVisibility(0);
                    ActivityTeacherAssessStudentBinding activityTeacherAssessStudentBinding2 = activity.binding;
                    if (activityTeacherAssessStudentBinding2 != null) {
                        // Disabling the submit button before launching keeps a second tap from
                        // starting another submission while this one runs. Nothing in this
                        // listener turns the button back on or hides the progress bar again.
                        activityTeacherAssessStudentBinding2.btnSubmitAssessment.setEnabled(false);
                        // EmptyCoroutineContext adds nothing, so the coroutine runs in
                        // lifecycleScope's own main-thread context and is cancelled when the
                        // activity is destroyed. The cast to ArrayList cannot fail for listeners
                        // built by the mode 0 constructor, which only accepts an ArrayList.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AssessStudentCoroutine(str, str2, activity, (ArrayList) list, null));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                int stable = TeacherAssessStudentActivity.$stable;
                EditText editText = (EditText) obj3;
                Intrinsics.checkNotNullParameter(editText, "$etTitle");
                EditText editText2 = (EditText) obj2;
                Intrinsics.checkNotNullParameter(editText2, "$etDesc");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AssessmentIndicatorData assessmentIndicatorData = (AssessmentIndicatorData) obj;
                Intrinsics.checkNotNullParameter(assessmentIndicatorData, "$indicator");
                // Both inputs are trimmed, so a title of only spaces counts as empty; for example
                // "  Safety " becomes "Safety".
                String string = StringsKt.trim(editText.getText().toString()).toString();
                String string2 = StringsKt.trim(editText2.getText().toString()).toString();
                // Only the title is required, and an empty description is passed on as an empty
                // string. An empty title gets a short toast and returns before the progress bar is
                // shown or any coroutine starts.
                if (string.length() == 0) {
                    Toast.makeText(activity, "Judul indikator tidak boleh kosong", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Only the indicator's id is taken from the captured object, together with the
                    // new title and description; the object itself is not changed here.
                    long id = assessmentIndicatorData.getId();
                    ActivityTeacherAssessStudentBinding activityTeacherAssessStudentBinding3 = activity.binding;
                    if (activityTeacherAssessStudentBinding3 != null) {
                        // Unlike the submit path, this path disables no button and only shows the
                        // progress bar.
                        activityTeacherAssessStudentBinding3.progressBar.setVisibility(0);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IndicatorUpdater(string, string2, id, activity, null));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Builds a mode 0 listener. AssessStudentClickListener has already checked the name and every
     * score before calling this. The list is stored as given, not copied.
     */
    public AssessDialogClickListener(TeacherAssessStudentActivity activity, String first, String second, ArrayList third) {
        this.mode = 0;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The assessment submit in the launch shape mode 0 starts it in (the last constructor argument is
     * the compiled continuation, unused): it runs the AssessStudentCoroutine class with the signer
     * name, the signer position and the scores.
     */
    static final class AssessStudentCoroutine implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
        private final String signerName;
        private final String signerPosition;
        private final TeacherAssessStudentActivity activity;
        private final ArrayList scores;

        AssessStudentCoroutine(String signerName, String signerPosition, TeacherAssessStudentActivity activity, ArrayList scores, kotlin.coroutines.Continuation<?> continuation) {
            this.signerName = signerName;
            this.signerPosition = signerPosition;
            this.activity = activity;
            this.scores = scores;
        }

        @Override
        public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
            // Each call builds a new package-level AssessStudentCoroutine from the captured values
            // and returns the result of its invoke for the given continuation. The scope argument
            // is not passed on.
            return new app.teacher.async.AssessStudentCoroutine(signerName, signerPosition, activity, scores).invoke(continuation);
        }
    }

    /**
     * The indicator update in the launch shape mode 1 starts it in (the last constructor argument is
     * the compiled continuation, unused): it runs the IndicatorUpdater class.
     */
    static final class IndicatorUpdater implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
        private final String title;
        private final String description;
        private final long indicatorId;
        private final TeacherAssessStudentActivity activity;

        IndicatorUpdater(String title, String description, long indicatorId, TeacherAssessStudentActivity activity, kotlin.coroutines.Continuation<?> continuation) {
            this.title = title;
            this.description = description;
            this.indicatorId = indicatorId;
            this.activity = activity;
        }

        @Override
        public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
            // This works like the submit wrapper, but it calls update on a new package-level
            // IndicatorUpdater and returns that result.
            return new app.teacher.async.IndicatorUpdater(title, description, indicatorId, activity).update(continuation);
        }
    }
}
