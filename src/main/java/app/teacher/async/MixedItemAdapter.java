/*
 * Fills RecyclerView rows in one of three layouts, fixed by the constructor used: journal cards,
 * media banners or payment-history cards. The mode field steers item count, holder creation and
 * binding alike, so each holder created is the type the bind step casts to, and every list element
 * must be the matching data class. Binding turns raw item fields into texts, colors, badges and
 * Glide images, with fallbacks for missing values, and sets the visibility and listeners it
 * controls on every bind, since RecyclerView reuses holders across rows. Journal and payment rows
 * hand this adapter and the item to ClickActionListener; media rows use MultiActionClickListener.
 */
package app.teacher.async;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.attendance.checkout.PaymentHistoryViewHolder;
import app.dashboard.DashboardMediaViewHolder;
import app.util.DateFormatter;

import id.cyvilix.app.R;
import id.cyvilix.app.data.model.DashboardMediaItem;
import id.cyvilix.app.data.model.JournalData;
import id.cyvilix.app.data.model.PaymentHistoryItemData;
import id.cyvilix.app.databinding.ItemDashboardMediaBinding;
import id.cyvilix.app.databinding.ItemStudentPaymentHistoryBinding;
import id.cyvilix.app.databinding.ItemTeacherJournalBinding;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends DashboardMediaAdapter but supplies its own count, holder creation and binding, all
 * switched on mode.
 */
public final class MixedItemAdapter extends DashboardMediaAdapter {

    // 0 = teacher journals, 1 = dashboard media, 2 = payment history
    public final int mode;

    /**
     * Not final, so a caller may swap in a new list; rows only change after a notify call such as
     * refresh(). Elements are cast without checks when bound, so an element of the wrong class
     * fails there with ClassCastException.
     */
    public List items;

    /**
     * The journal and payment constructors store the given MultiActionLambda here; media mode
     * leaves it null.
     */
    public final Function1<Object, Object> listener;

