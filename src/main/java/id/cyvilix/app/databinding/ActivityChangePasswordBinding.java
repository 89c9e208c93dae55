/*
 * Turns the change-password layout into one object that holds typed references to its views.
 * Either inflate method builds the view tree from the layout resource and passes its root to bind.
 * bind looks up six child views by ID and wraps them with the root only when every lookup returned
 * non-null. Callers then use the public final fields, and getRoot gives the top view to hand to
 * the activity. If a lookup fails, bind throws a NullPointerException that names the resource, so
 * no holder is built with a gap.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.cyvilix.app.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Top of the layout. bind casts whatever view it is given to ScrollView, so the layout's
     * outermost element has to be one.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final MaterialButton btnSubmitChangePassword;

    @NonNull
    public final TextInputEditText etConfirmNewPassword;

    @NonNull
    public final TextInputEditText etCurrentPassword;

    @NonNull
    public final TextInputEditText etNewPassword;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent container, so the returned root is not attached anywhere and
        // gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @Override
    public @NonNull ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The false here holds even when the caller asked to attach. The parent only supplies
        // layout parameters, and the attaching is done by hand just after. This way the view
        // passed to bind is always the inflated layout itself, because attaching during inflation
        // would make inflate return the parent.
        final var root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, and only after all six lookups have been checked.
     */
    private ActivityChangePasswordBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
            @NonNull MaterialButton btnSubmitChangePassword, @NonNull TextInputEditText etConfirmNewPassword,
            @NonNull TextInputEditText etCurrentPassword, @NonNull TextInputEditText etNewPassword,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSubmitChangePassword = btnSubmitChangePassword;
        this.etConfirmNewPassword = etConfirmNewPassword;
        this.etCurrentPassword = etCurrentPassword;
        this.etNewPassword = etNewPassword;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull final View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the constructor call
        // and reaches the throw below.
        missingId: {
            // id is set before each lookup, so on a break it names the view that was actually
            // missing. Setting it after the null check would report the previous view instead.
            id = R.id.btn_back;
            final var btnBack = (ImageButton) ViewFinder.findRequiredView(rootView, R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_submit_change_password;
            final var btnSubmitChangePassword = (MaterialButton) ViewFinder.findRequiredView(rootView,
                    R.id.btn_submit_change_password);
            if (btnSubmitChangePassword == null) {
                break missingId;
            }

            id = R.id.et_confirm_new_password;
            final var etConfirmNewPassword = (TextInputEditText) ViewFinder.findRequiredView(rootView,
                    R.id.et_confirm_new_password);
            if (etConfirmNewPassword == null) {
                break missingId;
            }

            id = R.id.et_current_password;
            final var etCurrentPassword = (TextInputEditText) ViewFinder.findRequiredView(rootView,
                    R.id.et_current_password);
            if (etCurrentPassword == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            final var etNewPassword = (TextInputEditText) ViewFinder.findRequiredView(rootView, R.id.et_new_password);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            final var progressBar = (ProgressBar) ViewFinder.findRequiredView(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. A root that is not a ScrollView
            // fails here with a ClassCastException rather than the missing-view error.
            return new ActivityChangePasswordBinding((ScrollView) rootView, btnBack, btnSubmitChangePassword,
                    etConfirmNewPassword, etCurrentPassword, etNewPassword, progressBar);
        }
        // getResourceName gives the full name in package:type/entry form, which is more readable
        // in the message than the raw integer.
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
