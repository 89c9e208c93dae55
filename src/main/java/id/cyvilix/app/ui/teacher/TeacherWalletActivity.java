/*
 * Drives a teacher's wallet screen: a payout-method dropdown whose labels and fee note reflect the
 * current bank and e-wallet admin fees, and a list of past payouts drawn as cards. onCreate builds
 * the dropdown with the default field values, shows the progress bar, then launches loadWallet in
 * the lifecycle scope and attaches the commission-history and submit button listeners. The wallet
 * fields are shared state: loadWallet sets them, setupPayoutMethods reads the fees, and
 * renderPayouts redraws the card list from whatever payout list it is given.
 */
package id.cyvilix.app.ui.teacher;

import app.teacher.async.LoadWalletContinuationKt;
import app.teacher.async.WalletClickListener;
import app.teacher.async.WalletFeeNoteClickListener;

import app.util.DateFormatter;


import id.cyvilix.app.R;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;



import app.image.RupiahFormatter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.data.model.PayoutItemData;
import id.cyvilix.app.databinding.ActivityTeacherWalletBinding;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;


public final class TeacherWalletActivity extends AppCompatActivity {
    public static final int STABLE = 0;
    public static final int DEFAULT_INDEX = 0;
    public ActivityTeacherWalletBinding binding;
    public long balance;
    /**
     * Defaults that hold until loadWallet replaces them; setupPayoutMethods first runs in onCreate
     * with a bank fee of 6500 and an e-wallet fee of 0.
     */
    public long minimumWithdrawal = 20000;

    public long bankAdminFee = 6500L;
    public long ewalletAdminFee;

    /**
     * The minimum and the balance under the names WalletClickListener checks a payout against;
     * loadWallet sets them together with minimumWithdrawal and balance.
     */
    public long minPayout = 20000;
    public long commissionBalance;

    /**
     * Starts as an empty list rather than null.
     */
    public List payouts = CollectionsKt.emptyList();

    /**
     * Can be called again after the fees change: it rebuilds both labels and keeps whichever
     * method the field currently shows, so the selection survives a refresh.
     */
    public final void setupPayoutMethods() {
        String bankLabel;
        long d = bankAdminFee;
        // Only a positive fee is shown as a cost; zero or a negative value gives the free label.
        if (d > 0) {
            NumberFormat f = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
            // Rupiah amounts are shown without decimals, and "Rp" is replaced with "Rp " to put a
            // space before the number, e.g. a formatter output of "Rp6.500" becomes "Rp 6.500".
            f.setMaximumFractionDigits(0);
            String formatted = f.format(d);
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            bankLabel = "Transfer Bank (Biaya Admin " + StringsKt.replace(formatted, "Rp", "Rp ", false) + ")";
        } else {
            bankLabel = "Transfer Bank (Bebas Biaya Rp 0)";
        }
        String ewalletLabel;
        long d2 = ewalletAdminFee;
        if (d2 > 0) {
            NumberFormat f = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
            f.setMaximumFractionDigits(0);
            String formatted2 = f.format(d2);
            Intrinsics.checkNotNullExpressionValue(formatted2, "format(...)");
            ewalletLabel = "E-Wallet (GoPay, OVO, Dana - Biaya Admin " + StringsKt.replace(formatted2, "Rp", "Rp ", false) + ")";
        } else {
            ewalletLabel = "E-Wallet (GoPay, OVO, Dana - Bebas Biaya Rp 0)";
        }
        String[] options = new String[]{bankLabel, ewalletLabel};
        android.widget.ArrayAdapter adapter = new android.widget.ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, options);
        binding.actvMethod.setAdapter(adapter);


