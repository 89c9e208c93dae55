/*
 * Binds the forgot-password layout: a back button, a send button, an identifier field with its
 * wrapper layout, a progress bar, and a radio group with two choices. inflate builds the views
 * from the layout resource and passes the root to bind. bind fetches each child by ID in a fixed
 * order and creates the holder only when all of them were found. The private constructor means
 * callers can only get an instance through bind or inflate. A failed lookup ends in a
 * NullPointerException that carries the resource name of the first absent view.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot. It comes from casting the view passed to bind, so the layout must have
     * a ScrollView at its top.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final MaterialButton btnSendOtp;

    @NonNull
    public final TextInputEditText etIdentifier;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioButton rbEmail;

    @NonNull
    public final RadioButton rbWhatsApp;

    /**
     * Kept alongside rbEmail and rbWhatsApp, which lie inside it in the layout. All three are
     * looked up directly from the root, so none of them depends on the others being found first.
     */
    @NonNull
    public final RadioGroup rgChannel;

    @NonNull
    public final TextInputLayout tilIdentifier;

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        // Convenience overload for when there is no container. It is the same as passing a null
        // parent with attachToParent false.
        return inflate(inflater, null, false);
    }

    @Override
    public @NonNull ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false at this call, so inflate returns the layout's own root.
        // When the caller wants the view attached, that is done on the next line, and the root,
        // not the parent, still reaches bind.
        final var root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores the views that bind has already checked. It does no lookups or checks of its own.
     */
    private ActivityForgotPasswordBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
            @NonNull MaterialButton btnSendOtp, @NonNull TextInputEditText etIdentifier,
            @NonNull ProgressBar progressBar, @NonNull RadioButton rbEmail, @NonNull RadioButton rbWhatsApp,
            @NonNull RadioGroup rgChannel, @NonNull TextInputLayout tilIdentifier) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSendOtp = btnSendOtp;
        this.etIdentifier = etIdentifier;
        this.progressBar = progressBar;
        this.rbEmail = rbEmail;
        this.rbWhatsApp = rbWhatsApp;
        this.rgChannel = rgChannel;
        this.tilIdentifier = tilIdentifier;
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull final View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run in alphabetical order of the ID names, from btn_back to til_identifier. When
        // several views are absent, the one reported is the first in that order. For example, if
        // both et_identifier and rb_email are missing, the break happens while id holds
        // R.id.et_identifier.
        missingId: {
            id = R.id.btn_back;
            final var btnBack = (ImageButton) ViewFinder.findRequiredView(rootView, R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            // Every step follows the same pattern: record the ID, look up and cast the view, and
            // break if the result is null.
            id = R.id.btn_send_otp;
            final var btnSendOtp = (MaterialButton) ViewFinder.findRequiredView(rootView, R.id.btn_send_otp);
            if (btnSendOtp == null) {
                break missingId;
            }

            id = R.id.et_identifier;
            final var etIdentifier = (TextInputEditText) ViewFinder.findRequiredView(rootView, R.id.et_identifier);
            if (etIdentifier == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            final var progressBar = (ProgressBar) ViewFinder.findRequiredView(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rb_email;
            final var rbEmail = (RadioButton) ViewFinder.findRequiredView(rootView, R.id.rb_email);
            if (rbEmail == null) {
                break missingId;
            }

            id = R.id.rb_whatsapp;
            final var rbWhatsApp = (RadioButton) ViewFinder.findRequiredView(rootView, R.id.rb_whatsapp);
            if (rbWhatsApp == null) {
                break missingId;
            }

            id = R.id.rg_channel;
            final var rgChannel = (RadioGroup) ViewFinder.findRequiredView(rootView, R.id.rg_channel);
            if (rgChannel == null) {
                break missingId;
            }

            id = R.id.til_identifier;
            final var tilIdentifier = (TextInputLayout) ViewFinder.findRequiredView(rootView, R.id.til_identifier);
            if (tilIdentifier == null) {
                break missingId;
            }

            // All eight lookups have succeeded here. The cast of rootView is the last point at
            // which bind can fail.
            return new ActivityForgotPasswordBinding((ScrollView) rootView, btnBack, btnSendOtp,
                    etIdentifier, progressBar, rbEmail,
                    rbWhatsApp, rgChannel, tilIdentifier);
        }
        // Only reachable through a break, so id always holds the ID whose lookup returned null.
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
