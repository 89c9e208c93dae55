package id.cyvilix.app.ui.auth;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityLoginBinding;

import app.auth.flow.LoginClickListener;
import app.auth.flow.LoginCaptchaLoaderKt;

/**
 * Layar Login - Modul Autentikasi PKL Mobile.
 * - Mendukung Pemuatan Captcha secara asinkron
 */
public final class LoginActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0x0;
    public ActivityLoginBinding binding;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public String captchaToken;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 1. Inisialisasi Event Listener Tombol Login Click
        binding.btnLogin.setOnClickListener(new LoginClickListener(this, 0));

        // 2. Klik reload Captcha Question
        binding.btnReloadCaptcha.setOnClickListener(new LoginClickListener(this, 1));
        // Tapping the question text uses action 2, separate from the reload button's action 1.
        binding.tvCaptchaQuestion.setOnClickListener(new LoginClickListener(this, 2));

        // 3. Klik lupa password
        binding.btnForgotPassword.setOnClickListener(new LoginClickListener(this, 3));

        // 4. Klik registrasi Guru
        binding.btnRegisterTeacher.setOnClickListener(new LoginClickListener(this, 4));

        // 5. Klik registrasi Siswa
        binding.btnRegisterStudent.setOnClickListener(new LoginClickListener(this, 5));

        // 6. Klik konfigurasi Server
        binding.btnServerConfig.setOnClickListener(new LoginClickListener(this, 6));

        // 7. Muat soal Captcha awal secara asinkron
        loadCaptcha();
    }

    /**
     * Memuat pertanyaan captcha baru secara asinkron
     */
    public final void loadCaptcha() {
        // The placeholder stays until the loader replaces it. The old answer and any error are
        // cleared so they are not left against a new question.
        binding.tvCaptchaQuestion.setText("Memuat Captcha...");
        binding.etCaptcha.setText("");
        binding.tilCaptcha.setError(null);

        // Each call starts a fresh loadLoginCaptcha in this activity's lifecycleScope.
        // onCreate calls this once, after all listeners are attached.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoginCaptchaLoaderKt.loadLoginCaptcha(this, cont));
    }

    /**
     * Menampilkan progress bar dan menonaktifkan tombol login saat loading
     */
    public final void setLoading(boolean v) {
        // GONE rather than INVISIBLE, so the bar takes no layout space when hidden.
        binding.progressBar.setVisibility(v ? View.VISIBLE : View.GONE);
        // Login stays disabled until setLoading(false) is called, so taps during loading are
        // ignored.
        binding.btnLogin.setEnabled(!v);
    }

    /**
     * Called after a new server address is saved: the captcha of the old server is of no use
     * there, so a new one is loaded from the new address.
     */
    public final void onBaseUrlChanged() {
        loadCaptcha();
    }

}
