/*
 * Shows PKL periods in a RecyclerView, one row per PklPeriodData in the given list, using the
 * ItemTeacherPeriodBinding layout. onCreateViewHolder inflates a row and wraps it in
 * PeriodViewHolder. onBindViewHolder fills in the name, the formatted date range and the duration
 * in months, then styles the status chip by whether the period is active. Row buttons get
 * PeriodActionClickListener instances built with this adapter, the period and a number: 0 on the
 * edit button and 1 on the activate button.
 */
package app.teacher.async;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.util.DateFormatter;
import id.cyvilix.app.R;
import id.cyvilix.app.data.model.PklPeriodData;
import id.cyvilix.app.databinding.ItemTeacherPeriodBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;
    /**
     * The callbacks are stored as given. PeriodActionClickListener receives the adapter itself
     * rather than these functions.
     */
    public final Function1 onEditClick;
    public final Function1 onActivateClick;

    public PeriodAdapter(ArrayList arrayList, Function1 mediaItemCallback, Function1 mediaItemCallback2) {
        Intrinsics.checkNotNullParameter(arrayList, "items");
        // The list is kept, not copied, so changes the caller makes to it show up in getItemCount
        // and in binding once the adapter is notified.
        this.items = arrayList;
        this.onEditClick = mediaItemCallback;
        this.onActivateClick = mediaItemCallback2;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i5) {
        // The cast holds because onCreateViewHolder only creates PeriodViewHolder.
        PeriodViewHolder periodViewHolder = (PeriodViewHolder) viewHolder;
        PklPeriodData pklPeriodData = (PklPeriodData) this.items.get(i5);
        Context context = periodViewHolder.itemView.getContext();
        ItemTeacherPeriodBinding itemTeacherPeriodBinding = periodViewHolder.binding;
        itemTeacherPeriodBinding.tvPeriodName.setText(pklPeriodData.getName());
        StringBuilder sb = new StringBuilder("📅 ");
        Locale locale = DateFormatter.LOCALE;
        // Both dates go through DateFormatter.formatDateLong and are joined as "📅 start s/d end".
        sb.append(DateFormatter.formatDateLong(pklPeriodData.getStartDate()));
        sb.append(" s/d ");
        sb.append(DateFormatter.formatDateLong(pklPeriodData.getEndDate()));
        itemTeacherPeriodBinding.tvPeriodDates.setText(sb.toString());
        itemTeacherPeriodBinding.tvPeriodDuration.setText("⏱️ Durasi: " + pklPeriodData.getDurationMonths() + " Bulan");
        itemTeacherPeriodBinding.btnEditPeriod.setOnClickListener(new PeriodActionClickListener(this, pklPeriodData, 0));
        // Rows are recycled, so each branch sets every view it styles. The active branch hides the
        // activate button (8 is View.GONE). The inactive branch shows it (0 is View.VISIBLE) and
        // gives it a fresh listener for this period. The edit listener is set above for both
        // branches.
        if (pklPeriodData.isActive()) {
            itemTeacherPeriodBinding.chipActiveStatus.setText("AKTIF");
            itemTeacherPeriodBinding.chipActiveStatus.setChipBackgroundColorResource(R.color.green_100);
            itemTeacherPeriodBinding.chipActiveStatus.setTextColor(ContextCompat.getColor(context, R.color.green_800));
            itemTeacherPeriodBinding.btnActivatePeriod.setVisibility(8);
            itemTeacherPeriodBinding.layoutActions.setVisibility(0);
            itemTeacherPeriodBinding.dividerAction.setVisibility(0);
            return;
        }
        itemTeacherPeriodBinding.chipActiveStatus.setText("TIDAK AKTIF");
        itemTeacherPeriodBinding.chipActiveStatus.setChipBackgroundColorResource(R.color.gray_100);
        itemTeacherPeriodBinding.chipActiveStatus.setTextColor(ContextCompat.getColor(context, R.color.gray_700));
        itemTeacherPeriodBinding.btnActivatePeriod.setVisibility(0);
        itemTeacherPeriodBinding.layoutActions.setVisibility(0);
        itemTeacherPeriodBinding.dividerAction.setVisibility(0);
        itemTeacherPeriodBinding.btnActivatePeriod.setOnClickListener(new PeriodActionClickListener(this, pklPeriodData, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout parameters be built.
        ItemTeacherPeriodBinding viewBindingInflate = ItemTeacherPeriodBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewBindingInflate, "inflate(...)");
        return new PeriodViewHolder(viewBindingInflate);
    }
}
