/*
 * Binds the views of the item_teacher_journal layout to typed fields on one card. The inflate
 * overloads build the tree and pass its root to bind, which checks fourteen required children by
 * id in a fixed order before calling the private constructor. If any child is missing, bind stops
 * at the first gap and throws a NullPointerException naming that id's resource, so no partial
 * binding escapes. getRoot returns the MaterialCardView root.
 */
package id.cyvilix.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import id.cyvilix.app.R;

/**
 * Holds only final references to views in one inflated tree; it keeps no other state.
 */
public final class ItemTeacherJournalBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    /**
     * Every public field is assigned once by the constructor, which bind calls only after each
     * lookup was non-null, so the NonNull marks hold for any instance.
     */
    @NonNull public final MaterialButton btnReview;
    @NonNull public final ShapeableImageView ivPhoto1;
    @NonNull public final ShapeableImageView ivPhoto2;
    @NonNull public final ShapeableImageView ivPhoto3;
    @NonNull public final LinearLayout layoutDudiFeedback;
    @NonNull public final LinearLayout layoutFeedback;
    @NonNull public final LinearLayout layoutPhotos;
    @NonNull public final TextView tvContentPreview;
    @NonNull public final TextView tvDateAndPlace;
    @NonNull public final TextView tvDudiFeedback;
    @NonNull public final TextView tvJobTitle;
    @NonNull public final TextView tvStatusBadge;
    @NonNull public final TextView tvStudentName;
    @NonNull public final TextView tvTeacherFeedback;

    /**
     * Private, leaving bind as the only path to an instance; arguments are stored in the order
     * bind supplies them.
     */
    private ItemTeacherJournalBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnReview, @NonNull ShapeableImageView ivPhoto1,
            @NonNull ShapeableImageView ivPhoto2, @NonNull ShapeableImageView ivPhoto3,
            @NonNull LinearLayout layoutDudiFeedback, @NonNull LinearLayout layoutFeedback,
            @NonNull LinearLayout layoutPhotos, @NonNull TextView tvContentPreview,
            @NonNull TextView tvDateAndPlace, @NonNull TextView tvDudiFeedback,
            @NonNull TextView tvJobTitle, @NonNull TextView tvStatusBadge,
            @NonNull TextView tvStudentName, @NonNull TextView tvTeacherFeedback) {
        this.rootView = rootView;
        this.btnReview = btnReview;
        this.ivPhoto1 = ivPhoto1;
        this.ivPhoto2 = ivPhoto2;
        this.ivPhoto3 = ivPhoto3;
        this.layoutDudiFeedback = layoutDudiFeedback;
        this.layoutFeedback = layoutFeedback;
        this.layoutPhotos = layoutPhotos;
        this.tvContentPreview = tvContentPreview;
        this.tvDateAndPlace = tvDateAndPlace;
        this.tvDudiFeedback = tvDudiFeedback;
        this.tvJobTitle = tvJobTitle;
        this.tvStatusBadge = tvStatusBadge;
        this.tvStudentName = tvStudentName;
        this.tvTeacherFeedback = tvTeacherFeedback;
    }

    /**
     * Narrows the return type to MaterialCardView so callers need no cast to use card methods.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeacherJournalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's LayoutParams are not built for
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeacherJournalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so LayoutParams match it; attaching is left to the flag check
        // that follows.
        View root = inflater.inflate(R.layout.item_teacher_journal, parent, false);
        // Choosing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found view must match its field type, or the typed lookup throws ClassCastException on
     * assignment.
     */
    @NonNull
    public static ItemTeacherJournalBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // Success returns from inside this block, so the lines after it run only when a check
        // broke out.
        missingId: {
            id = R.id.btnReview;
            // The search covers the views below the root; null means no descendant has this id.
            MaterialButton btnReview = ViewBindings.findChildViewById(rootView, id);
            if (btnReview == null) {
                break missingId;
            }

            // If ivPhoto1 and tvStudentName were both missing, this break fires first and only
            // ivPhoto1 appears in the message.
            id = R.id.ivPhoto1;
            ShapeableImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto1 == null) {
                break missingId;
            }

            id = R.id.ivPhoto2;
            ShapeableImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto2 == null) {
                break missingId;
            }

            id = R.id.ivPhoto3;
            ShapeableImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto3 == null) {
                break missingId;
            }

            id = R.id.layoutDudiFeedback;
            LinearLayout layoutDudiFeedback = ViewBindings.findChildViewById(rootView, id);
            if (layoutDudiFeedback == null) {
                break missingId;
            }

            id = R.id.layoutFeedback;
            LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeedback == null) {
                break missingId;
            }

            id = R.id.layoutPhotos;
            LinearLayout layoutPhotos = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotos == null) {
                break missingId;
            }

            id = R.id.tvContentPreview;
            TextView tvContentPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvContentPreview == null) {
                break missingId;
            }

            id = R.id.tvDateAndPlace;
            TextView tvDateAndPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvDateAndPlace == null) {
                break missingId;
            }

            id = R.id.tvDudiFeedback;
            TextView tvDudiFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvDudiFeedback == null) {
                break missingId;
            }

            id = R.id.tvJobTitle;
            TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJobTitle == null) {
                break missingId;
            }

            id = R.id.tvStatusBadge;
            TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBadge == null) {
                break missingId;
            }

            id = R.id.tvStudentName;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tvTeacherFeedback;
            TextView tvTeacherFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherFeedback == null) {
                break missingId;
            }

            // Reached only once all fourteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a MaterialCardView.
            return new ItemTeacherJournalBinding((MaterialCardView) rootView, btnReview, ivPhoto1,
                    ivPhoto2, ivPhoto3, layoutDudiFeedback, layoutFeedback, layoutPhotos,
                    tvContentPreview, tvDateAndPlace, tvDudiFeedback, tvJobTitle, tvStatusBadge,
                    tvStudentName, tvTeacherFeedback);
        }
        // getResourceName maps the numeric id to its package:type/entry name, so a missing
        // btnReview yields a name ending in id/btnReview.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception ends bind before any object is built, so no partly filled binding reaches
        // a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
