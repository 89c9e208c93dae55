/*
 * Builds the teacher registration screen: onCreate inflates the view binding, starts the first
 * captcha load, then gives three RegisterTeacherClickListener instances, tagged 0, 1 and 2, to the
 * reload, referral-check and submit buttons. loadCaptcha resets the question text, the answer
 * field and the error, then runs LoadCaptchaCoroutine.INSTANCE in a coroutine. captchaToken is not
 * assigned in this class.
 */
package id.cyvilix.app.ui.auth;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityRegisterTeacherBinding;

import app.auth.flow.RegisterTeacherClickListener;
import app.auth.flow.LoadCaptchaCoroutine;

/**
 * Layar Registrasi Guru - Modul Autentikasi PKL Mobile.
 * Menangani pengecekan kode referral serta pendaftaran pengguna baru.
 */
public final class RegisterTeacherActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0x0;
    public ActivityRegisterTeacherBinding binding;
    public String captchaToken;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegisterTeacherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Placed after binding is set, because loadCaptcha reads its views; it runs before any
        // click listener is attached.
        loadCaptcha();

        // 1. Reload captcha dan cek referral
        binding.btnReloadCaptcha.setOnClickListener(new RegisterTeacherClickListener(this, 0));
        binding.btnCheckReferral.setOnClickListener(new RegisterTeacherClickListener(this, 1));

        // 2. Kirim form registrasi
        binding.btnSubmitRegister.setOnClickListener(new RegisterTeacherClickListener(this, 2));
    }

    /**
     * Muat ulang pertanyaan Captcha secara asinkron
     */
    public final void loadCaptcha() {
        binding.tvCaptchaQuestion.setText("Memuat...");
        binding.etCaptcha.setText("");
        binding.tilCaptcha.setError(null);

        // The coroutine belongs to this activity's lifecycleScope, so destroying the activity
        // cancels a load still in progress.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadCaptchaCoroutine.INSTANCE.invoke(this, cont));
    }

}