        String selected = binding.actvMethod.getText().toString();
        // An empty field (first call) or any text containing "Transfer Bank", ignoring case,
        // selects the bank option; anything else is taken as the e-wallet option.
        if (selected.length() == 0 || StringsKt.contains(selected, "Transfer Bank", true)) {
            // Passing false to setText sets the text without running the dropdown's filtering.
            binding.actvMethod.setText(bankLabel, false);
            String noteText;
            long fee = bankAdminFee;
            // Uses the same cutoff as the labels above (positive means charged), so label and note
            // always agree.
            if (fee <= 0L) {
                noteText = "Bebas biaya admin (Rp 0) untuk penarikan ke rekening bank.";
            } else {
                NumberFormat f = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
                f.setMaximumFractionDigits(0);
                String formattedFee = f.format(fee);
                Intrinsics.checkNotNullExpressionValue(formattedFee, "format(...)");
                noteText = "Biaya admin transfer antar-bank sebesar " + StringsKt.replace(formattedFee, "Rp", "Rp ", false) + " akan dipotong dari saldo penarikan.";
            }
            binding.tvAdminFeeNote.setText(noteText);
        } else {
            binding.actvMethod.setText(ewalletLabel, false);
            String noteText;
            long fee = ewalletAdminFee;
            if (fee <= 0L) {
                noteText = "Bebas biaya admin (Rp 0) untuk penarikan ke akun E-Wallet.";
            } else {
                NumberFormat f = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
                f.setMaximumFractionDigits(0);
                String formattedFee = f.format(fee);
                Intrinsics.checkNotNullExpressionValue(formattedFee, "format(...)");
                noteText = "Biaya admin transfer e-wallet sebesar " + StringsKt.replace(formattedFee, "Rp", "Rp ", false) + " akan dipotong dari saldo penarikan.";
            }
            binding.tvAdminFeeNote.setText(noteText);
        }

