package id.cyvilix.app.ui.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityVerifyOtpBinding;

import app.auth.flow.VerifyOtpClickListener;
import app.auth.flow.OtpResendCountDownTimer;

/**
 * Layar Verifikasi OTP - Modul Autentikasi PKL Mobile.
 * - Menangani input OTP 6 digit.
 * - Mendukung penghitung mundur cooldown kirim ulang OTP.
 */
public final class VerifyOtpActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0x0;
    public ActivityVerifyOtpBinding binding;
    public String identifier = "";
    public String channel = "email";
    /**
     * Null until startResendTimer runs.
     */
    public CountDownTimer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityVerifyOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 1. Ambil identifier dan channel dari rute navigasi sebelumnya
        identifier = getIntent().getStringExtra("extra_identifier");
        if (identifier == null) identifier = "";

        channel = getIntent().getStringExtra("extra_channel");
        // A missing channel falls back to "email", matching the field default.
        if (channel == null) channel = "email";

        // Kode OTP dev dibaca tetapi tidak dipakai; pengguna harus input manual
        getIntent().getStringExtra("extra_dev_otp");

        // 2. Klik kembali & Tampilkan instruksi pengiriman ke user
        binding.btnBack.setOnClickListener(new VerifyOtpClickListener(this, 0));

        // Only the exact value "whatsapp" is labelled WhatsApp. Any other channel is shown as
        // Email.
        String channelName = "whatsapp".equals(channel) ? "WhatsApp" : "Email";
        // An empty identifier still yields the sentence, just with nothing after the channel name.
        binding.tvOtpSubtitle.setText("Kode OTP 6-digit telah dikirimkan ke " + channelName + " " + identifier + ". Masukkan kode di bawah ini.");

        binding.etOtp.setText("");

        // 3. Klik Verifikasi OTP
        binding.btnVerifyOtp.setOnClickListener(new VerifyOtpClickListener(this, 1));

        // 4. Klik Kirim Ulang OTP
        binding.btnResendOtp.setOnClickListener(new VerifyOtpClickListener(this, 2));

        // 5. Jalankan timer kirim ulang awal saat form pertama kali tampil
        startResendTimer();
    }

    public final void startResendTimer() {
        // The resend button stays hidden while the countdown runs, and the timer text is shown in
        // its place.
        binding.btnResendOtp.setVisibility(View.GONE);
        binding.tvTimer.setVisibility(View.VISIBLE);
        
        // Batalkan timer sebelumnya jika aktif
        if (timer != null) {
            // Cancelling first keeps two countdowns from running at once when this is called
            // again.
            timer.cancel();
        }

        // CountDownTimer.start() returns the same instance, so the field holds the running timer
        // that cancel() later stops.
        timer = new OtpResendCountDownTimer(this).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
