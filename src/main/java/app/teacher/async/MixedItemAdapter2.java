/*
 * One RecyclerView adapter serves three kinds of list, chosen by the type fixed at construction.
 * Type 0 shows commission history rows, 1 shows full-size image slides, and any other value shows
 * student journal cards. The items list holds CommissionItemData, String URLs or JournalData to
 * match. Both onCreateViewHolder and onBindViewHolder switch on type and ignore the view type, so
 * every row in one adapter uses the same layout. A list of the wrong element type fails with
 * ClassCastException when a row is bound. Journal cards also attach photo and edit click listeners
 * that carry the context and that row's data.
 */
package app.teacher.async;

import androidx.recyclerview.widget.RecyclerView;
import app.image.ApiErrorParser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import id.cyvilix.app.R;
import app.attendance.checkout.JournalViewHolder;
import app.util.DateFormatter;
import app.util.ImageSliderLoadListener;
import app.util.ImageSliderViewHolder;
import id.cyvilix.app.data.model.CommissionItemData;
import id.cyvilix.app.data.model.JournalData;
import id.cyvilix.app.databinding.ItemCommissionHistoryBinding;
import id.cyvilix.app.databinding.ItemImageSliderBinding;
import id.cyvilix.app.databinding.ItemStudentJournalBinding;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MixedItemAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime. The list-only constructor sets 0.
     */
    public final int type;
    /**
     * The caller's list reference is kept, not copied, so later changes to it show only after the
     * adapter is notified.
     */
    public final List items;

    @Override
    public int getItemCount() {
        // All three branches return the list size, so the row count is the same for every type.
        switch (type) {
            case 0:
                return items.size();
            case 1:
            default:
                return items.size();
            case 2:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        List collection;
        switch (type) {
            case 0:
                CommissionItemViewHolder commissionItemViewHolder = (CommissionItemViewHolder) viewHolder;
                CommissionItemData commissionItemData = (CommissionItemData) items.get(i);
                ItemCommissionHistoryBinding itemCommissionHistoryBinding = commissionItemViewHolder.binding;
                TextView textView = itemCommissionHistoryBinding.tvOrderId;
                String orderId = commissionItemData.getOrderId();
                // A missing order id is shown as ORD- plus the id. For example, id 42 gives
                // ORD-42.
                if (orderId == null) {
                    orderId = "ORD-" + commissionItemData.getId();
                }
                textView.setText(orderId);
                TextView textView2 = itemCommissionHistoryBinding.tvCommissionAmount;
                // Formats in the Indonesian locale with no fraction digits. The Rp prefix then
                // gets a space and a leading plus, so an output of Rp150.000 is shown as +Rp
                // 150.000.
                NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
                currencyFormat.setMaximumFractionDigits(0);
                String format = currencyFormat.format(commissionItemData.getAmount());
                textView2.setText("+".concat(StringsKt.replace(format, "Rp", "Rp ", false)));
                Locale dateLocale = DateFormatter.LOCALE;
                itemCommissionHistoryBinding.tvCommissionDate.setText(DateFormatter.formatDateWithDay(commissionItemData.getCreatedAt()));
                return;
            case 1:
                ImageSliderViewHolder imageSliderViewHolder = (ImageSliderViewHolder) viewHolder;
                // Turns the stored string into a full image URL. When toImageUrl returns null, the
                // raw string is loaded unchanged.
                String inStr2 = ApiErrorParser.toImageUrl((String) items.get(i));
                if (inStr2 == null) {
                    inStr2 = (String) items.get(i);
                }
                ItemImageSliderBinding itemImageSliderBinding = imageSliderViewHolder.binding;
                // 0 is View.VISIBLE. The progress bar is shown before the load starts, and the
                // listener given to Glide receives the load's outcome for this holder.
                itemImageSliderBinding.photoProgressBar.setVisibility(0);
                // fitCenter scales the photo to fit entirely inside the view, without cropping.
                Glide.with(imageSliderViewHolder.itemView.getContext()).load(inStr2).fitCenter().listener(new ImageSliderLoadListener(imageSliderViewHolder)).into(itemImageSliderBinding.ivFullPhoto);
                return;
            default:
                JournalViewHolder journalViewHolder = (JournalViewHolder) viewHolder;
                JournalData journalData = (JournalData) items.get(i);
                Context context = journalViewHolder.itemView.getContext();
                ItemStudentJournalBinding itemStudentJournalBinding = journalViewHolder.binding;
                Locale journalDateLocale = DateFormatter.LOCALE;
                itemStudentJournalBinding.tvJournalDate.setText(DateFormatter.formatDateWithDay(journalData.getDate()));
                itemStudentJournalBinding.tvJobTitle.setText(journalData.getJobTitle());
                itemStudentJournalBinding.tvContent.setText(journalData.getContent());
                String instructorName = journalData.getInstructorName();
                String inStr3 = instructorName;
                // 8 is View.GONE, so a missing or empty instructor name takes no space. Both
                // branches set visibility because a recycled card keeps the previous row's state.
                if (inStr3 == null || inStr3.length() == 0) {
                    itemStudentJournalBinding.tvInstructorName.setVisibility(8);
                } else {
                    itemStudentJournalBinding.tvInstructorName.setVisibility(0);
                    itemStudentJournalBinding.tvInstructorName.setText("Instruktur: " + journalData.getInstructorName());
                }
                Locale locale = Locale.ROOT;
                // Lowercasing with Locale.ROOT makes status matching independent of the device
                // language.
                String lowerCase = journalData.getStatus().toLowerCase(locale);
                // A hash code picks a candidate status and equals confirms it. Rejected, revision
                // and approved get their own badges. Every other status, including one whose hash
                // matches but whose text differs, gets the yellow Menunggu Ulasan badge.
                int hashCode = lowerCase.hashCode();
                if (hashCode == -608496514) {
                    if (lowerCase.equals("rejected")) {
                        itemStudentJournalBinding.tvStatusBadge.setText("Ditolak");
                        TextView textView3 = itemStudentJournalBinding.tvStatusBadge;
                        textView3.setTextColor(context.getColor(R.color.red_status));
                        TextView textView4 = itemStudentJournalBinding.tvStatusBadge;
                        textView4.setBackgroundColor(-68878);
                    } else {
                        itemStudentJournalBinding.tvStatusBadge.setText("Menunggu Ulasan");
                        TextView textView5 = itemStudentJournalBinding.tvStatusBadge;
                        textView5.setTextColor(context.getColor(R.color.yellow_status));
                        itemStudentJournalBinding.tvStatusBadge.setBackgroundColor(-1045);
                    }
                } else if (hashCode == -260786213) {
                    if (lowerCase.equals("revision")) {
                        itemStudentJournalBinding.tvStatusBadge.setText("Perlu Revisi");
                        TextView textView6 = itemStudentJournalBinding.tvStatusBadge;
                        textView6.setTextColor(context.getColor(R.color.teal_section));
                        itemStudentJournalBinding.tvStatusBadge.setBackgroundColor(-1045);
                    } else {
                        itemStudentJournalBinding.tvStatusBadge.setText("Menunggu Ulasan");
                        TextView textView7 = itemStudentJournalBinding.tvStatusBadge;
                        textView7.setTextColor(context.getColor(R.color.yellow_status));
                        itemStudentJournalBinding.tvStatusBadge.setBackgroundColor(-1045);
                    }
                } else if (hashCode == 1185244855 && lowerCase.equals("approved")) {
                    itemStudentJournalBinding.tvStatusBadge.setText("Disetujui");
                    TextView textView8 = itemStudentJournalBinding.tvStatusBadge;
                    textView8.setTextColor(context.getColor(R.color.green_accent));
                    TextView textView9 = itemStudentJournalBinding.tvStatusBadge;
                    textView9.setBackgroundColor(-1245707);
                } else {
                    itemStudentJournalBinding.tvStatusBadge.setText("Menunggu Ulasan");
                    TextView textView10 = itemStudentJournalBinding.tvStatusBadge;
                    textView10.setTextColor(context.getColor(R.color.yellow_status));
                    itemStudentJournalBinding.tvStatusBadge.setBackgroundColor(-1045);
                }
                // Fall back to the single photo URL when no photo list is present
                collection = journalData.getPhotos();
                if (collection == null) {
                    String photoUrl = journalData.getPhotoUrl();
                    if (photoUrl == null || photoUrl.length() == 0) {
                        // An empty list hides the whole photo area below.
                        collection = CollectionsKt.emptyList();
                    } else {
                        collection = CollectionsKt.listOf(journalData.getPhotoUrl());
                    }
                }
                // Shows at most three thumbnails from the first three entries. Slots past the
                // list's size are hidden, so a recycled card never keeps an earlier row's photos.
                if (!((Collection) collection).isEmpty()) {
                    itemStudentJournalBinding.layoutPhotos.setVisibility(0);
                    itemStudentJournalBinding.ivPhoto1.setVisibility(0);
                    Glide.with(context).load((String) collection.get(0)).centerCrop().into(itemStudentJournalBinding.ivPhoto1);
                    // Each thumbnail's listener gets the whole photo list and its own number: 3, 4
                    // or 5 for the first, second and third slot.
                    itemStudentJournalBinding.ivPhoto1.setOnClickListener(new PhotoClickListener(context, collection, 3));
                    if (collection.size() >= 2) {
                        itemStudentJournalBinding.ivPhoto2.setVisibility(0);
                        Glide.with(context).load((String) collection.get(1)).centerCrop().into(itemStudentJournalBinding.ivPhoto2);
                        itemStudentJournalBinding.ivPhoto2.setOnClickListener(new PhotoClickListener(context, collection, 4));
                    } else {
                        itemStudentJournalBinding.ivPhoto2.setVisibility(8);
                    }
                    if (collection.size() >= 3) {
                        itemStudentJournalBinding.ivPhoto3.setVisibility(0);
                        Glide.with(context).load((String) collection.get(2)).centerCrop().into(itemStudentJournalBinding.ivPhoto3);
                        itemStudentJournalBinding.ivPhoto3.setOnClickListener(new PhotoClickListener(context, collection, 5));
                    } else {
                        itemStudentJournalBinding.ivPhoto3.setVisibility(8);
                    }
                } else {
                    itemStudentJournalBinding.layoutPhotos.setVisibility(8);
                }
                String dudiFeedback = journalData.getDudiFeedback();
                // Each feedback section is shown only when its text is non-empty, and hidden
                // otherwise, for the same reason of view recycling.
                if (dudiFeedback == null || dudiFeedback.length() == 0) {
                    itemStudentJournalBinding.layoutDudiFeedback.setVisibility(8);
                } else {
                    itemStudentJournalBinding.layoutDudiFeedback.setVisibility(0);
                    itemStudentJournalBinding.tvDudiFeedback.setText(journalData.getDudiFeedback());
                }
                String teacherFeedback = journalData.getTeacherFeedback();
                if (teacherFeedback == null || teacherFeedback.length() == 0) {
                    itemStudentJournalBinding.layoutFeedback.setVisibility(8);
                } else {
                    itemStudentJournalBinding.layoutFeedback.setVisibility(0);
                    itemStudentJournalBinding.tvTeacherFeedback.setText(journalData.getTeacherFeedback());
                }
                String lowerCase2 = journalData.getStatus().toLowerCase(locale);
                // Approved journals cannot be edited here, so the button is hidden. Any other
                // status, including unknown ones, shows it.
                if ("approved".equals(lowerCase2)) {
                    itemStudentJournalBinding.btnEditJournal.setVisibility(8);
                    return;
                }
                itemStudentJournalBinding.btnEditJournal.setVisibility(0);
                // A new listener is attached on every bind, so the button always acts on this
                // row's journal and not on one from a recycled card.
                itemStudentJournalBinding.btnEditJournal.setOnClickListener(new EditJournalClickListener(context, 7, journalData));
                return;
        }
    }

    /**
     * Inflates the layout that matches type, with attachToRoot false because the parent list
     * attaches the view itself. Must map types exactly as onBindViewHolder does.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (type) {
            case 0:
                ItemCommissionHistoryBinding itemCommissionHistoryBindingInflate = ItemCommissionHistoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new CommissionItemViewHolder(itemCommissionHistoryBindingInflate);
            case 1:
                ItemImageSliderBinding itemImageSliderBindingInflate = ItemImageSliderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new ImageSliderViewHolder(itemImageSliderBindingInflate);
            default:
                ItemStudentJournalBinding itemStudentJournalBindingInflate = ItemStudentJournalBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new JournalViewHolder(itemStudentJournalBindingInflate);
        }
    }

    /**
     * Takes the type explicitly. Values other than 0 and 1 make a journal adapter.
     */
    public MixedItemAdapter2(int i, ArrayList list) {
        this.type = i;
        items = list;
    }

    /**
     * Builds a commission-history adapter, the same as type 0.
     */
    public MixedItemAdapter2(List list) {
        this.type = 0;
        items = list;
    }
}
