package app.teacher.async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import id.cyvilix.app.ui.teacher.TeacherJournalReviewActivity;

/**
 * The journal review submit in the shape the Java callers start it by
 * (launch(scope, null, new SaveReviewTask(..., null), 3)): a thin bridge to JournalReviewSubmitter.submit.
 */
public final class SaveReviewTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String reviewStatus;
    private final String feedback;
    private final TeacherJournalReviewActivity activity;

    public SaveReviewTask(String reviewStatus, String feedback, TeacherJournalReviewActivity activity, Continuation<?> completion) {
        this.reviewStatus = reviewStatus;
        this.feedback = feedback;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return JournalReviewSubmitter.INSTANCE.submit(reviewStatus, feedback, activity, continuation);
    }
}
