package id.cyvilix.app.ui.auth;

import kotlin.text.StringsKt;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityResetPasswordBinding;

import app.auth.flow.ResetPasswordClickListener;

/**
 * Layar Reset Password - Modul Autentikasi PKL Mobile.
 * Menangani pembuatan kata sandi baru menggunakan Reset Token.
 */
public final class ResetPasswordActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0x0;
    public ActivityResetPasswordBinding binding;
    /**
     * Stays "" until onCreate reads the intent.
     */
    public String identifier = "";
    public String resetToken = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 1. Ambil identifier dari rute sebelumnya
        identifier = getIntent().getStringExtra("extra_identifier");
        // A missing extra becomes an empty string, so later code never sees null.
        if (identifier == null) identifier = "";

        // Ambil token reset
        resetToken = getIntent().getStringExtra("extra_reset_token");
        if (resetToken == null) resetToken = "";

        // If this check rejects the token, the screen closes before any listener is attached.
        if (StringsKt.isBlank(resetToken)) {
            Toast.makeText(this, "Token reset tidak valid. Silakan ulangi proses.", Toast.LENGTH_SHORT).show();
            finish();
            // The return keeps the listeners below from being set on a finishing activity.
            return;
        }

        // 2. Klik kembali Tombol BACK
        binding.btnBack.setOnClickListener(new ResetPasswordClickListener(this, 0));

        // 3. Klik simpan password submit button
        binding.btnSubmitReset.setOnClickListener(new ResetPasswordClickListener(this, 1));
    }

}
