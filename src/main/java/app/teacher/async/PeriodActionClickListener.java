/*
 * Forwards a tap on a period row's button to one of PeriodAdapter's two callbacks, passing that
 * row's PklPeriodData.
 */
package app.teacher.async;

import android.view.View;

import id.cyvilix.app.data.model.PklPeriodData;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodActionClickListener implements View.OnClickListener {
    /**
     * 0 selects onActivateClick. Any other value selects onEditClick.
     */
    public final int kind;
    public final PeriodAdapter owner;
    public final PklPeriodData item;

    public PeriodActionClickListener(PeriodAdapter periodAdapter, PklPeriodData pklPeriodData, int i) {
        this.kind = i;
        this.owner = periodAdapter;
        this.item = pklPeriodData;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PklPeriodData pklPeriodData = this.item;
        PeriodAdapter periodAdapter = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(periodAdapter, "this$0");
                Intrinsics.checkNotNullParameter(pklPeriodData, "$item");
                // The click changes nothing by itself. What activating means is decided by whoever
                // supplied the adapter's callback.
                periodAdapter.onActivateClick.invoke(pklPeriodData);
                break;
            default:
                Intrinsics.checkNotNullParameter(periodAdapter, "this$0");
                Intrinsics.checkNotNullParameter(pklPeriodData, "$item");
                periodAdapter.onEditClick.invoke(pklPeriodData);
                break;
        }
    }
}
