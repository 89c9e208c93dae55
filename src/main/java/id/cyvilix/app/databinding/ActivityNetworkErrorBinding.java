/*
 * Binds the network-error layout: three buttons, a card for error details, and three text views
 * for the title, message and detail. Either inflate overload inflates the layout resource and
 * passes the root to bind. bind finds each child by ID and returns a holder with final references
 * only after every lookup returned non-null. A failed lookup ends in a NullPointerException that
 * names the first ID, in alphabetical order, whose lookup came back null. Unlike the other
 * screens, this root is a LinearLayout, and the getRoot return type reflects that.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.cyvilix.app.R;

/**
 * Instances are immutable and are built only through bind.
 */
public final class ActivityNetworkErrorBinding implements ViewBinding {
    /**
     * Root view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnOpenWebsite;

    @NonNull
    public final MaterialButton btnRetry;

    @NonNull
    public final MaterialCardView cardErrorDetail;

    /**
     * Kept separate from cardErrorDetail, which in the layout may hold it. bind resolves both from
     * the root, so either one can be updated without going through the other.
     */
    @NonNull
    public final TextView tvErrorDetail;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvErrorTitle;

    @NonNull
    public static ActivityNetworkErrorBinding inflate(@NonNull final LayoutInflater inflater) {
        // Creates a detached tree with no container layout parameters. The caller is responsible
        // for placing getRoot on screen.
        return inflate(inflater, null, false);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetworkErrorBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToRoot false so that inflate returns the layout's own root, not the
        // parent. When attachToParent is true, the next line adds it by hand.
        final var root = inflater.inflate(R.layout.activity_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns the seven child views and the root. It does no checks of its own, because bind has
     * already rejected any null lookup.
     */
    private ActivityNetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClose,
            @NonNull MaterialButton btnOpenWebsite, @NonNull MaterialButton btnRetry,
            @NonNull MaterialCardView cardErrorDetail, @NonNull TextView tvErrorDetail,
            @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOpenWebsite = btnOpenWebsite;
        this.btnRetry = btnRetry;
        this.cardErrorDetail = cardErrorDetail;
        this.tvErrorDetail = tvErrorDetail;
        this.tvErrorMessage = tvErrorMessage;
        this.tvErrorTitle = tvErrorTitle;
    }

    @NonNull
    public static ActivityNetworkErrorBinding bind(@NonNull final View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run from btn_close to tv_error_title, each setting id first. For example, if
        // only tv_error_message is absent, the four buttons and card views are found, the break
        // happens there, and tv_error_title is never looked up.
        missingId: {
            id = R.id.btn_close;
            final var btnClose = (MaterialButton) ViewFinder.findRequiredView(rootView, R.id.btn_close);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_open_website;
            final var btnOpenWebsite = (MaterialButton) ViewFinder.findRequiredView(rootView, R.id.btn_open_website);
            if (btnOpenWebsite == null) {
                break missingId;
            }

            id = R.id.btn_retry;
            final var btnRetry = (MaterialButton) ViewFinder.findRequiredView(rootView, R.id.btn_retry);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.card_error_detail;
            final var cardErrorDetail = (MaterialCardView) ViewFinder.findRequiredView(rootView,
                    R.id.card_error_detail);
            if (cardErrorDetail == null) {
                break missingId;
            }

            id = R.id.tv_error_detail;
            final var tvErrorDetail = (TextView) ViewFinder.findRequiredView(rootView, R.id.tv_error_detail);
            if (tvErrorDetail == null) {
                break missingId;
            }

            id = R.id.tv_error_message;
            final var tvErrorMessage = (TextView) ViewFinder.findRequiredView(rootView, R.id.tv_error_message);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.tv_error_title;
            final var tvErrorTitle = (TextView) ViewFinder.findRequiredView(rootView, R.id.tv_error_title);
            if (tvErrorTitle == null) {
                break missingId;
            }

            // Reached only after all seven views were found. A root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new ActivityNetworkErrorBinding((LinearLayout) rootView, btnClose, btnOpenWebsite,
                    btnRetry, cardErrorDetail, tvErrorDetail,
                    tvErrorMessage, tvErrorTitle);
        }
        // id still holds the ID whose lookup returned null, and it is resolved to its
        // package:type/entry name for the message below.
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
