/*
 * Exercises ProfileActivity and ChangePasswordActivity against a BackendStub started before each
 * test. signIn puts an account and a session token straight on the backend and writes the matching
 * token, role, base_url and an older user_name into AppPrefs, so screens open as after a login.
 * The profile screen refreshes from the server on opening, and openProfile waits for its progress
 * bar to hide before fields are read. Tests compare the screen, the Account object the backend
 * updates, and the preferences the app saves; native graphics mode lets real bitmaps be encoded
 * for the avatar upload.
 */
package id.cyvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.image.AppPrefs;
import backend.BackendStub;
import id.cyvilix.app.databinding.ActivityChangePasswordBinding;
import id.cyvilix.app.databinding.ActivityProfileBinding;
import id.cyvilix.app.ui.auth.LoginActivity;
import id.cyvilix.app.ui.profile.ChangePasswordActivity;
import id.cyvilix.app.ui.profile.ProfileActivity;
import id.cyvilix.app.ui.student.StudentMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile jobs from ProfileActivity and ChangePasswordActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.startBackend(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** An account on the stand-in, signed in as the login leaves it (token and role stored, older profile fields). */
    private BackendStub.Account signIn(String role) {
        // Role "guru" gets NIP and referral code GURU77; any other role gets NIS, NISN and major
        // instead.
        BackendStub.Account a = new BackendStub.Account();
        a.id = backend.nextId();
        a.role = role;
        a.name = "Budi Server";
        a.email = role + "@sekolah.test";
        a.password = "lama123";
        a.phone = "0811";
        if (role.equals("guru")) {
            a.nip = "1987";
            a.referralCode = "GURU77";
        } else {
            a.nis = "555";
            a.nisn = "0099";
            a.major = "TKJ";
        }
        backend.accounts.put(a.email, a);
        // A random token is put in sessions so the backend accepts it as this account's session.
        String token = UUID.randomUUID().toString();
        backend.sessions.put(token, a);
        // clear() drops whatever an earlier signIn in the same test stored; user_name "Budi Lama"
        // differs from the server's "Budi Server", so a successful refresh is visible on screen.
        AppPrefs.prefs.edit().clear().putString("base_url", backend.baseUrl()).putString("jwt_token", token)
                .putString("user_role", role).putString("user_name", "Budi Lama").commit();
        return a;
    }

    private ProfileActivity openProfile() throws Exception {
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The progress bar hides once the refresh ends, whether it succeeded or not; the
        // stale-profile case relies on that too.
        assertTrue("profile not refreshed", AppRun.waitUntil(() -> screen.binding.progressBar.getVisibility() == View.GONE));
        return screen;
    }

    private static AlertDialog waitForDialog() throws Exception {
        // Fails with "no dialog" when none appears within AppRun.waitUntil's wait.
        assertTrue("no dialog", AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // Reads the text of the dialog's platform message view, android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsAndRefreshesTheProfileOfEachRole() throws Exception {
        signIn("guru");
        // With no session on the backend the refresh fails; the screen keeps the stored name,
        // shows "-" for the missing referral code and shows no toast.
        backend.sessions.clear(); // the refresh fails silently: the stored values stay
        ActivityProfileBinding stale = openProfile().binding;
        assertEquals("Budi Lama", stale.etName.getText().toString());
        assertEquals("-", stale.tvReferralCode.getText().toString());
        assertNull(ShadowToast.getLatestToast());

        // signIn again creates a fresh session and resets preferences, so this time the server
        // values replace the stored ones and are saved back.
        signIn("guru");
        ActivityProfileBinding b = openProfile().binding;
        assertEquals("Budi Server", b.etName.getText().toString());
        assertEquals("Guru Pembimbing", b.tvUserRole.getText().toString());
        // The teacher role shows the referral card and hides student fields; the student case
        // below is the mirror image.
        assertEquals(View.VISIBLE, b.cardTeacherReferral.getVisibility());
        assertEquals(View.GONE, b.tilNis.getVisibility());
        assertEquals("1987", b.etNip.getText().toString());
        assertEquals("GURU77", b.tvReferralCode.getText().toString());
        assertEquals("GURU77", AppPrefs.prefs.getString("user_referral_code", null));
        assertEquals("Budi Server", AppPrefs.prefs.getString("user_name", null));

        signIn("siswa");
        ActivityProfileBinding s = openProfile().binding;
        assertEquals("Siswa SMK", s.tvUserRole.getText().toString());
        assertEquals(View.GONE, s.cardTeacherReferral.getVisibility());
        assertEquals(View.GONE, s.tilNip.getVisibility());
        assertEquals("555", s.etNis.getText().toString());
        assertEquals("TKJ", s.etMajor.getText().toString());
        assertEquals("0811", s.etPhone.getText().toString());
        assertEquals("0099", AppPrefs.prefs.getString("user_nisn", null));
    }

    /** Picks a 300x400 image through the screen's GetContent launcher and waits for the upload's end. */
    private static void pickAvatar(ProfileActivity screen) throws Exception {
        // The click launches ACTION_GET_CONTENT for images; the test answers it by writing a
        // 300x400 PNG to the cache directory and returning its file Uri as the result.
        screen.binding.btnChangeAvatar.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File photo = new File(screen.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // This toast is shown as soon as the result is received, before the upload ends.
        assertEquals("Memproses pasfoto formal 3x4 (≤ 100KB)...", ShadowToast.getTextOfLatestToast());
        // The success toast marks the end of the upload, after which the placeholder and progress
        // bar are hidden.
        assertTrue("avatar not updated", AppRun.waitUntil(() -> "Pasfoto profil berhasil diperbarui!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, screen.binding.tvAvatarPlaceholder.getVisibility());
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
    }

    /** The JPEG the stand-in keeps at a file URL it served. */
    private byte[] storedFile(String url) {
        // The file key is whatever follows "storage/files/" in the URL, e.g.
        // ".../storage/files/abc.jpg" gives "abc.jpg".
        byte[] bytes = backend.files.get(url.substring(url.indexOf("storage/files/") + "storage/files/".length())).bytes;
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the PNG that was picked is stored
        // re-encoded as JPEG.
        assertTrue(bytes.length > 0 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
        return bytes;
    }

    @Test
    public void changesTheAvatarWithThePickedImage() throws Exception {
        BackendStub.Account account = signIn("siswa");
        ProfileActivity screen = openProfile();
        assertEquals(View.VISIBLE, screen.binding.tvAvatarPlaceholder.getVisibility());
        pickAvatar(screen);
        // The avatar URL the backend saved on the account is also kept under user_avatar.
        assertEquals(account.avatarUrl, AppPrefs.prefs.getString("user_avatar", null));
        storedFile(account.avatarUrl);
    }

    @Test
    public void uploadsTheAvatarMultipartWithoutDirectStorage() throws Exception {
        BackendStub.Account account = signIn("guru");
        // With presignedUploads off the upload takes the other route; a single stored file shows
        // the image was kept once.
        backend.presignedUploads = false;
        pickAvatar(openProfile());
        assertEquals(account.avatarUrl, AppPrefs.prefs.getString("user_avatar", null));
        storedFile(account.avatarUrl);
        assertEquals(1, backend.files.size());
    }

    @Test
    public void savesTheProfileAfterTheNameCheck() throws Exception {
        BackendStub.Account account = signIn("siswa");
        ProfileActivity screen = openProfile();
        ActivityProfileBinding b = screen.binding;
        // A name of only a space is refused locally and the button stays enabled.
        b.etName.setText(" ");
        b.btnSaveProfile.performClick();
        assertEquals("Nama lengkap wajib diisi", String.valueOf(b.etName.getError()));
        assertTrue(b.btnSaveProfile.isEnabled());

        b.etName.setText("Budi Baru");
        b.etMajor.setText("RPL");
        // The emptied NISN field ends as null on the backend account.
        b.etNisn.setText("");
        b.btnSaveProfile.performClick();
        AlertDialog dialog = waitForDialog();
        assertEquals("Profil Anda berhasil diperbarui!", message(dialog));
        assertEquals("Budi Baru", account.name);
        assertEquals("RPL", account.major);
        assertNull(account.nisn);
        assertEquals("Budi Baru", AppPrefs.prefs.getString("user_name", null));
        assertEquals("RPL", AppPrefs.prefs.getString("user_major", null));
        // Confirming the success dialog closes the profile screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitUntil(screen::isFinishing));
    }

    @Test
    public void opensChangePassword() throws Exception {
        signIn("siswa");
        ProfileActivity screen = openProfile();
        screen.binding.btnGoToChangePassword.performClick();
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void copiesAndSharesTheReferralCode() throws Exception {
        signIn("guru");
        ProfileActivity screen = openProfile();
        screen.binding.btnCopyReferral.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the bare code from the refresh, GURU77.
        assertEquals("GURU77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Kode referal GURU77 disalin ke papan klip", ShadowToast.getTextOfLatestToast());

        screen.binding.btnShareReferral.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose text holds the code followed by a newline.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("kode referal saya: GURU77\n"));
    }

    @Test
    public void copiesNoReferralPlaceholder() throws Exception {
        // The code is removed from the backend account before opening, so the refresh shows "-";
        // tapping the card then copies nothing and shows no toast.
        signIn("guru").referralCode = null;
        ProfileActivity screen = openProfile();
        assertEquals("-", screen.binding.tvReferralCode.getText().toString());
        screen.binding.cardReferralBox.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void changesThePasswordAfterTheChecksAndTheNewOneLogsIn() throws Exception {
        BackendStub.Account account = signIn("siswa");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ActivityChangePasswordBinding b = screen.binding;
        // Local checks run in order: current password present, new one at least 6 characters,
        // confirmation matching; a wrong current password is caught only by the server.
        b.btnSubmitChangePassword.performClick();
        assertEquals("Kata sandi saat ini wajib diisi", String.valueOf(b.etCurrentPassword.getError()));
        b.etCurrentPassword.setText("salah99");
        b.etNewPassword.setText("baru1");
        b.btnSubmitChangePassword.performClick();
        assertEquals("Kata sandi baru minimal 6 karakter", String.valueOf(b.etNewPassword.getError()));
        b.etNewPassword.setText("baru123");
        b.etConfirmNewPassword.setText("baru124");
        b.btnSubmitChangePassword.performClick();
        assertEquals("Konfirmasi kata sandi tidak cocok", String.valueOf(b.etConfirmNewPassword.getError()));

        b.etConfirmNewPassword.setText("baru123");
        b.btnSubmitChangePassword.performClick();
        // After the refusal the button is enabled again and the backend password is unchanged.
        assertTrue(AppRun.waitUntil(() -> "Kata sandi saat ini salah".equals(ShadowToast.getTextOfLatestToast())
                && b.btnSubmitChangePassword.isEnabled()));
        assertEquals("lama123", account.password);

        b.etCurrentPassword.setText("lama123");
        b.btnSubmitChangePassword.performClick();
        AlertDialog dialog = waitForDialog();
        assertEquals("Kata sandi berhasil diperbarui. Silakan gunakan kata sandi baru saat login kembali.", message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog finishes the screen; a fresh login with the new password then
        // checks that the backend took the change.
        assertTrue(AppRun.waitUntil(screen::isFinishing));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits for the login screen's first captcha token before reading its answer from the
        // backend.
        assertTrue(AppRun.waitUntil(() -> login.captchaToken != null));
        login.binding.etEmail.setText(account.email);
        login.binding.etPassword.setText("baru123");
        login.binding.etCaptcha.setText(String.valueOf(backend.captchas.get(login.captchaToken).answer));
        login.binding.btnLogin.performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity below
        // still returns the same one.
        assertTrue("new password refused", AppRun.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(StudentMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
