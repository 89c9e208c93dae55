/*
 * Binds the views of the item_student_payment_history layout to typed fields for one card. The
 * inflate overloads build the tree and pass its root to bind, which checks each required text view
 * by id before calling the private constructor. The card itself is both the root and the
 * cardPaymentItem field, so only the seven text views are searched for. A missing text view stops
 * bind with a NullPointerException naming its resource.
 */
package id.cyvilix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import id.cyvilix.app.R;

public final class ItemStudentPaymentHistoryBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    /**
     * Refers to the same object as rootView; bind passes the one card for both parameters.
     */
    @NonNull public final MaterialCardView cardPaymentItem;
    @NonNull public final TextView tvActionPrompt;
    @NonNull public final TextView tvAmount;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvOrderId;
    @NonNull public final TextView tvPaymentMethod;
    @NonNull public final TextView tvStatusBadge;

    /**
     * Only bind calls this, and only once every text view has been found.
     */
    private ItemStudentPaymentHistoryBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardPaymentItem, @NonNull TextView tvActionPrompt,
            @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDescription,
            @NonNull TextView tvOrderId, @NonNull TextView tvPaymentMethod,
            @NonNull TextView tvStatusBadge) {
        this.rootView = rootView;
        this.cardPaymentItem = cardPaymentItem;
        this.tvActionPrompt = tvActionPrompt;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvOrderId = tvOrderId;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvStatusBadge = tvStatusBadge;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's LayoutParams are not built for any container and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams here; the attachToParent check below does any
        // adding.
        View root = inflater.inflate(R.layout.item_student_payment_history, parent, false);
        // A true flag with a null parent fails at addView, so callers attaching must pass the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentPaymentHistoryBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // Returning from inside the block on success means the lines after it run only for a
        // missing view.
        missingId: {
            // The card is the root, not a child, so it is cast directly instead of searched for; a
            // root of another type throws ClassCastException here, before any lookup.
            MaterialCardView cardPaymentItem = (MaterialCardView) rootView;

            // Lookups run top to bottom; if tvAmount and tvStatusBadge were both missing, only
            // tvAmount would be reported.
            id = R.id.tvActionPrompt;
            TextView tvActionPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvActionPrompt == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvPaymentMethod;
            TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tvStatusBadge;
            TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBadge == null) {
                break missingId;
            }

            // rootView and cardPaymentItem are the same card, passed twice to fill both fields.
            return new ItemStudentPaymentHistoryBinding((MaterialCardView) rootView, cardPaymentItem,
                    tvActionPrompt, tvAmount, tvDate, tvDescription, tvOrderId, tvPaymentMethod,
                    tvStatusBadge);
        }
        // The resource name in package:type/entry form makes the message name the view, such as
        // one ending in id/tvOrderId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
