package id.cyvilix.app.ui.auth;

import app.image.AppPrefs;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.ui.student.StudentMainActivity;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;

/**
 * Layar Splash Screen - Modul Entry Point PKL Mobile.
 * - Membaca token JWT dari SharedPreferences.
 * - Menavigasikan pengguna ke jendela utama (StudentMain atau TeacherMain) 
 *   jika sesi masih aktif, atau ke Login Activity jika kosong.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both branches below start a new screen, then finish() removes this one, so Back never
        // returns here.
        Bundle extras = getIntent().getExtras();

        // Membaca status sesi token
        SharedPreferences prefs = AppPrefs.prefs;

        String token = prefs.getString("jwt_token", null);
        
        // A null token and an empty string both count as logged out and lead to LoginActivity.
        if (token != null && !token.isEmpty()) {
            // Sesi valid: Navigasikan ke Dashboard, teruskan extras Intent
            SharedPreferences prefs1 = AppPrefs.prefs;

            String roleStr = prefs1.getString("user_role", null);
            // The role is checked against "guru", ignoring case. When that check fails,
            // StudentMainActivity opens.
            Class<?> destinationActivity = StringsKt.equals(roleStr, "guru", true) 
                    ? TeacherMainActivity.class 
                    : StudentMainActivity.class;
            
            // Extras from the launching intent are copied unchanged, so either destination
            // receives the same data.
            Intent intent = new Intent(SplashActivity.this, destinationActivity);
            if (extras != null) {
                intent.putExtras(extras);
            }
            // With CLEAR_TOP, activities above an existing copy of the destination in the task are
            // removed instead of stacking on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // Belum Login: Navigasikan ke Login, teruskan extras Intent
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // Kill splash view dari stack manajemen
        finish();
    }
}
