/*
 * Sends a click on a journal row button to one of the adapter's two callbacks, passing the item
 * captured when the row was bound. Kind 0 calls onDownloadClick and any other kind calls
 * onGenerateClick. The adapter attaches kind 0 to btnGenerate and kind 1 to btnDownload.
 */
package app.attendance.checkout;

import android.view.View;

import id.cyvilix.app.data.model.MonthlyJournalMonthItem;
import kotlin.jvm.internal.Intrinsics;

public final class MonthlyJournalClickListener implements View.OnClickListener {
    public final int kind;

    public final MonthlyJournalAdapter adapter;
    public final MonthlyJournalMonthItem item;

    public MonthlyJournalClickListener(MonthlyJournalAdapter this$0, MonthlyJournalMonthItem item, int kind) {
        this.kind = kind;
        this.adapter = this$0;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MonthlyJournalAdapter this$0 = adapter;
                // Both checks throw if the adapter or item reference is null. Otherwise the
                // callback gets the same item the row displayed.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MonthlyJournalMonthItem item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                this$0.onDownloadClick.invoke(item);
                break;
            }
            default:
                MonthlyJournalAdapter this$0 = adapter;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MonthlyJournalMonthItem item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                this$0.onGenerateClick.invoke(item);
        }
    }
}