        // Attached after the text is set, so item picks made later from the dropdown go to
        // WalletFeeNoteClickListener.
        binding.actvMethod.setOnItemClickListener(new WalletFeeNoteClickListener(this));
    }


    /**
     * Clears the container first so each call redraws the whole list without duplicating cards; a
     * null list is treated as empty.
     */
    public static final void renderPayouts(TeacherWalletActivity activity, List<PayoutItemData> list) {
        activity.binding.layoutPayoutsContainer.removeAllViews();
        List items = list != null ? list : CollectionsKt.emptyList();
        // With no payouts, the empty text is shown (0 is View.VISIBLE) and the container is hidden
        // (8 is View.GONE).
        if (items.isEmpty()) {
            activity.binding.tvEmptyPayouts.setVisibility(0);
            activity.binding.layoutPayoutsContainer.setVisibility(8);
            return;
        }
        activity.binding.tvEmptyPayouts.setVisibility(8);
        activity.binding.layoutPayoutsContainer.setVisibility(0);
        for (PayoutItemData p : (List<PayoutItemData>) items) {
            MaterialCardView card = new MaterialCardView(activity, null);
            // -1 is MATCH_PARENT width and -2 WRAP_CONTENT height; each card gets a 20 px bottom
            // gap.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.setMargins(0, 0, 0, 20);
            card.setLayoutParams(params);
            // Radius 12 dp and elevation 2 dp are converted to pixels with the screen density,
            // while the paddings below are raw pixels.
            card.setRadius(12 * card.getResources().getDisplayMetrics().density);
            card.setCardElevation(2 * card.getResources().getDisplayMetrics().density);
            card.setCardBackgroundColor(-1);
            card.setStrokeColor(-1906448);
            card.setStrokeWidth(1);

            LinearLayout layout = new LinearLayout(activity);
            // Orientation 1 stacks the rows vertically; the header below uses 0 (horizontal) with
            // gravity 16 (center vertical).
            layout.setOrientation(1);
            layout.setPadding(30, 24, 30, 24);

            LinearLayout headerLayout = new LinearLayout(activity);
            headerLayout.setOrientation(0);
            headerLayout.setGravity(16);

            TextView tvCode = new TextView(activity);
            // Zero width with weight 1 lets the code text take the leftover width, pushing the
            // status badge to the right edge.
            tvCode.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            String payoutCode = p.getPayoutCode();
            if (payoutCode == null) {
                // Falls back to the numeric id, e.g. id 42 shows as "PO#42".
                payoutCode = "PO#" + p.getId();
            }
            tvCode.setText(payoutCode);
            tvCode.setTextSize(14.0f);
            tvCode.setTextColor(activity.getColor(R.color.text_dark));
            tvCode.setTypeface(null, 1);

            // Lowercasing with Locale.ROOT keeps the match independent of the device language.
            String statusLower = p.getStatus().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(statusLower, "toLowerCase(...)");
            // Status label, background colour and text colour
            Triple statusStyle;
            // "rejected" and "failed" share the rejected style, five values share the transferred
            // style, and any other status, including unknown ones, shows as waiting to be
            // processed.
            switch (statusLower) {
                case "rejected":
                case "failed":
                    statusStyle = new Triple("❌ Ditolak", -72990, -2349530);
                    break;
                case "approved":
                case "completed":
                case "paid":
                case "transferred":
                case "success":
                    statusStyle = new Triple("✅ Berhasil Ditransfer", -1245707, -16411031);
                    break;
                default:
                    statusStyle = new Triple("⏳ Menunggu Diproses", -68665, -2525434);
                    break;
            }
            String statusLabel = (String) statusStyle.getFirst();
            int backgroundColor = ((Number) statusStyle.getSecond()).intValue();
            int textColor = ((Number) statusStyle.getThird()).intValue();

            TextView tvStatus = new TextView(activity);
            tvStatus.setText(statusLabel);
            tvStatus.setTextSize(11.0f);
            tvStatus.setTypeface(null, 1);
            tvStatus.setTextColor(textColor);
            tvStatus.setBackgroundColor(backgroundColor);
            tvStatus.setPadding(16, 6, 16, 6);

            headerLayout.addView(tvCode);
            headerLayout.addView(tvStatus);
            layout.addView(headerLayout);

            String formattedAmount = RupiahFormatter.format(p.getAmount());
            Number netAmount = p.getNetAmount();
            // The received amount is appended only when a net amount exists, e.g. "Rp 100.000 •
            // Diterima: Rp 93.500"; otherwise only the gross amount shows.
            String netStr = netAmount != null ? " • Diterima: ".concat(RupiahFormatter.format(netAmount.longValue())) : "";

            TextView tvAmount = new TextView(activity);
            tvAmount.setText(formattedAmount.concat(netStr));
            tvAmount.setTextSize(15.0f);
            tvAmount.setTypeface(null, 1);
            tvAmount.setTextColor(activity.getColor(R.color.primary_blue));
            tvAmount.setPadding(0, 10, 0, 4);
            layout.addView(tvAmount);

            String bankName = p.getBankName();
            // Prefers getBankName, then getBankOrEwalletName, then the literal "Bank"; the holder
            // below likewise tries getAccountHolder, then getAccountName, then an empty string.
            if (bankName == null && (bankName = p.getBankOrEwalletName()) == null) bankName = "Bank";

            String accNumber = p.getAccountNumber();
            if (accNumber == null) accNumber = "-";

            String accHolder = p.getAccountHolder();
            if (accHolder == null && (accHolder = p.getAccountName()) == null) accHolder = "";

            TextView tvDetail = new TextView(activity);
            tvDetail.setText("Tujuan: " + bankName + " - " + accNumber + " (" + accHolder + ")");
            tvDetail.setTextSize(12.0f);
            tvDetail.setTextColor(activity.getColor(R.color.text_grey));
            layout.addView(tvDetail);

            String rejectionReason = p.getRejectionReason();
            // The rejection row is added only for a non-empty reason, so other payouts show no
            // extra line.
            if (rejectionReason != null && rejectionReason.length() != 0) {
                TextView tvReason = new TextView(activity);
                tvReason.setText("Alasan Penolakan: " + p.getRejectionReason());
                tvReason.setTextSize(11.0f);
                tvReason.setTextColor(activity.getColor(R.color.danger_text));
                tvReason.setPadding(0, 4, 0, 0);
                layout.addView(tvReason);
            }

            String createdAt = p.getCreatedAt();
            // The date row is skipped when createdAt is null or empty, so formatDateWithDay only
            // gets a non-empty value.
            if (createdAt != null && createdAt.length() != 0) {
                String formattedDate = DateFormatter.formatDateWithDay(p.getCreatedAt());
                TextView tvTime = new TextView(activity);
                tvTime.setText("Diajukan pada: ".concat(formattedDate));
                tvTime.setTextSize(10.0f);
                tvTime.setTextColor(-7035976);
                tvTime.setPadding(0, 4, 0, 0);
                layout.addView(tvTime);
            }

            // The inner layout goes into the card before the card is added to the container,
            // keeping cards in list order.
            card.addView(layout);
            activity.binding.layoutPayoutsContainer.addView(card);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTeacherWalletBinding bind = ActivityTeacherWalletBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        this.binding = bind;
        setContentView(bind.getRoot());
        // Runs before the load so the dropdown already has labels, using the default fees, while
        // the wallet data is fetched.
        setupPayoutMethods();
        binding.progressBar.setVisibility(0);
        // Tied to the lifecycle scope, so the load is cancelled if the activity is destroyed
        // first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadWalletContinuationKt.loadWallet(this, cont));
        // The same WalletClickListener class serves both buttons, told apart by index 0 and 1.
        binding.btnViewCommissionHistory.setOnClickListener(new WalletClickListener(this, 0));
        binding.btnSubmitPayout.setOnClickListener(new WalletClickListener(this, 1));
    }

    /** Instance form of renderPayouts, as loadWallet calls it. */
    public final void renderPayouts(List<PayoutItemData> list) {
        renderPayouts(this, list);
    }
}
