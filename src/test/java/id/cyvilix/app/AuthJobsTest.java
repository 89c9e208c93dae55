/*
 * Drives the authentication screens under Robolectric against a BackendStub started before each
 * test and stopped after it, checking both what the screens show and what the backend's maps
 * (accounts, captchas, sessions, otps) and the AppPrefs preferences hold afterwards. Tests put
 * accounts straight into backend.accounts, open activities fully set up, type into bound views,
 * click buttons and read started intents from the activity shadow. Checks that depend on a server
 * reply go through AppRun.waitUntil, while local input validation is asserted straight after the
 * click. Captcha answers are never worked out by the test; they are read back from
 * backend.captchas under the token the screen holds.
 */
package id.cyvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.image.AppPrefs;
import backend.BackendStub;
import id.cyvilix.app.ui.auth.ForgotPasswordActivity;
import id.cyvilix.app.ui.auth.LoginActivity;
import id.cyvilix.app.ui.auth.RegisterStudentActivity;
import id.cyvilix.app.ui.auth.RegisterTeacherActivity;
import id.cyvilix.app.ui.auth.ResetPasswordActivity;
import id.cyvilix.app.ui.auth.SplashActivity;
import id.cyvilix.app.ui.auth.VerifyOtpActivity;
import id.cyvilix.app.ui.common.NetworkErrorActivity;
import id.cyvilix.app.ui.student.StudentMainActivity;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Routing, login, server URL, password recovery, registration and the network-error screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    /**
     * Reassigned by startBackend before each test and stopped by stopBackend after it; tests read
     * its maps directly to see what the app sent.
     */
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    // ------------------------------------------------------------ helpers

    private BackendStub.Account account(String role, String email, String password) {
        // Creates the account on the backend directly, keyed by email, without going through the
        // app. Only the "guru" role gets a referral code, "GURU" plus 1000 + id: for id 7 that is
        // GURU1007, which the teacher-registration test later enters as a valid code.
        BackendStub.Account a = new BackendStub.Account();
        a.id = backend.nextId();
        a.role = role;
        a.name = "Budi";
        a.email = email;
        a.password = password;
        a.phone = "0811";
        a.referralCode = "guru".equals(role) ? "GURU" + (1000 + a.id) : null;
        backend.accounts.put(email, a);
        return a;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so whatever
        // request the screen sends on opening is already under way when the test gets the
        // instance.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // An Intent with no extras, as when the screen is opened without any data passed in.
        return open(type, new Intent());
    }

    private static void type(TextView view, String text) {
        // Sets the text directly with no key events, so the value is in place before the following
        // click.
        view.setText(text);
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Fails with "timed out" when AppRun.waitUntil returns false for the condition.
        assertTrue("timed out", AppRun.waitUntil(condition));
    }

    /** Waits for the screen's captcha and returns its answer as the stand-in keeps it. */
    private String captcha(java.util.function.Supplier<String> token) throws InterruptedException {
        // The supplier returns null until the screen holds the wanted token, so callers wait for a
        // new captcha by mapping the old token to null. For example, after a reload
        // `reloaded.equals(token) ? null : token` stays null until the screen switches tokens. The
        // backend must also know the token before the wait ends.
        await(() -> token.get() != null && backend.captchas.containsKey(token.get()));
        // String.valueOf gives the text typed into the captcha field; other tests run it through
        // Integer.parseInt, so the answer must be an integer.
        return String.valueOf(backend.captchas.get(token.get()).answer);
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls give
        // successive started screens and null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent awaitNext(Activity activity) throws InterruptedException {
        // The one-element array carries the intent out of the lambda, which may only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        // The assignment inside the condition keeps the first non-null intent, which would
        // otherwise be consumed and lost.
        assertTrue("nothing started", AppRun.waitUntil(() -> (found[0] = next(activity)) != null));
        return found[0];
    }

    private static String target(Intent intent) {
        // Throws NullPointerException for an intent with no component; the network-error test
        // filters those out before calling this.
        return intent.getComponent().getClassName();
    }

    private static EditText editTextIn(View view) {
        // Depth-first search of the view tree returning the first EditText found, or null when
        // there is none; the server-URL test uses it to reach the dialog's field without an id.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String pref(String key) {
        // Reads what the app saved to AppPrefs; null when the key was never stored.
        return AppPrefs.prefs.getString(key, null);
    }

    // ------------------------------------------------------------ start and navigation

    @Test
    public void splashRoutesByStoredTokenAndRole() {
        // With nothing stored, the splash sends the user to login and finishes itself.
        SplashActivity splash = open(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), target(next(splash)));
        assertTrue(splash.isFinishing());

        // commit() writes synchronously, so the next SplashActivity already sees the token and
        // role. A role stored as "GURU" in upper case is still expected to open
        // TeacherMainActivity.
        AppPrefs.prefs.edit().putString("jwt_token", "t").putString("user_role", "GURU").commit();
        assertEquals(TeacherMainActivity.class.getName(), target(next(open(SplashActivity.class))));
        AppPrefs.prefs.edit().putString("user_role", "siswa").commit();
        // The "open" extra given to the splash is expected to reach the student screen unchanged.
        Intent student = next(open(SplashActivity.class, new Intent().putExtra("open", "x")));
        assertEquals(StudentMainActivity.class.getName(), target(student));
        assertEquals("x", student.getStringExtra("open"));
    }

    @Test
    public void loginLinksOpenTheirScreensAndBackCloses() {
        LoginActivity login = open(LoginActivity.class);
        // Each next(login) consumes the intent just started, so the three asserts check the three
        // links in order.
        login.binding.btnForgotPassword.performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), target(next(login)));
        login.binding.btnRegisterTeacher.performClick();
        assertEquals(RegisterTeacherActivity.class.getName(), target(next(login)));
        login.binding.btnRegisterStudent.performClick();
        assertEquals(RegisterStudentActivity.class.getName(), target(next(login)));

        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        forgot.binding.btnBack.performClick();
        assertTrue(forgot.isFinishing());
        VerifyOtpActivity verify = open(VerifyOtpActivity.class);
        verify.binding.btnBack.performClick();
        assertTrue(verify.isFinishing());
        // Both extras are given because without extra_reset_token the reset screen finishes on
        // opening, as passwordRecoveryInputChecksAndErrors shows.
        ResetPasswordActivity reset = open(ResetPasswordActivity.class,
                new Intent().putExtra("extra_identifier", "a@b.id").putExtra("extra_reset_token", "r"));
        reset.binding.btnBack.performClick();
        assertTrue(reset.isFinishing());
    }

    // ------------------------------------------------------------ login

    @Test
    public void loginWithCaptchaOpensTheRoleScreen() throws Exception {
        account("guru", "guru@sekolah.id", "rahasia1");
        LoginActivity login = open(LoginActivity.class);
        // Three captchas are fetched: one on opening, one from btnReloadCaptcha and one from
        // tapping the question text.
        captcha(() -> login.captchaToken);
        String reloaded = login.captchaToken;
        login.binding.btnReloadCaptcha.performClick();
        // reloaded is captured before the click; the supplier yields null until the token changes,
        // so the wait ends only on the new captcha.
        captcha(() -> reloaded.equals(login.captchaToken) ? null : login.captchaToken);
        String second = login.captchaToken;
        login.binding.tvCaptchaQuestion.performClick();
        String answer = captcha(() -> second.equals(login.captchaToken) ? null : login.captchaToken);
        // A count of 3 shows the earlier tokens stay in backend.captchas after each reload, while
        // the screen shows only the latest question.
        assertEquals(3, backend.captchas.size());
        assertEquals("Berapa: " + backend.captchas.get(login.captchaToken).question,
                login.binding.tvCaptchaQuestion.getText().toString());
        type(login.binding.etEmail, "guru@sekolah.id");
        type(login.binding.etPassword, "rahasia1");
        type(login.binding.etCaptcha, answer);
        login.binding.btnLogin.performClick();

        // awaitNext is needed because the login reply arrives asynchronously; the test then
        // expects the login screen to finish and a welcome toast with the account's name.
        assertEquals(TeacherMainActivity.class.getName(), target(awaitNext(login)));
        assertTrue(login.isFinishing());
        assertEquals("Selamat datang, Budi!", ShadowToast.getTextOfLatestToast());
        // The stored jwt_token must be a key of backend.sessions mapped to the teacher account, so
        // it came from this login's reply.
        assertEquals("guru", backend.sessions.get(pref("jwt_token")).role);
        assertEquals("guru", pref("user_role"));
        // The saved referral code follows the account helper's rule, "GURU" plus 1000 + id.
        assertEquals("GURU" + (1000 + backend.accounts.get("guru@sekolah.id").id), pref("user_referral_code"));
    }

    @Test
    public void loginChecksFieldsAndShowsTheServerErrors() throws Exception {
        account("siswa", "siswa@sekolah.id", "rahasia1");
        LoginActivity login = open(LoginActivity.class);
        String answer = captcha(() -> login.captchaToken);
        // Validation stops at the first empty field, in the order email, password, captcha; each
        // click shows one error, and the empty sessions map below shows no request was sent.
        login.binding.btnLogin.performClick();
        assertEquals("Alamat email wajib diisi", login.binding.tilEmail.getError());
        type(login.binding.etEmail, "siswa@sekolah.id");
        login.binding.btnLogin.performClick();
        // Filling the email clears its error on the next click.
        assertNull(login.binding.tilEmail.getError());
        assertEquals("Kata sandi wajib diisi", login.binding.tilPassword.getError());
        type(login.binding.etPassword, "salah99");
        login.binding.btnLogin.performClick();
        assertEquals("Jawaban captcha wajib diisi", login.binding.tilCaptcha.getError());
        assertTrue(backend.sessions.isEmpty());

        // A wrong password: the server's message, and a new captcha.
        String first = login.captchaToken;
        // first was taken before this attempt; after the wrong-password reply the screen is
        // expected to fetch a new captcha, and the wait below ends only once the token differs
        // from first.
        type(login.binding.etCaptcha, answer);
        login.binding.btnLogin.performClick();
        await(() -> "Email atau kata sandi salah".equals(ShadowToast.getTextOfLatestToast()));
        String answer2 = captcha(() -> first.equals(login.captchaToken) ? null : login.captchaToken);
        // The login button is enabled again after the refused reply.
        assertTrue(login.binding.btnLogin.isEnabled());

        // A wrong captcha answer.
        type(login.binding.etPassword, "rahasia1");
        // Adding 1 to the correct answer always gives a wrong one, e.g. 12 becomes 13.
        type(login.binding.etCaptcha, String.valueOf(Integer.parseInt(answer2) + 1));
        login.binding.btnLogin.performClick();
        await(() -> "Jawaban captcha salah".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.sessions.isEmpty());
        // Neither failed attempt started any screen.
        assertNull(next(login));
    }

    @Test
    public void leavingDuringLoginShowsNoConnectionError() throws Exception {
        account("siswa", "siswa@sekolah.id", "rahasia1");
        // The controller is kept so the activity can be torn down while the login request may
        // still be pending.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        type(login.binding.etEmail, "siswa@sekolah.id");
        type(login.binding.etPassword, "rahasia1");
        type(login.binding.etCaptcha, captcha(() -> login.captchaToken));
        // Clears earlier toasts so the final null check sees only toasts shown after the click.
        ShadowToast.reset();
        login.binding.btnLogin.performClick();
        // The screen is destroyed right after the click; idling the main looper then runs any
        // queued callbacks, and none of them may show a connection-error toast.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDialogSavesTheUrlTheNextRequestUses() throws Exception {
        // With this base_url the first captcha request is expected to fail, which the wait below
        // confirms through the retry text.
        AppPrefs.prefs.edit().putString("base_url", "http://127.0.0.1:9/api/").commit();
        LoginActivity login = open(LoginActivity.class);
        await(() -> "Koneksi Captcha Gagal (↻)".equals(login.binding.tvCaptchaQuestion.getText().toString()));

        login.binding.btnServerConfig.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText url = editTextIn(dialog.getWindow().getDecorView());
        assertEquals("http://127.0.0.1:9/api/", url.getText().toString());
        // The typed URL has spaces around it and its trailing slash removed; since the saved value
        // must equal backend.baseUrl(), the dialog is expected to trim it and add the slash back.
        type(url, "  " + backend.baseUrl().replaceAll("/$", "") + " ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the positive button has run before the
        // preference and toast are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(backend.baseUrl(), pref("base_url"));
        assertEquals("Alamat server diperbarui", ShadowToast.getTextOfLatestToast());
        // A captcha arriving now shows that the next request used the new URL without reopening
        // the screen.
        captcha(() -> login.captchaToken);
    }

    // ------------------------------------------------------------ forgot password -> OTP -> reset

    @Test
    public void forgotPasswordOtpAndNewPasswordEndLoggedIn() throws Exception {
        account("siswa", "siswa@sekolah.id", "lama123");
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        // Checking WhatsApp leaves email checked, so the next screen still receives extra_channel
        // "email".
        forgot.binding.rbWhatsApp.setChecked(true);
        assertTrue(forgot.binding.rbEmail.isChecked());
        type(forgot.binding.etIdentifier, "siswa@sekolah.id");
        forgot.binding.btnSendOtp.performClick();
        // The identifier and channel travel to VerifyOtpActivity as extras, and the forgot screen
        // finishes.
        Intent toOtp = awaitNext(forgot);
        assertEquals(VerifyOtpActivity.class.getName(), target(toOtp));
        assertEquals("siswa@sekolah.id", toOtp.getStringExtra("extra_identifier"));
        assertEquals("email", toOtp.getStringExtra("extra_channel"));
        assertTrue(forgot.isFinishing());

        VerifyOtpActivity verify = open(VerifyOtpActivity.class, toOtp);
        assertTrue(verify.binding.tvOtpSubtitle.getText().toString().contains("Email siswa@sekolah.id"));
        // The code is read from the backend by identifier, in place of reading it from a sent
        // email.
        type(verify.binding.etOtp, backend.otpFor("siswa@sekolah.id"));
        verify.binding.btnVerifyOtp.performClick();
        Intent toReset = awaitNext(verify);
        assertEquals(ResetPasswordActivity.class.getName(), target(toReset));
        // A correct OTP makes the backend store a reset token, which must be the same one handed
        // to ResetPasswordActivity.
        assertNotNull(backend.otps.get("siswa@sekolah.id").resetToken);
        assertEquals(backend.otps.get("siswa@sekolah.id").resetToken, toReset.getStringExtra("extra_reset_token"));

        ResetPasswordActivity reset = open(ResetPasswordActivity.class, toReset);
        type(reset.binding.etNewPassword, "baru123");
        type(reset.binding.etConfirmPassword, "baru123");
        reset.binding.btnSubmitReset.performClick();
        // The reset ends logged in: the backend password changes and the stored JWT maps to a
        // session for the same email.
        assertEquals(StudentMainActivity.class.getName(), target(awaitNext(reset)));
        assertEquals("baru123", backend.accounts.get("siswa@sekolah.id").password);
        assertEquals("siswa@sekolah.id", backend.sessions.get(pref("jwt_token")).email);
        assertEquals("Kata sandi berhasil diperbarui! Selamat datang kembali.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otpResendWaitsForTheCountdownAndSendsANewCode() throws Exception {
        account("siswa", "siswa@sekolah.id", "lama123");
        VerifyOtpActivity verify = open(VerifyOtpActivity.class,
                new Intent().putExtra("extra_identifier", "siswa@sekolah.id").putExtra("extra_channel", "email"));
        // Resend is hidden while the countdown runs.
        assertEquals(View.GONE, verify.binding.btnResendOtp.getVisibility());
        // idleFor advances the main looper's clock by 5 seconds, after which the timer text reads
        // 54s remaining.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Kirim ulang kode dalam 54s", verify.binding.tvTimer.getText().toString());
        // Sixty more simulated seconds run past the end of the countdown, which hides the timer
        // and shows resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, verify.binding.tvTimer.getVisibility());
        assertEquals(View.VISIBLE, verify.binding.btnResendOtp.getVisibility());

        // A resend restarts the countdown: timer shown and resend hidden again.
        verify.binding.btnResendOtp.performClick();
        await(() -> "Kode OTP baru telah dikirim".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.otpFor("siswa@sekolah.id"));
        assertEquals(View.VISIBLE, verify.binding.tvTimer.getVisibility());
        assertEquals(View.GONE, verify.binding.btnResendOtp.getVisibility());
    }

    @Test
    public void passwordRecoveryInputChecksAndErrors() throws Exception {
        account("siswa", "siswa@sekolah.id", "lama123");
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        forgot.binding.btnSendOtp.performClick();
        // The identifier is checked for empty, then for email format, both locally; an unknown
        // address is refused by the server and shown as the field error, and no OTP is stored.
        assertEquals("Alamat email wajib diisi", forgot.binding.tilIdentifier.getError());
        type(forgot.binding.etIdentifier, "siswa-sekolah");
        forgot.binding.btnSendOtp.performClick();
        assertEquals("Format email tidak valid", forgot.binding.tilIdentifier.getError());
        type(forgot.binding.etIdentifier, "tidak@ada.id");
        forgot.binding.btnSendOtp.performClick();
        // String.valueOf avoids calling equals on a null error while the reply is still pending.
        await(() -> "Akun dengan email tersebut tidak ditemukan".equals(String.valueOf(forgot.binding.tilIdentifier.getError())));
        assertTrue(backend.otps.isEmpty());

        // Opened with an identifier but no channel extra.
        VerifyOtpActivity verify = open(VerifyOtpActivity.class, new Intent().putExtra("extra_identifier", "siswa@sekolah.id"));
        // A three-digit code fails the local six-digit check; "000000" passes it and is refused by
        // the server.
        type(verify.binding.etOtp, "123");
        verify.binding.btnVerifyOtp.performClick();
        assertEquals("Kode OTP harus 6 digit angka", verify.binding.tilOtp.getError());
        type(verify.binding.etOtp, "000000");
        verify.binding.btnVerifyOtp.performClick();
        await(() -> "Kode OTP salah atau kedaluwarsa".equals(String.valueOf(verify.binding.tilOtp.getError())));
        assertNull(next(verify));

        ResetPasswordActivity noToken = open(ResetPasswordActivity.class, new Intent().putExtra("extra_identifier", "x@y.id"));
        // Without extra_reset_token the screen finishes on opening and shows the invalid-token
        // toast.
        assertTrue(noToken.isFinishing());
        assertEquals("Token reset tidak valid. Silakan ulangi proses.", ShadowToast.getTextOfLatestToast());

        // The token "palsu" is unknown to the backend, so the last submit fails on the server
        // after four local checks pass in order: new password present, at least 6 characters,
        // confirmation present, confirmation matching.
        ResetPasswordActivity reset = open(ResetPasswordActivity.class,
                new Intent().putExtra("extra_identifier", "siswa@sekolah.id").putExtra("extra_reset_token", "palsu"));
        reset.binding.btnSubmitReset.performClick();
        assertEquals("Kata sandi baru wajib diisi", reset.binding.tilNewPassword.getError());
        type(reset.binding.etNewPassword, "12345");
        reset.binding.btnSubmitReset.performClick();
        // Five characters fails and six passes, so the minimum length is 6.
        assertEquals("Kata sandi minimal 6 karakter", reset.binding.tilNewPassword.getError());
        type(reset.binding.etNewPassword, "123456");
        reset.binding.btnSubmitReset.performClick();
        assertEquals("Konfirmasi kata sandi wajib diisi", reset.binding.tilConfirmPassword.getError());
        type(reset.binding.etConfirmPassword, "123457");
        reset.binding.btnSubmitReset.performClick();
        assertEquals("Konfirmasi kata sandi tidak cocok", reset.binding.tilConfirmPassword.getError());
        type(reset.binding.etConfirmPassword, "123456");
        reset.binding.btnSubmitReset.performClick();
        await(() -> "Token reset tidak valid. Silakan ulangi proses.".equals(String.valueOf(reset.binding.tilConfirmPassword.getError())));
        // The refused reset leaves the old password in place.
        assertEquals("lama123", backend.accounts.get("siswa@sekolah.id").password);
    }

    // ------------------------------------------------------------ registration

    @Test
    public void studentRegistersWithCaptchaAndIsLoggedIn() throws Exception {
        RegisterStudentActivity reg = open(RegisterStudentActivity.class);
        // Every student field is filled, including NIS, NISN, major and phone, plus the captcha
        // answer read from the backend.
        String answer = captcha(() -> reg.captchaToken);
        type(reg.binding.etName, "Sari");
        type(reg.binding.etEmail, "sari@sekolah.id");
        type(reg.binding.etPassword, "rahasia1");
        type(reg.binding.etPasswordConfirmation, "rahasia1");
        type(reg.binding.etNis, "1234");
        type(reg.binding.etNisn, "0099");
        type(reg.binding.etMajor, "TKJ");
        type(reg.binding.etPhone, "0812");
        type(reg.binding.etCaptcha, answer);
        reg.binding.btnSubmitRegister.performClick();

        // Registration logs the student in: the new account is the one the stored JWT maps to, and
        // its NIS is saved to preferences.
        assertEquals(StudentMainActivity.class.getName(), target(awaitNext(reg)));
        BackendStub.Account sari = backend.accounts.get("sari@sekolah.id");
        assertEquals("siswa", sari.role);
        assertEquals("0099", sari.nisn);
        assertEquals("TKJ", sari.major);
        assertEquals(sari, backend.sessions.get(pref("jwt_token")));
        assertEquals("1234", pref("user_nis"));
        assertEquals("Registrasi Siswa Berhasil!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherChecksReferralAndRegisters() throws Exception {
        // A seeded teacher with a referral code serves as the referrer.
        BackendStub.Account mentor = account("guru", "mentor@sekolah.id", "rahasia1");
        RegisterTeacherActivity reg = open(RegisterTeacherActivity.class);
        String answer = captcha(() -> reg.captchaToken);
        type(reg.binding.etReferralCode, mentor.referralCode);
        reg.binding.btnCheckReferral.performClick();
        // A valid code shows the referrer's name from the server after the "Guru" prefix.
        await(() -> "✓ Kode Valid: Guru Budi".equals(reg.binding.tvReferralStatus.getText().toString()));

        type(reg.binding.etName, "Andi");
        type(reg.binding.etEmail, "andi@sekolah.id");
        type(reg.binding.etPassword, "rahasia1");
        type(reg.binding.etPasswordConfirmation, "rahasia1");
        type(reg.binding.etNip, "1980");
        type(reg.binding.etPhone, "0813");
        type(reg.binding.etCaptcha, answer);
        reg.binding.btnSubmitRegister.performClick();

        assertEquals(TeacherMainActivity.class.getName(), target(awaitNext(reg)));
        BackendStub.Account andi = backend.accounts.get("andi@sekolah.id");
        assertEquals("guru", andi.role);
        assertEquals("1980", andi.nip);
        // The new teacher records the referrer's code as referredBy and gets a code of its own,
        // which is saved to preferences.
        assertEquals(mentor.referralCode, andi.referredBy);
        assertEquals(andi.referralCode, pref("user_referral_code"));
        assertEquals("Registrasi Guru Berhasil!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationInputChecksAndErrors() throws Exception {
        RegisterStudentActivity student = open(RegisterStudentActivity.class);
        String answer = captcha(() -> student.captchaToken);
        // Student registration checks run in this order, each click stopping at the first failure:
        // name, email and password present (as a toast), password length, confirmation match, NIS,
        // phone, then captcha.
        student.binding.btnSubmitRegister.performClick();
        assertEquals("Mohon lengkapi nama, email, dan kata sandi", ShadowToast.getTextOfLatestToast());
        type(student.binding.etName, "Sari");
        type(student.binding.etEmail, "sari@sekolah.id");
        type(student.binding.etPassword, "12345");
        student.binding.btnSubmitRegister.performClick();
        assertEquals("Kata sandi minimal 6 karakter", student.binding.tilPassword.getError());
        type(student.binding.etPassword, "123456");
        type(student.binding.etPasswordConfirmation, "654321");
        student.binding.btnSubmitRegister.performClick();
        assertEquals("Konfirmasi kata sandi tidak cocok", student.binding.tilPasswordConfirmation.getError());
        type(student.binding.etPasswordConfirmation, "123456");
        student.binding.btnSubmitRegister.performClick();
        assertEquals("NIS wajib diisi", student.binding.etNis.getError());
        type(student.binding.etNis, "1");
        type(student.binding.etNisn, "2");
        type(student.binding.etMajor, "TKJ");
        student.binding.btnSubmitRegister.performClick();
        assertEquals("No. WhatsApp / HP wajib diisi", student.binding.etPhone.getError());
        type(student.binding.etPhone, "0812");
        student.binding.btnSubmitRegister.performClick();
        assertEquals("Jawaban captcha wajib diisi", student.binding.tilCaptcha.getError());
        // None of these checks reached the server, so no account exists yet.
        assertTrue(backend.accounts.isEmpty());
        // A wrong answer: the server's message and a new captcha.
        String first = student.captchaToken;
        // One more than the right answer, so the server refuses it and the screen loads a new
        // captcha.
        type(student.binding.etCaptcha, String.valueOf(Integer.parseInt(answer) + 1));
        student.binding.btnSubmitRegister.performClick();
        await(() -> "Jawaban captcha salah".equals(ShadowToast.getTextOfLatestToast()));
        captcha(() -> first.equals(student.captchaToken) ? null : student.captchaToken);
        // The refused answer created no account.
        assertTrue(backend.accounts.isEmpty());

        RegisterTeacherActivity teacher = open(RegisterTeacherActivity.class);
        captcha(() -> teacher.captchaToken);
        // An empty referral code is refused without a request; an unknown one gets the server's
        // refusal.
        teacher.binding.btnCheckReferral.performClick();
        assertEquals("Silakan masukkan kode referal terlebih dahulu.", teacher.binding.tvReferralStatus.getText().toString());
        type(teacher.binding.etReferralCode, "NOPE");
        teacher.binding.btnCheckReferral.performClick();
        await(() -> "✗ Kode referal tidak ditemukan atau tidak valid.".equals(teacher.binding.tvReferralStatus.getText().toString()));
        type(teacher.binding.etName, "Andi");
        type(teacher.binding.etEmail, "andi@sekolah.id");
        type(teacher.binding.etPassword, "123456");
        type(teacher.binding.etPasswordConfirmation, "123456");
        teacher.binding.btnSubmitRegister.performClick();
        // After the failed referral check, a submit without a phone number stops at the phone
        // field and the screen stays open.
        assertEquals("No. WhatsApp aktif wajib diisi", teacher.binding.tilPhone.getError());
        assertFalse(teacher.isFinishing());
    }

    // ------------------------------------------------------------ network error

    @Test
    public void unreachableBackendOpensTheNetworkErrorScreen() throws Exception {
        // Requests to this base_url are expected to fail, and the stored token and student role
        // let StudentMainActivity open and send one.
        AppPrefs.prefs.edit().putString("base_url", "http://127.0.0.1:9/api/")
                .putString("jwt_token", "t").putString("user_role", "siswa").commit();
        StudentMainActivity main = open(StudentMainActivity.class);
        Intent[] error = new Intent[1];
        await(() -> {
            Intent i;
            // The main screen may start more than one activity; the loop drains every started
            // intent, skipping those without a component, until one targets NetworkErrorActivity.
            while ((i = next(main)) != null) {
                if (i.getComponent() != null && NetworkErrorActivity.class.getName().equals(target(i))) {
                    error[0] = i;
                }
            }
            return error[0] != null;
        });
        // Opened with the captured intent so its extras reach the message and detail card.
        NetworkErrorActivity screen = open(NetworkErrorActivity.class, error[0]);
        assertTrue(screen.binding.tvErrorMessage.getText().toString().startsWith("Gagal terhubung ke server"));
        assertEquals(View.VISIBLE, screen.binding.cardErrorDetail.getVisibility());
        // Retry returns RESULT_OK to the caller and finishes.
        screen.binding.btnRetry.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
