/*
 * Shows a network error screen. onCreate inflates the view binding, reads the "error_message" and
 * "error_detail" string extras from the launching intent into the text views, and wires three
 * buttons. Retry and open-website both use NetworkErrorClickListener, told apart only by the int
 * passed with the activity (0 and 1). Close just finishes the activity.
 */
package id.cyvilix.app.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityNetworkErrorBinding;

import networkerror.NetworkErrorClickListener;

/**
 * Activity to display network connection errors with detailed information
 */
public final class NetworkErrorActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActivityNetworkErrorBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = ActivityNetworkErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Get error details from intent
        String errorMessage = getIntent().getStringExtra("error_message");
        String errorDetail = getIntent().getStringExtra("error_detail");

        // Display error message
        if (errorMessage != null && !errorMessage.isBlank()) {
            // Runs only for a non-null, non-blank message; otherwise the text from the layout
            // stays.
            binding.tvErrorMessage.setText(errorMessage);
        }

        // Display error detail if available
        if (errorDetail != null && !errorDetail.isBlank()) {
            // The detail card is made visible only when a detail is present, so a missing or blank
            // "error_detail" leaves the card as the layout defines it.
            binding.cardErrorDetail.setVisibility(View.VISIBLE);
            binding.tvErrorDetail.setText(errorDetail);
        }

        // Setup button listeners
        binding.btnRetry.setOnClickListener(new NetworkErrorClickListener(this, 0));
        
        binding.btnOpenWebsite.setOnClickListener(new NetworkErrorClickListener(this, 1));
        
        binding.btnClose.setOnClickListener(v -> finish());
    }
}
