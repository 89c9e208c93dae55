/*
 * Binds the views of the item_teacher_dashboard_student layout to typed fields: four
 * MaterialButtons, two ShapeableImageViews, three LinearLayouts and eight TextViews. Both inflate
 * overloads create the tree and hand its root to bind, which looks up all seventeen children by id
 * in a fixed order. Only when every lookup succeeds does bind call the private constructor, so an
 * instance never holds a null view. The first missing id ends bind with a NullPointerException
 * carrying that id's resource name, and getRoot returns the MaterialCardView at the top.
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
 * Holds only final references set once at construction, so it is a fixed view of one inflated
 * tree.
 */
public final class ItemTeacherDashboardStudentBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it with its card type.
     */
    @NonNull
    private final MaterialCardView rootView;
    /**
     * The four MaterialButton fields are looked up first, in the order declared, so a layout
     * missing all of them reports btnMarkAlfa.
     */
    @NonNull public final MaterialButton btnMarkAlfa;
    @NonNull public final MaterialButton btnMarkHadir;
    @NonNull public final MaterialButton btnMarkIzin;
    @NonNull public final MaterialButton btnMarkSakit;
    /**
     * Each ShapeableImageView field must be that type or a subclass in the layout, since the typed
     * lookup casts on assignment and throws ClassCastException otherwise.
     */
    @NonNull public final ShapeableImageView ivStudentCheckInPhoto;
    @NonNull public final ShapeableImageView ivStudentCheckOutPhoto;
    @NonNull public final LinearLayout layoutStudentAttendancePhotos;
    @NonNull public final LinearLayout layoutStudentCheckInPhoto;
    @NonNull public final LinearLayout layoutStudentCheckOutPhoto;
    @NonNull public final TextView tvAttendanceDetail;
    @NonNull public final TextView tvAttendanceStatusBadge;
    @NonNull public final TextView tvPlaceName;
    @NonNull public final TextView tvStudentCheckInTime;
    @NonNull public final TextView tvStudentCheckOutTime;
    @NonNull public final TextView tvStudentInfo;
    @NonNull public final TextView tvStudentName;
    @NonNull public final TextView tvStudentPhone;

    /**
     * Private so that bind, after checking every view, is the only caller; it stores each argument
     * unchanged.
     */
    private ItemTeacherDashboardStudentBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnMarkAlfa, @NonNull MaterialButton btnMarkHadir,
            @NonNull MaterialButton btnMarkIzin, @NonNull MaterialButton btnMarkSakit,
            @NonNull ShapeableImageView ivStudentCheckInPhoto,
            @NonNull ShapeableImageView ivStudentCheckOutPhoto,
            @NonNull LinearLayout layoutStudentAttendancePhotos,
            @NonNull LinearLayout layoutStudentCheckInPhoto,
            @NonNull LinearLayout layoutStudentCheckOutPhoto, @NonNull TextView tvAttendanceDetail,
            @NonNull TextView tvAttendanceStatusBadge, @NonNull TextView tvPlaceName,
            @NonNull TextView tvStudentCheckInTime, @NonNull TextView tvStudentCheckOutTime,
            @NonNull TextView tvStudentInfo, @NonNull TextView tvStudentName,
            @NonNull TextView tvStudentPhone) {
        this.rootView = rootView;
        this.btnMarkAlfa = btnMarkAlfa;
        this.btnMarkHadir = btnMarkHadir;
        this.btnMarkIzin = btnMarkIzin;
        this.btnMarkSakit = btnMarkSakit;
        this.ivStudentCheckInPhoto = ivStudentCheckInPhoto;
        this.ivStudentCheckOutPhoto = ivStudentCheckOutPhoto;
        this.layoutStudentAttendancePhotos = layoutStudentAttendancePhotos;
        this.layoutStudentCheckInPhoto = layoutStudentCheckInPhoto;
        this.layoutStudentCheckOutPhoto = layoutStudentCheckOutPhoto;
        this.tvAttendanceDetail = tvAttendanceDetail;
        this.tvAttendanceStatusBadge = tvAttendanceStatusBadge;
        this.tvPlaceName = tvPlaceName;
        this.tvStudentCheckInTime = tvStudentCheckInTime;
        this.tvStudentCheckOutTime = tvStudentCheckOutTime;
        this.tvStudentInfo = tvStudentInfo;
        this.tvStudentName = tvStudentName;
        this.tvStudentPhone = tvStudentPhone;
    }

    /**
     * Covariant override of ViewBinding.getRoot, narrowing View to MaterialCardView.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeacherDashboardStudentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no LayoutParams built for a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeacherDashboardStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the inflater uses parent only to build LayoutParams;
        // whether to attach is decided by the flag below.
        View root = inflater.inflate(R.layout.item_teacher_dashboard_student, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the same root whether or not it was just attached, so the lookups do not
        // depend on attachment.
        return bind(root);
    }

    /**
     * Can also wrap a root inflated by other code; it must be a MaterialCardView, or the cast
     * before the constructor call throws ClassCastException.
     */
    @NonNull
    public static ItemTeacherDashboardStudentBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // A failed check breaks out of this block to the error lines below it; a full pass returns
        // from inside, so those lines never run on success.
        missingId: {
            id = R.id.btnMarkAlfa;
            // The search runs over the root's descendants; a null result means no view below the
            // root has this id.
            MaterialButton btnMarkAlfa = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkAlfa == null) {
                break missingId;
            }

            id = R.id.btnMarkHadir;
            MaterialButton btnMarkHadir = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkHadir == null) {
                break missingId;
            }

            id = R.id.btnMarkIzin;
            MaterialButton btnMarkIzin = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkIzin == null) {
                break missingId;
            }

            id = R.id.btnMarkSakit;
            MaterialButton btnMarkSakit = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkSakit == null) {
                break missingId;
            }

            // Order matters for the message only: if ivStudentCheckInPhoto and tvStudentPhone were
            // both missing, the break here fires first and only ivStudentCheckInPhoto is reported.
            id = R.id.ivStudentCheckInPhoto;
            ShapeableImageView ivStudentCheckInPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivStudentCheckInPhoto == null) {
                break missingId;
            }

            id = R.id.ivStudentCheckOutPhoto;
            ShapeableImageView ivStudentCheckOutPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivStudentCheckOutPhoto == null) {
                break missingId;
            }

            // The three LinearLayout lookups come after the images; a missing layout stops bind
            // even though both images were found.
            id = R.id.layoutStudentAttendancePhotos;
            LinearLayout layoutStudentAttendancePhotos = ViewBindings.findChildViewById(rootView, id);
            if (layoutStudentAttendancePhotos == null) {
                break missingId;
            }

            id = R.id.layoutStudentCheckInPhoto;
            LinearLayout layoutStudentCheckInPhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutStudentCheckInPhoto == null) {
                break missingId;
            }

            id = R.id.layoutStudentCheckOutPhoto;
            LinearLayout layoutStudentCheckOutPhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutStudentCheckOutPhoto == null) {
                break missingId;
            }

            id = R.id.tvAttendanceDetail;
            TextView tvAttendanceDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAttendanceDetail == null) {
                break missingId;
            }

            id = R.id.tvAttendanceStatusBadge;
            TextView tvAttendanceStatusBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvAttendanceStatusBadge == null) {
                break missingId;
            }

            // From here on, the text views are checked in the same order as the fields are
            // declared.
            id = R.id.tvPlaceName;
            TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceName == null) {
                break missingId;
            }

            id = R.id.tvStudentCheckInTime;
            TextView tvStudentCheckInTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentCheckInTime == null) {
                break missingId;
            }

            id = R.id.tvStudentCheckOutTime;
            TextView tvStudentCheckOutTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentCheckOutTime == null) {
                break missingId;
            }

            id = R.id.tvStudentInfo;
            TextView tvStudentInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentInfo == null) {
                break missingId;
            }

            id = R.id.tvStudentName;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tvStudentPhone;
            TextView tvStudentPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentPhone == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null views.
            return new ItemTeacherDashboardStudentBinding((MaterialCardView) rootView, btnMarkAlfa,
                    btnMarkHadir, btnMarkIzin, btnMarkSakit, ivStudentCheckInPhoto,
                    ivStudentCheckOutPhoto, layoutStudentAttendancePhotos, layoutStudentCheckInPhoto,
                    layoutStudentCheckOutPhoto, tvAttendanceDetail, tvAttendanceStatusBadge,
                    tvPlaceName, tvStudentCheckInTime, tvStudentCheckOutTime, tvStudentInfo,
                    tvStudentName, tvStudentPhone);
        }
        // getResourceName gives the id's package:type/entry name, so a missing tvPlaceName yields
        // a name ending in id/tvPlaceName instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps callers from ever getting a binding with a
        // missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
