package app.attendance.checkout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import id.cyvilix.app.data.model.MonthlyJournalMonthItem;
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity;

/**
 * The monthly-journal generate job in the shape the Java callers start it by
 * (launch(scope, null, new GenerateMonthlyJournal(..., null), 3)): a thin bridge to generateMonthlyJournal (GenerateMonthlyJournal.kt).
 */
public final class GenerateMonthlyJournal implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MonthlyJournalMonthItem item;
    private final StudentMonthlyJournalsActivity activity;

    public GenerateMonthlyJournal(MonthlyJournalMonthItem item, StudentMonthlyJournalsActivity activity, Continuation<?> completion) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return GenerateMonthlyJournalKt.generateMonthlyJournal(activity, item, continuation);
    }
}
