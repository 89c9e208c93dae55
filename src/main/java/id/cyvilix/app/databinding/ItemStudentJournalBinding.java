/*
 * Binds the views of the item_student_journal layout to typed fields so callers reach them without
 * their own id lookups. Both inflate overloads build the view tree and pass its root to bind,
 * which finds each required child by id and only then calls the private constructor, so every
 * instance holds all of its views. If a child is absent, bind stops at the first missing one and
 * throws a NullPointerException naming that id's resource. The root must be a MaterialCardView,
 * and getRoot hands back that same card.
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
 * Holds only final view references, so an instance stays tied to the one view tree that was passed
 * to bind.
 */
public final class ItemStudentJournalBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    /**
     * Each public field is set once in the constructor, and bind builds an instance only after its
     * lookup returned non-null, which is what backs the NonNull marks.
     */
    @NonNull public final MaterialButton btnEditJournal;
    @NonNull public final ShapeableImageView ivPhoto1;
    @NonNull public final ShapeableImageView ivPhoto2;
    @NonNull public final ShapeableImageView ivPhoto3;
    @NonNull public final LinearLayout layoutDudiFeedback;
    @NonNull public final LinearLayout layoutFeedback;
    @NonNull public final LinearLayout layoutPhotos;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvDudiFeedback;
    @NonNull public final TextView tvInstructorName;
    @NonNull public final TextView tvJobTitle;
    @NonNull public final TextView tvJournalDate;
    @NonNull public final TextView tvStatusBadge;
    @NonNull public final TextView tvTeacherFeedback;

    /**
     * Private, so bind is the only way to create an instance; the arguments are stored as given,
     * in the order bind passes them.
     */
    private ItemStudentJournalBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnEditJournal, @NonNull ShapeableImageView ivPhoto1,
            @NonNull ShapeableImageView ivPhoto2, @NonNull ShapeableImageView ivPhoto3,
            @NonNull LinearLayout layoutDudiFeedback, @NonNull LinearLayout layoutFeedback,
            @NonNull LinearLayout layoutPhotos, @NonNull TextView tvContent,
            @NonNull TextView tvDudiFeedback, @NonNull TextView tvInstructorName,
            @NonNull TextView tvJobTitle, @NonNull TextView tvJournalDate,
            @NonNull TextView tvStatusBadge, @NonNull TextView tvTeacherFeedback) {
        this.rootView = rootView;
        this.btnEditJournal = btnEditJournal;
        this.ivPhoto1 = ivPhoto1;
        this.ivPhoto2 = ivPhoto2;
        this.ivPhoto3 = ivPhoto3;
        this.layoutDudiFeedback = layoutDudiFeedback;
        this.layoutFeedback = layoutFeedback;
        this.layoutPhotos = layoutPhotos;
        this.tvContent = tvContent;
        this.tvDudiFeedback = tvDudiFeedback;
        this.tvInstructorName = tvInstructorName;
        this.tvJobTitle = tvJobTitle;
        this.tvJournalDate = tvJournalDate;
        this.tvStatusBadge = tvStatusBadge;
        this.tvTeacherFeedback = tvTeacherFeedback;
    }

    /**
     * Narrows the ViewBinding return type from View to MaterialCardView, so callers can use card
     * methods without a cast.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudentJournalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentJournalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes in only to shape the root's LayoutParams; attaching is left to the check
        // below, so the attachToParent flag alone decides it.
        View root = inflater.inflate(R.layout.item_student_journal, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; the card is added as its last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere; each found view must match its field type, or the
     * assignment throws ClassCastException.
     */
    @NonNull
    public static ItemStudentJournalBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // A successful run returns from inside this block, so the code after it runs only when a
        // lookup failed.
        missingId: {
            id = R.id.btnEditJournal;
            // The search covers the views below the root; a null result means no descendant
            // carries this id.
            MaterialButton btnEditJournal = ViewBindings.findChildViewById(rootView, id);
            if (btnEditJournal == null) {
                break missingId;
            }

            // Lookup order decides which id is reported: if ivPhoto2 and tvContent were both
            // missing, the break at ivPhoto2 fires first and only ivPhoto2 is named.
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

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDudiFeedback;
            TextView tvDudiFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvDudiFeedback == null) {
                break missingId;
            }

            id = R.id.tvInstructorName;
            TextView tvInstructorName = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructorName == null) {
                break missingId;
            }

            id = R.id.tvJobTitle;
            TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJobTitle == null) {
                break missingId;
            }

            id = R.id.tvJournalDate;
            TextView tvJournalDate = ViewBindings.findChildViewById(rootView, id);
            if (tvJournalDate == null) {
                break missingId;
            }

            id = R.id.tvStatusBadge;
            TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBadge == null) {
                break missingId;
            }

            id = R.id.tvTeacherFeedback;
            TextView tvTeacherFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherFeedback == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded; the cast throws
            // ClassCastException if the root is not a MaterialCardView.
            return new ItemStudentJournalBinding((MaterialCardView) rootView, btnEditJournal,
                    ivPhoto1, ivPhoto2, ivPhoto3, layoutDudiFeedback, layoutFeedback, layoutPhotos,
                    tvContent, tvDudiFeedback, tvInstructorName, tvJobTitle, tvJournalDate,
                    tvStatusBadge, tvTeacherFeedback);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // tvJobTitle shows up as a name ending in id/tvJobTitle rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never gets a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
