package app.teacher.async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import id.cyvilix.app.ui.teacher.TeacherJournalsActivity;

/**
 * The journal page load in the shape the Java callers start it by
 * (launch(scope, null, new LoadJournalsContinuation(..., null), 3)): a thin bridge to loadJournalsPage (LoadJournalsContinuation.kt).
 */
public final class LoadJournalsContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TeacherJournalsActivity activity;
    private final int page;

    public LoadJournalsContinuation(TeacherJournalsActivity activity, int page, Continuation<?> completion) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LoadJournalsContinuationKt.loadJournalsPage(activity, page, continuation);
    }
}
