/*
 * Updates the wallet screen's admin-fee note when an item is picked in an AdapterView, reading the
 * activity's current bank or e-wallet fee at click time. A fee of zero or less gives a
 * free-of-charge note, while a positive fee is formatted as rupiah inside a notice that it is
 * deducted from the withdrawal. The activity's binding must already be assigned, or the click
 * throws.
 */
package app.teacher.async;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import id.cyvilix.app.databinding.ActivityTeacherWalletBinding;
import id.cyvilix.app.ui.teacher.TeacherWalletActivity;

import java.text.NumberFormat;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WalletFeeNoteClickListener implements AdapterView.OnItemClickListener {

    /**
     * Each click reads this activity's binding and fee fields, so a fee changed later shows on the
     * next selection.
     */
    public final TeacherWalletActivity activity;

    public WalletFeeNoteClickListener(TeacherWalletActivity teacherWalletActivity) {
        this.activity = teacherWalletActivity;
    }

    // Position 0 is a bank transfer, any other position an e-wallet
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        String feeNote;
        TeacherWalletActivity teacherWalletActivity = this.activity;
        int defaultIndex = TeacherWalletActivity.DEFAULT_INDEX;
        // Throws at once if the activity reference is null.
        Intrinsics.checkNotNullParameter(teacherWalletActivity, "this$0");
        if (position == 0) {
            ActivityTeacherWalletBinding binding = teacherWalletActivity.binding;
            // A binding not yet assigned throws UninitializedPropertyAccessException, so selection
            // must come after the activity sets its binding.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = binding.tvAdminFeeNote;
            long bankFee = teacherWalletActivity.bankAdminFee;
            // Zero and negative fees both count as free. A fee of 6500 formats like "Rp6.500" and
            // appears as "Rp 6.500" in the deduction sentence.
            if (bankFee <= 0) {
                feeNote = "Bebas biaya admin (Rp 0) untuk penarikan ke rekening bank.";
            } else {
                NumberFormat numberFormatCurrencyInstance = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
                numberFormatCurrencyInstance.setMaximumFractionDigits(0);
                String formattedFee = numberFormatCurrencyInstance.format(bankFee);
                Intrinsics.checkNotNullExpressionValue(formattedFee, "format(...)");
                feeNote = "Biaya admin transfer antar-bank sebesar " + StringsKt.replace(formattedFee, "Rp", "Rp ", false) + " akan dipotong dari saldo penarikan.";
            }
            textView.setText(feeNote);
            return;
        }
        ActivityTeacherWalletBinding binding2 = teacherWalletActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = binding2.tvAdminFeeNote;
        long ewalletFee = teacherWalletActivity.ewalletAdminFee;
        // Same rule as the bank branch, using the e-wallet fee and wording.
        if (ewalletFee <= 0) {
            feeNote = "Bebas biaya admin (Rp 0) untuk penarikan ke akun E-Wallet.";
        } else {
            NumberFormat numberFormatCurrencyInstance2 = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
            numberFormatCurrencyInstance2.setMaximumFractionDigits(0);
            String formattedFee2 = numberFormatCurrencyInstance2.format(ewalletFee);
            Intrinsics.checkNotNullExpressionValue(formattedFee2, "format(...)");
            feeNote = "Biaya admin transfer e-wallet sebesar " + StringsKt.replace(formattedFee2, "Rp", "Rp ", false) + " akan dipotong dari saldo penarikan.";
        }
        textView2.setText(feeNote);
    }
}
