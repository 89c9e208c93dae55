/*
 * Hosts the change-password screen. onCreate inflates the binding, makes the back button finish
 * the activity, and hands the submit button to ChangePasswordClickListener with this activity and
 * the int 1.
 */
package id.cyvilix.app.ui.profile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityChangePasswordBinding;

import app.profile.ChangePasswordClickListener;

public final class ChangePasswordActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActivityChangePasswordBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnSubmitChangePassword.setOnClickListener(new ChangePasswordClickListener(this, 1));
    }
}
