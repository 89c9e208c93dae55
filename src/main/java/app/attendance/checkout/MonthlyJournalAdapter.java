/*
 * A RecyclerView adapter that shows one row per MonthlyJournalMonthItem, using
 * ItemMonthlyJournalBinding views held in MonthlyJournalViewHolder. On each bind it works out the
 * badge, the attendance and journal counts, the stored-state label, and the state of the generate
 * and download buttons. These come from the item's canDownload, canGenerate, statusMessage, stats
 * map, generatedAt and pdfUrl. Button clicks go through MonthlyJournalClickListener back into the
 * two Function1 callbacks held here. The list passed in is kept itself rather than copied, so
 * later changes by the caller appear at the next bind.
 */
package app.attendance.checkout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.cyvilix.app.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import id.cyvilix.app.data.model.MonthlyJournalMonthItem;
import id.cyvilix.app.databinding.ItemMonthlyJournalBinding;
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MonthlyJournalAdapter extends RecyclerView.Adapter {
    public final StudentMonthlyJournalsActivity activity;
    /**
     * The caller's list, stored without a copy. Its size is the row count, and every element must
     * be a MonthlyJournalMonthItem or onBindViewHolder throws on the cast.
     */
    public final List items;
    /**
     * Called by listener kind 0, which onBindViewHolder attaches to btnGenerate.
     */
    public final Function1 onDownloadClick;
    /**
     * Called by listener kind 1, which onBindViewHolder attaches to btnDownload.
     */
    public final Function1 onGenerateClick;

    /**
     * The first action becomes onDownloadClick and the second becomes onGenerateClick. Only the
     * list is null-checked.
     */
    public MonthlyJournalAdapter(StudentMonthlyJournalsActivity activity, ArrayList arrayList, MonthlyJournalAction monthlyJournalAction, MonthlyJournalAction monthlyJournalAction2) {
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.activity = activity;
        this.items = arrayList;
        this.onDownloadClick = monthlyJournalAction;
        this.onGenerateClick = monthlyJournalAction2;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates MonthlyJournalViewHolder.
        MonthlyJournalViewHolder holder = (MonthlyJournalViewHolder) viewHolder;
        MonthlyJournalMonthItem item = (MonthlyJournalMonthItem) this.items.get(i);
        ItemMonthlyJournalBinding itemMonthlyJournalBinding = holder.binding;
        itemMonthlyJournalBinding.tvMonthName.setText(item.getMonthName());
        TextView textView = itemMonthlyJournalBinding.tvStatusMessage;
        String statusMessage = item.getStatusMessage();
        // A missing message is shown as empty text rather than leaving the previous row's text in
        // a recycled view.
        if (statusMessage == null) {
            statusMessage = "";
        }
        textView.setText(statusMessage);
        // The message is read again for the empty-month test, which ignores case. For example,
        // "Tidak ada aktifitas bulan ini" counts as empty, but "Ada aktifitas" does not.
        String statusMessage2 = item.getStatusMessage();
        // A null status message counts as not empty; otherwise the flag is whatever StringsKt.contains
        // returns for the message and "tidak ada aktifitas".
        boolean isEmptyMonth = statusMessage2 != null ? StringsKt.contains(statusMessage2, "tidak ada aktifitas", true) : false;

        StudentMonthlyJournalsActivity activity = this.activity;
        // Badge priority is canDownload first, then empty month, then not generatable, then
        // "Tersedia". For example, canDownload=false with an empty-month message and
        // canGenerate=false gives the orange badge, not the gray one.
        if (item.getCanDownload()) {
            itemMonthlyJournalBinding.tvBadge.setText("Siap Diunduh");
            itemMonthlyJournalBinding.tvBadge.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_green));
            itemMonthlyJournalBinding.tvBadge.setTextColor(ContextCompat.getColor(activity, R.color.success_text));
        } else if (isEmptyMonth) {
            itemMonthlyJournalBinding.tvBadge.setText("Tidak Ada Aktifitas");
            itemMonthlyJournalBinding.tvBadge.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_orange));
            itemMonthlyJournalBinding.tvBadge.setTextColor(ContextCompat.getColor(activity, R.color.pending_orange));
        } else if (!item.getCanGenerate()) {
            itemMonthlyJournalBinding.tvBadge.setText("Belum Waktunya");
            itemMonthlyJournalBinding.tvBadge.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_gray));
            itemMonthlyJournalBinding.tvBadge.setTextColor(ContextCompat.getColor(activity, R.color.text_grey));
        } else {
            itemMonthlyJournalBinding.tvBadge.setText("Tersedia");
            itemMonthlyJournalBinding.tvBadge.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_blue));
            itemMonthlyJournalBinding.tvBadge.setTextColor(ContextCompat.getColor(activity, R.color.primary_blue));
        }

        Map<String, Object> stats = item.getStats();
        // A count is used only when the value is a Number. A missing map, a missing key or a
        // non-number such as the string "5" gives 0, and intValue truncates, so 4.9 becomes 4.
        Object hadirVal = stats != null ? stats.get("hadir") : null;
        Number n = hadirVal instanceof Number ? (Number) hadirVal : null;
        int hadir = n != null ? n.intValue() : 0;

        Map<String, Object> stats22 = item.getStats();
        Object journalsVal = stats22 != null ? stats22.get("journals") : null;
        Number n2 = journalsVal instanceof Number ? (Number) journalsVal : null;
        // Falls back to "total_journals" when "journals" is missing.
        int journals;
        // "journals" wins when present. For example, {"journals": 2, "total_journals": 7} gives 2,
        // {"total_journals": 7} gives 7, and neither key gives 0.
        if (n2 != null) {
            journals = n2.intValue();
        } else {
            Map<String, Object> stats3 = item.getStats();
            Object totalJournalsVal = stats3 != null ? stats3.get("total_journals") : null;
            Number n3 = totalJournalsVal instanceof Number ? (Number) totalJournalsVal : null;
            journals = n3 != null ? n3.intValue() : 0;
        }

        itemMonthlyJournalBinding.tvStatHadir.setText("Hadir: " + hadir);
        itemMonthlyJournalBinding.tvStatJournals.setText("Jurnal: " + journals);

        String generatedAt;
        // Both conditions are needed. A downloadable item with a null or empty generatedAt still
        // shows "Belum Digenerate".
        if (item.getCanDownload() && (generatedAt = item.getGeneratedAt()) != null && generatedAt.length() != 0) {
            itemMonthlyJournalBinding.tvStatGenerated.setText("Tersimpan di S3");
            itemMonthlyJournalBinding.tvStatGenerated.setTextColor(ContextCompat.getColor(activity, R.color.success_text));
        } else {
            itemMonthlyJournalBinding.tvStatGenerated.setText("Belum Digenerate");
            itemMonthlyJournalBinding.tvStatGenerated.setTextColor(ContextCompat.getColor(activity, R.color.text_grey));
        }

        // The button is enabled only for a generatable, non-empty month. Its label depends on
        // canDownload alone, so a disabled button can still read "Generate Ulang".
        itemMonthlyJournalBinding.btnGenerate.setEnabled(item.getCanGenerate() && !isEmptyMonth);
        if (item.getCanDownload()) {
            itemMonthlyJournalBinding.btnGenerate.setText("🔄 Generate Ulang");
        } else {
            itemMonthlyJournalBinding.btnGenerate.setText("⚡ Buat Jurnal (PDF)");
        }

        // A new listener is made on every bind so it captures this position's item. Recycled
        // holders would otherwise act on an earlier item.
        itemMonthlyJournalBinding.btnGenerate.setOnClickListener(new MonthlyJournalClickListener(this, item, 0));

        // The button is shown only when the item is downloadable and has a non-empty pdfUrl.
        // Setting visibility to 0 (VISIBLE) and returning skips the hide below.
        if (item.getCanDownload()) {
            String pdfUrl = item.getPdfUrl();
            if (pdfUrl != null && pdfUrl.length() != 0) {
                itemMonthlyJournalBinding.btnDownload.setVisibility(0);
                itemMonthlyJournalBinding.btnDownload.setOnClickListener(new MonthlyJournalClickListener(this, item, 1));
                return;
            }
        }
        // 8 is View.GONE. A recycled holder may still be showing the button from an earlier item,
        // so it is hidden explicitly.
        itemMonthlyJournalBinding.btnDownload.setVisibility(8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemMonthlyJournalBinding inflate = ItemMonthlyJournalBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new MonthlyJournalViewHolder(inflate);
    }
}
