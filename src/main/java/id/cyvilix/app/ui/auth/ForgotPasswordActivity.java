package id.cyvilix.app.ui.auth;

import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityForgotPasswordBinding;

import app.auth.flow.ForgotPasswordClickListener;
import app.auth.flow.EmailRoleListener;

/**
 * Layar Lupa Password - Modul Autentikasi PKL Mobile.
 * - Mendukung pemilihan channel pengiriman OTP Email atau WhatsApp.
 */
public final class ForgotPasswordActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0x0;
    public ActivityForgotPasswordBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be assigned here before any of its views are used below, or those calls
        // throw NullPointerException.
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 1. Tombol kembali
        binding.btnBack.setOnClickListener(new ForgotPasswordClickListener(this, 1));

        // 2. Set Label Hint Field Identitas
        binding.tilIdentifier.setHint("Alamat Email Terdaftar *");
        // The text class is combined with the email variation so the keyboard offers an email
        // layout, matching the hint that only a registered email is accepted.
        binding.etIdentifier.setInputType(InputType.TYPE_CLASS_TEXT | 
                                          InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // 3. Pemantauan Channel selection Radio Button
        binding.rgChannel.setOnCheckedChangeListener(new EmailRoleListener(this));

        // 4. Kirim OTP Click
        binding.btnSendOtp.setOnClickListener(new ForgotPasswordClickListener(this, 0));
    }
}