    /**
     * Journal mode. A null items list throws at once from the not-null check; the listener is
     * stored without a check.
     */
    public MixedItemAdapter(ArrayList items, MultiActionLambda missedSelfie2Logic) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.listener = missedSelfie2Logic;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same list, so the switch never changes the result; an empty list
        // gives zero rows.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Binds the item at position according to mode. Each branch sets texts, visibility and
        // click listeners on every call, so a reused holder does not keep the previous row's state
        // where this code controls it.
        switch (this.mode) {
            case 0:
                int color;
                // This cast holds only because onCreateViewHolder builds a JournalViewHolder in
                // this mode.
                JournalViewHolder journalViewHolder = (JournalViewHolder) viewHolder;
                Object obj = this.items.get(position);
                Context context = journalViewHolder.itemView.getContext();
                JournalData journalData = (JournalData) obj;
                // A missing student name shows "Siswa PKL"; a missing place below shows "DUDI".
                journalViewHolder.binding.tvStudentName.setText(journalData.getStudentName() != null ? journalData.getStudentName() : "Siswa PKL");
                String placeName = journalData.getPlaceName();
                if (placeName == null) {
                    placeName = "DUDI";
                }
                Locale locale = DateFormatter.indonesiaLocale;
                // Joins the formatted date and the place with a bullet, so a journal with no place
                // reads "<date> • DUDI".
                journalViewHolder.binding.tvDateAndPlace.setText(DateFormatter.formatDateWithDay(journalData.getDate()) + " • " + placeName);
                journalViewHolder.binding.tvJobTitle.setText(journalData.getJobTitle());
                journalViewHolder.binding.tvContentPreview.setText(journalData.getContent());
                // Lowercasing with Locale.ROOT makes "APPROVED" and "approved" match alike and
                // avoids language-specific case rules. getStatus() is used directly, so every
                // journal must carry a status.
                String lowerCase = journalData.getStatus().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // The hash picks a case and equals confirms it, so a string that only shares a
                // hash still ends in the not-reviewed look. Rejected, revision and approved each
                // get their own label and color plus the "Ubah Ulasan" button; any other status,
                // "pending" for example, shows "Belum Diulas" in slate with "Beri Ulasan /
                // Feedback".
                switch (lowerCase.hashCode()) {
                    case -608496514:
                        if (!lowerCase.equals("rejected")) {
                            journalViewHolder.binding.tvStatusBadge.setText("Belum Diulas");
                            journalViewHolder.binding.tvStatusBadge.setTextColor(context.getColor(R.color.slate_500));
                            journalViewHolder.binding.tvStatusBadge.setBackgroundColor(-1045);
                            journalViewHolder.binding.btnReview.setText("Beri Ulasan / Feedback");
                            break;
                        } else {
                            journalViewHolder.binding.tvStatusBadge.setText("Ditolak");
                            journalViewHolder.binding.tvStatusBadge.setTextColor(context.getColor(R.color.red_error));
                            View overlayView = journalViewHolder.binding.tvStatusBadge;
                            // Badge backgrounds here are fixed color ints rather than color
                            // resources, so they do not follow resource or theme changes.
                            color = -68878;
                            overlayView.setBackgroundColor(color);
                            journalViewHolder.binding.btnReview.setText("Ubah Ulasan");
                            break;
                        }
                    case -260786213:
                        if (lowerCase.equals("revision")) {
                            journalViewHolder.binding.tvStatusBadge.setText("Perlu Revisi");
                            journalViewHolder.binding.tvStatusBadge.setTextColor(context.getColor(R.color.orange_warning));
                            journalViewHolder.binding.tvStatusBadge.setBackgroundColor(-1045);
                            journalViewHolder.binding.btnReview.setText("Ubah Ulasan");
                            break;
                        }
                        journalViewHolder.binding.tvStatusBadge.setText("Belum Diulas");
                        journalViewHolder.binding.tvStatusBadge.setTextColor(context.getColor(R.color.slate_500));
                        journalViewHolder.binding.tvStatusBadge.setBackgroundColor(-1045);
                        journalViewHolder.binding.btnReview.setText("Beri Ulasan / Feedback");
                        break;
                    case 1185244855:
                        if (lowerCase.equals("approved")) {
                            journalViewHolder.binding.tvStatusBadge.setText("Disetujui");
                            journalViewHolder.binding.tvStatusBadge.setTextColor(context.getColor(R.color.green_success));
                            View overlayView2 = journalViewHolder.binding.tvStatusBadge;
                            color = -1245707;
                            overlayView2.setBackgroundColor(color);
                            journalViewHolder.binding.btnReview.setText("Ubah Ulasan");
                            break;
                        }
                        journalViewHolder.binding.tvStatusBadge.setText("Belum Diulas");
                        journalViewHolder.binding.tvStatusBadge.setTextColor(context.getColor(R.color.slate_500));
                        journalViewHolder.binding.tvStatusBadge.setBackgroundColor(-1045);
                        journalViewHolder.binding.btnReview.setText("Beri Ulasan / Feedback");
                        break;
                    default:
                        journalViewHolder.binding.tvStatusBadge.setText("Belum Diulas");
                        journalViewHolder.binding.tvStatusBadge.setTextColor(context.getColor(R.color.slate_500));
                        journalViewHolder.binding.tvStatusBadge.setBackgroundColor(-1045);
                        journalViewHolder.binding.btnReview.setText("Beri Ulasan / Feedback");
                        break;
                }
                // Without a photo list, a single photoUrl becomes a one-element list. A null or
                // empty photoUrl gives an empty list.
                List photos = journalData.getPhotos();
                if (photos == null) {
                    photos = (journalData.getPhotoUrl() == null || journalData.getPhotoUrl().length() == 0) ? CollectionsKt.emptyList() : CollectionsKt.listOf(journalData.getPhotoUrl());
                }
                // At most three thumbnails show; a fourth photo or later is not drawn. With two
                // photos, slots 1 and 2 show and slot 3 is hidden; 8 is View.GONE and 0 is
                // View.VISIBLE.
                if (photos.isEmpty()) {
                    journalViewHolder.binding.layoutPhotos.setVisibility(8);
                } else {
                    journalViewHolder.binding.layoutPhotos.setVisibility(0);
                    journalViewHolder.binding.ivPhoto1.setVisibility(0);
                    // Entries are cast to String for Glide, so the photo list must hold URL
                    // strings. Each PhotoClickListener gets the whole list and the tapped index, 0
                    // to 2.
                    Glide.with(context).load((String) photos.get(0)).centerCrop().into(journalViewHolder.binding.ivPhoto1);
                    journalViewHolder.binding.ivPhoto1.setOnClickListener(new PhotoClickListener(context, photos, 0));
                    if (photos.size() >= 2) {
                        journalViewHolder.binding.ivPhoto2.setVisibility(0);
                        Glide.with(context).load((String) photos.get(1)).centerCrop().into(journalViewHolder.binding.ivPhoto2);
                        journalViewHolder.binding.ivPhoto2.setOnClickListener(new PhotoClickListener(context, photos, 1));
                    } else {
                        journalViewHolder.binding.ivPhoto2.setVisibility(8);
                    }
                    if (photos.size() >= 3) {
                        journalViewHolder.binding.ivPhoto3.setVisibility(0);
                        Glide.with(context).load((String) photos.get(2)).centerCrop().into(journalViewHolder.binding.ivPhoto3);
                        journalViewHolder.binding.ivPhoto3.setOnClickListener(new PhotoClickListener(context, photos, 2));
                    } else {
                        journalViewHolder.binding.ivPhoto3.setVisibility(8);
                    }
                }
                // Each feedback block hides when its text is null or empty, so an empty string
                // never shows an empty box.
                if (journalData.getDudiFeedback() == null || journalData.getDudiFeedback().length() == 0) {
                    journalViewHolder.binding.layoutDudiFeedback.setVisibility(8);
                } else {
                    journalViewHolder.binding.layoutDudiFeedback.setVisibility(0);
                    journalViewHolder.binding.tvDudiFeedback.setText(journalData.getDudiFeedback());
                }
                if (journalData.getTeacherFeedback() == null || journalData.getTeacherFeedback().length() == 0) {
                    journalViewHolder.binding.layoutFeedback.setVisibility(8);
                } else {
                    journalViewHolder.binding.layoutFeedback.setVisibility(0);
                    journalViewHolder.binding.tvTeacherFeedback.setText(journalData.getTeacherFeedback());
                }
                // A fresh ClickActionListener with code 0 and this journal replaces the button's
                // listener from any earlier row on every bind.
                journalViewHolder.binding.btnReview.setOnClickListener(new ClickActionListener(this, 0, journalData));
                break;
            case 1:
                DashboardMediaViewHolder dashboardMediaViewHolder = (DashboardMediaViewHolder) viewHolder;
                DashboardMediaItem dashboardMediaItem = (DashboardMediaItem) this.items.get(position);
                Context context2 = dashboardMediaViewHolder.itemView.getContext();
                // The overlay shows when the type equals "video" ignoring case, so "VIDEO" counts
                // too; every other type hides it.
                dashboardMediaViewHolder.binding.layoutVideoOverlay.setVisibility(StringsKt.equals(dashboardMediaItem.getType(), "video", true) ? 0 : 8);
                if (dashboardMediaItem.getMediaUrl() != null && dashboardMediaItem.getMediaUrl().length() != 0) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context2).load(dashboardMediaItem.getMediaUrl());
                    // Crossfades the image in, shows the shimmer drawable until it loads, and
                    // crops it to fill the banner.
                    requestBuilder.transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.bg_gradient_shimmer).centerCrop().into(dashboardMediaViewHolder.binding.ivMediaBanner);
                } else {
                    // Drop any pending load or image left on a recycled holder by a previous row.
                    Glide.with(context2).clear(dashboardMediaViewHolder.binding.ivMediaBanner);
                }
                // Media cards click through a MultiActionClickListener built with this adapter,
                // the item, the context and code 2.
                dashboardMediaViewHolder.binding.cardMediaItem.setOnClickListener(new MultiActionClickListener(this, dashboardMediaItem, context2, 2));
                break;
            default:
                // Payment rows need a PaymentHistoryViewHolder, which onCreateViewHolder makes in
                // this same default branch.
                PaymentHistoryViewHolder paymentHistoryViewHolder = (PaymentHistoryViewHolder) viewHolder;
                PaymentHistoryItemData paymentHistoryItemData = (PaymentHistoryItemData) this.items.get(position);
                Context context3 = paymentHistoryViewHolder.itemView.getContext();
                paymentHistoryViewHolder.binding.tvOrderId.setText(paymentHistoryItemData.getOrderId());
                // A null description is built from the plan: "full_period" with monthsCount 6
                // gives "Langsung Lunas (6 Bulan)", a null count counts as 1, and every other plan
                // type, null included, gives "Langganan Bulanan (1 Bulan)".
                paymentHistoryViewHolder.binding.tvDescription.setText(paymentHistoryItemData.getDescription() != null ? paymentHistoryItemData.getDescription() : Intrinsics.areEqual(paymentHistoryItemData.getPlanType(), "full_period") ? "Langsung Lunas (" + (paymentHistoryItemData.getMonthsCount() != null ? paymentHistoryItemData.getMonthsCount().intValue() : 1) + " Bulan)" : "Langganan Bulanan (1 Bulan)");
                TextView tvAmount = paymentHistoryViewHolder.binding.tvAmount;
                long amount = paymentHistoryItemData.getAmount();
                // Indonesian rupiah format with no decimal digits; the replace puts a space after
                // the symbol, so a format of "Rp150.000" shows as "Rp 150.000".
                NumberFormat numberFormatCurrencyInstance = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
                numberFormatCurrencyInstance.setMaximumFractionDigits(0);
                String formattedAmount = numberFormatCurrencyInstance.format(amount);
                Intrinsics.checkNotNullExpressionValue(formattedAmount, "format(...)");
                tvAmount.setText(StringsKt.replace(formattedAmount, "Rp", "Rp ", false));
                String methodLabel = paymentHistoryItemData.getPaymentMethodLabel();
                // Without a server label, the "other" method reads "Metode Lain (Snap)" and any
                // other value, null included, reads "QRIS". This label also feeds the settled
                // badge below.
                if (methodLabel == null) {
                    methodLabel = Intrinsics.areEqual(paymentHistoryItemData.getPaymentMethod(), "other") ? "Metode Lain (Snap)" : "QRIS";
                }
                paymentHistoryViewHolder.binding.tvPaymentMethod.setText("Metode: ".concat(methodLabel));
                TextView tvDate = paymentHistoryViewHolder.binding.tvDate;
                String createdAt = paymentHistoryItemData.getCreatedAt();
                // A null createdAt and a null formatting result both fall back to "-".
                String formattedTime = createdAt != null ? DateFormatter.formatTimestamp(createdAt) : null;
                if (formattedTime == null) {
                    formattedTime = "-";
                }
                tvDate.setText(formattedTime);
                // Settled is tested first, so an item flagged settled or with status settlement,
                // capture or success shows as paid even when isExpired() is true. Each branch sets
                // badge text, background, text color, prompt visibility and the card listener,
                // clearing the listener when nothing can be done.
                if (paymentHistoryItemData.isSettled() || CollectionsKt.listOf(new String[]{"settlement", "capture", "success"}).contains(paymentHistoryItemData.getTransactionStatus())) {
                    TextView tvStatusBadge = paymentHistoryViewHolder.binding.tvStatusBadge;
                    String statusLabel = paymentHistoryItemData.getStatusLabel();
                    if (statusLabel == null) {
                        statusLabel = "Lunas: ".concat(methodLabel);
                    }
                    tvStatusBadge.setText(statusLabel);
                    paymentHistoryViewHolder.binding.tvStatusBadge.setBackground(ContextCompat.getDrawable(context3, R.drawable.bg_status_badge_success));
                    paymentHistoryViewHolder.binding.tvStatusBadge.setTextColor(ContextCompat.getColor(context3, R.color.status_success_text));
                    paymentHistoryViewHolder.binding.tvActionPrompt.setVisibility(8);
                    paymentHistoryViewHolder.binding.cardPaymentItem.setOnClickListener(null);
                } else if (Intrinsics.areEqual(paymentHistoryItemData.getTransactionStatus(), "pending") && !paymentHistoryItemData.isExpired()) {
                    paymentHistoryViewHolder.binding.tvStatusBadge.setText("Menunggu Bayar");
                    paymentHistoryViewHolder.binding.tvStatusBadge.setBackground(ContextCompat.getDrawable(context3, R.drawable.bg_status_badge_pending));
                    paymentHistoryViewHolder.binding.tvStatusBadge.setTextColor(ContextCompat.getColor(context3, R.color.status_pending_text));
                    // Snap is chosen for the "other" method, or when a Snap URL exists and no QRIS
                    // URL does; for example method "qris" with a Snap URL and a null QRIS URL
                    // gives "Lanjutkan Bayar ›". MultiActionLambda's payment branch uses the same
                    // test to choose a screen, so keep both in step.
                    boolean continueWithSnap = Intrinsics.areEqual(paymentHistoryItemData.getPaymentMethod(), "other") || (paymentHistoryItemData.getSnapUrl() != null && paymentHistoryItemData.getSnapUrl().length() != 0 && (paymentHistoryItemData.getQrisUrl() == null || paymentHistoryItemData.getQrisUrl().length() == 0));
                    paymentHistoryViewHolder.binding.tvActionPrompt.setText(continueWithSnap ? "Lanjutkan Bayar ›" : "Buka QRIS ›");
                    paymentHistoryViewHolder.binding.tvActionPrompt.setVisibility(0);
                    // Only pending cards get a click listener: a ClickActionListener with code 10
                    // and this item.
                    paymentHistoryViewHolder.binding.cardPaymentItem.setOnClickListener(new ClickActionListener(this, 10, paymentHistoryItemData));
                } else if (paymentHistoryItemData.isExpired() || CollectionsKt.listOf(new String[]{"expire", "cancel", "deny"}).contains(paymentHistoryItemData.getTransactionStatus())) {
                    // Only "cancel" reads "Dibatalkan"; expire, deny and any expired item read
                    // "Kedaluwarsa".
                    paymentHistoryViewHolder.binding.tvStatusBadge.setText(Intrinsics.areEqual(paymentHistoryItemData.getTransactionStatus(), "cancel") ? "Dibatalkan" : "Kedaluwarsa");
                    paymentHistoryViewHolder.binding.tvStatusBadge.setBackground(ContextCompat.getDrawable(context3, R.drawable.bg_badge_gray));
                    paymentHistoryViewHolder.binding.tvStatusBadge.setTextColor(ContextCompat.getColor(context3, R.color.text_grey));
                    paymentHistoryViewHolder.binding.tvActionPrompt.setVisibility(8);
                    paymentHistoryViewHolder.binding.cardPaymentItem.setOnClickListener(null);
                } else {
                    // Any other status shows the server label, else the raw transaction status, on
                    // a gray badge with no prompt and no click.
                    TextView tvStatusBadge = paymentHistoryViewHolder.binding.tvStatusBadge;
                    String statusLabel = paymentHistoryItemData.getStatusLabel();
                    if (statusLabel == null) {
                        statusLabel = paymentHistoryItemData.getTransactionStatus();
                    }
                    tvStatusBadge.setText(statusLabel);
                    paymentHistoryViewHolder.binding.tvStatusBadge.setBackground(ContextCompat.getDrawable(context3, R.drawable.bg_badge_gray));
                    paymentHistoryViewHolder.binding.tvStatusBadge.setTextColor(ContextCompat.getColor(context3, R.color.text_grey));
                    paymentHistoryViewHolder.binding.tvActionPrompt.setVisibility(8);
                    paymentHistoryViewHolder.binding.cardPaymentItem.setOnClickListener(null);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored: mode alone picks the layout, so each adapter builds one holder
        // type. Inflating with attachToParent false leaves it to RecyclerView to attach the row.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ItemTeacherJournalBinding binding = ItemTeacherJournalBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new JournalViewHolder(binding);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ItemDashboardMediaBinding binding2 = ItemDashboardMediaBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
                return new DashboardMediaViewHolder(binding2);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ItemStudentPaymentHistoryBinding binding3 = ItemStudentPaymentHistoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(binding3, "inflate(...)");
                return new PaymentHistoryViewHolder(binding3);
        }
    }

    /**
     * Media mode: no listener is kept and the list is stored without a null check.
     */
    public MixedItemAdapter(List mediaItems) {
        this.mode = 1;
        this.items = mediaItems;
        this.listener = null;
    }

    /**
     * Payment mode starts with an empty list and keeps the given listener.
     */
    public MixedItemAdapter(MultiActionLambda missedSelfie2Logic) {
        this.mode = 2;
        this.items = CollectionsKt.emptyList();
        this.listener = missedSelfie2Logic;
    }

    /** Redraws every row after the list changed, as the journals loader calls it. */
    public final void refresh() {
        // notifyDataSetChanged gives no positions, so RecyclerView rebinds every visible row
        // without item animations.
        notifyDataSetChanged();
    }
}
