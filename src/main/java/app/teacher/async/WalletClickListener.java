/*
 * Handles two clicks on the teacher wallet screen, chosen by kind. Kind 0 builds a bottom sheet
 * that lists the activity's payouts through CommissionAdapter, or shows an empty-state text when
 * there are none. Any other kind reads the payout form from the activity's binding and checks the
 * amount against minPayout and commissionBalance. It also checks that the account fields are not
 * empty. On success it disables submit and launches PayoutSubmitter in the activity's lifecycle
 * scope; on failure it shows a single toast.
 */
package app.teacher.async;

import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import id.cyvilix.app.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import text.EditTextUtils;
import id.cyvilix.app.databinding.DialogTeacherCommissionsBinding;
import id.cyvilix.app.ui.teacher.TeacherWalletActivity;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * <p> Listener klik layar dompet Guru: {@code kind} 0 menampilkan daftar komisi,
 * selain itu mengajukan penarikan saldo. </p>
 */
public final class WalletClickListener implements View.OnClickListener {
    public final int kind;
    public final TeacherWalletActivity activity;

    public WalletClickListener(TeacherWalletActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * @param view tombol yang disentuh
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Menampilkan rincian komisi dalam bottom sheet
                int stable = TeacherWalletActivity.STABLE;
                TeacherWalletActivity activity = this.activity;
                // Tema bottom sheet diambil dari atribut tema bila ada, bila tidak memakai gaya bawaan
                TypedValue value = new TypedValue();
                int themeId = activity.getTheme().resolveAttribute(2130903168, value, true) ? value.resourceId : R.style.Theme_Design_Light_BottomSheetDialog;
                BottomSheetDialog dialog = new BottomSheetDialog(activity, themeId);
                // Feature id 1 is Window.FEATURE_NO_TITLE, so the sheet shows no window title
                // above the inflated layout.
                dialog.getDelegate().requestWindowFeature(1);
                DialogTeacherCommissionsBinding binding = DialogTeacherCommissionsBinding.inflate(activity.getLayoutInflater());
                dialog.setContentView(binding.getRoot());
                binding.btnCloseDialog.setOnClickListener(new ActionClickListener(3, dialog));

                List payouts = activity.payouts;
                // The layout manager and adapter are set only when the list is non-empty; with no
                // payouts the RecyclerView stays hidden without an adapter.
                if (payouts.isEmpty()) {
                    binding.tvEmptyCommissions.setVisibility(View.VISIBLE);
                    binding.rvCommissions.setVisibility(View.GONE);
                } else {
                    binding.tvEmptyCommissions.setVisibility(View.GONE);
                    binding.rvCommissions.setVisibility(View.VISIBLE);
                    binding.rvCommissions.setLayoutManager(new LinearLayoutManager(activity));
                    binding.rvCommissions.setAdapter(new CommissionAdapter(payouts));
                }

                dialog.show();
                return;
            }
            default: {
                // Memvalidasi isian lalu mengajukan penarikan saldo komisi
                int stable = TeacherWalletActivity.STABLE;
                TeacherWalletActivity activity = this.activity;
                String amountText = EditTextUtils.getText(activity.binding.etAmount);
                String bankName = EditTextUtils.getText(activity.binding.etBankName);
                String accountNumber = EditTextUtils.getText(activity.binding.etAccountNumber);
                String accountHolder = EditTextUtils.getText(activity.binding.etAccountHolder);
                String method = activity.binding.actvMethod.getText().toString();
                // Text that does not parse as a number, including an empty field, becomes 0.0. It
                // is then rejected by the minimum check whenever minPayout is above zero.
                Double parsed = StringsKt.toDoubleOrNull(amountText);
                double amount;
                if (parsed != null) {
                    amount = parsed;
                } else {
                    amount = 0.0;
                }
                long minPayout = activity.minPayout;
                String message;
                // Checks run in the order minimum, balance, account fields, and only the first
                // failure is reported. An amount equal to minPayout or to the balance passes.
                // Example: with minPayout 50000, the input "25000" fails here before the balance
                // is checked.
                if (amount < minPayout) {
                    NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
                    currencyInstance.setMaximumFractionDigits(0);
                    String formatted = currencyInstance.format(minPayout);
                    // The replace adds a space after the currency symbol, so a formatted
                    // "Rp50.000" becomes "Rp 50.000".
                    message = "Minimal penarikan saldo adalah ".concat(StringsKt.replace(formatted, "Rp", "Rp ", false));
                } else if (amount > activity.commissionBalance) {
                    message = "Saldo komisi Anda tidak mencukupi";
                } else {
                    // Bank name, account number and holder must all be non-empty; the method field
                    // is not checked and only decides payoutType.
                    if (bankName.length() != 0 && accountNumber.length() != 0 && accountHolder.length() != 0) {
                        // A method label containing "E-Wallet" (any case) sends "ewallet". Any other
                        // method text, including empty, is sent as "bank".
                        String payoutType = kotlin.text.StringsKt.contains(method, "E-Wallet", true) ? "ewallet" : "bank";
                        // Progress is shown and the submit button is disabled before the launch,
                        // so further taps cannot start another submission while the button stays
                        // disabled.
                        activity.binding.progressBar.setVisibility(View.VISIBLE);
                        activity.binding.btnSubmitPayout.setEnabled(false);
                        // The parsed double amount is sent, not the raw text, together with the
                        // payout type and the three account strings.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PayoutSubmitter(amount, payoutType, bankName, accountNumber, accountHolder, activity, null));
                        return;
                    }
                    message = "Lengkapi data rekening / akun tujuan";
                }
                // Reached only when a check failed; nothing is launched and the form is left as
                // typed.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
