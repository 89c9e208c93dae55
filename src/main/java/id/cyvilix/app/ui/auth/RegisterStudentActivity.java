/*
 * Builds the student registration screen: onCreate inflates the view binding, starts the first
 * captcha load, then gives two RegisterStudentClickListener instances, tagged 0 and 1, to the
 * reload and submit buttons. loadCaptcha resets the question text, the answer field and the error
 * before it launches loadRegisterCaptcha.
 */
package id.cyvilix.app.ui.auth;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityRegisterStudentBinding;

import app.auth.flow.RegisterStudentClickListener;
import app.auth.flow.RegisterCaptchaLoaderKt;

/**
 * Layar Registrasi Siswa - Modul Autentikasi PKL Mobile.
 */
public final class RegisterStudentActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0x0;
    public ActivityRegisterStudentBinding binding;
    public String captchaToken;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegisterStudentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Has to come after binding is assigned, because loadCaptcha reads its views.
        loadCaptcha();

        binding.btnReloadCaptcha.setOnClickListener(new RegisterStudentClickListener(this, 0));

        // Pemantauan Klik Registrasi Siswa
        binding.btnSubmitRegister.setOnClickListener(new RegisterStudentClickListener(this, 1));
    }

    /**
     * Muat ulang pertanyaan Captcha secara asinkron
     */
    public final void loadCaptcha() {
        binding.tvCaptchaQuestion.setText("Memuat...");
        binding.etCaptcha.setText("");
        binding.tilCaptcha.setError(null);

        // Each call starts a new coroutine in this activity's lifecycleScope, which cancels it
        // when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RegisterCaptchaLoaderKt.loadRegisterCaptcha(this, cont));
    }

}
