/*
 * Wraps the item_teacher_student card layout in typed references to the card and twenty-two of its
 * children: six MaterialButtons, one ShapeableImageView, three LinearLayouts and twelve TextViews.
 * Control runs from inflate, which builds the tree from the layout resource, to bind. bind
 * resolves every child id in a fixed sequence and only then calls the private constructor. A
 * missing child ends bind with an exception naming that id, so callers never get a binding with
 * absent views. The binding holds no other state, and all its fields are final references set
 * once.
 */
package id.cyvilix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import id.cyvilix.app.R;

/**
 * Every child is required by bind, so the layout must keep all twenty-two ids under the card; a
 * view may be hidden but not removed.
 */
public final class ItemTeacherStudentBinding implements ViewBinding {
  /**
   * The card, returned by getRoot as a MaterialCardView rather than the plain View of the
   * ViewBinding interface.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Public and final, so callers read and configure these views directly but cannot replace them.
   */
  @NonNull
  public final MaterialButton btnAssess;

  @NonNull
  public final MaterialButton btnEditCertificate;

  @NonNull
  public final MaterialButton btnStudentAttendances;

  @NonNull
  public final MaterialButton btnStudentJournals;

  @NonNull
  public final MaterialButton btnStudentMonthlyJournals;

  @NonNull
  public final MaterialButton btnViewCertificate;

  @NonNull
  public final ShapeableImageView ivStudentAvatar;

  @NonNull
  public final LinearLayout layoutCompletedActions;

  @NonNull
  public final LinearLayout layoutCompletedInfo;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final TextView tvAttendanceSummary;

  @NonNull
  public final TextView tvAvatarInitials;

  @NonNull
  public final TextView tvCertificateNumber;

  @NonNull
  public final TextView tvJournalSummary;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvScoreAndCertificate;

  @NonNull
  public final TextView tvStatusBadge;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNis;

  @NonNull
  public final TextView tvStudentPhone;

  @NonNull
  public final TextView tvStudentSchool;

  @NonNull
  public final TextView tvSubscriptionStatus;

  /**
   * Twenty-three positional arguments, many of the same type; a swapped pair of TextViews or
   * buttons still compiles, so the order must match the call at the end of bind.
   */
  private ItemTeacherStudentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAssess, @NonNull MaterialButton btnEditCertificate,
      @NonNull MaterialButton btnStudentAttendances, @NonNull MaterialButton btnStudentJournals,
      @NonNull MaterialButton btnStudentMonthlyJournals,
      @NonNull MaterialButton btnViewCertificate, @NonNull ShapeableImageView ivStudentAvatar,
      @NonNull LinearLayout layoutCompletedActions, @NonNull LinearLayout layoutCompletedInfo,
      @NonNull LinearLayout layoutStats, @NonNull TextView tvAttendanceSummary,
      @NonNull TextView tvAvatarInitials, @NonNull TextView tvCertificateNumber,
      @NonNull TextView tvJournalSummary, @NonNull TextView tvPlaceName,
      @NonNull TextView tvScoreAndCertificate, @NonNull TextView tvStatusBadge,
      @NonNull TextView tvStudentName, @NonNull TextView tvStudentNis,
      @NonNull TextView tvStudentPhone, @NonNull TextView tvStudentSchool,
      @NonNull TextView tvSubscriptionStatus) {
    this.rootView = rootView;
    this.btnAssess = btnAssess;
    this.btnEditCertificate = btnEditCertificate;
    this.btnStudentAttendances = btnStudentAttendances;
    this.btnStudentJournals = btnStudentJournals;
    this.btnStudentMonthlyJournals = btnStudentMonthlyJournals;
    this.btnViewCertificate = btnViewCertificate;
    this.ivStudentAvatar = ivStudentAvatar;
    this.layoutCompletedActions = layoutCompletedActions;
    this.layoutCompletedInfo = layoutCompletedInfo;
    this.layoutStats = layoutStats;
    this.tvAttendanceSummary = tvAttendanceSummary;
    this.tvAvatarInitials = tvAvatarInitials;
    this.tvCertificateNumber = tvCertificateNumber;
    this.tvJournalSummary = tvJournalSummary;
    this.tvPlaceName = tvPlaceName;
    this.tvScoreAndCertificate = tvScoreAndCertificate;
    this.tvStatusBadge = tvStatusBadge;
    this.tvStudentName = tvStudentName;
    this.tvStudentNis = tvStudentNis;
    this.tvStudentPhone = tvStudentPhone;
    this.tvStudentSchool = tvStudentSchool;
    this.tvSubscriptionStatus = tvSubscriptionStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's layout_ attributes are not applied, and it gets
    // default params once added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself, which bind expects as its
    // root; when a parent is given, it only supplies matching layout params.
    View root = inflater.inflate(R.layout.item_teacher_student, parent, false);
    // Attaching needs a non-null parent, since addView is called on it; inflate(inflater) passes
    // false and so never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a missing child surfaces here as the
    // exception from bind.
    return bind(root);
  }

  @NonNull
  public static ItemTeacherStudentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    // Twenty-two lookups run before any object is built. If, for example, both tvStudentNis and
    // tvStudentPhone are absent, id holds tvStudentNis when the block is left, because it is
    // checked first.
    missingId: {
      id = R.id.btnAssess;
      // findChildViewById returns whatever view type the receiving variable asks for. A view with
      // this id that is not a MaterialButton fails with ClassCastException at this assignment, not
      // at the null check.
      MaterialButton btnAssess = ViewBindings.findChildViewById(rootView, id);
      if (btnAssess == null) {
        break missingId;
      }

      id = R.id.btnEditCertificate;
      MaterialButton btnEditCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCertificate == null) {
        break missingId;
      }

      id = R.id.btnStudentAttendances;
      MaterialButton btnStudentAttendances = ViewBindings.findChildViewById(rootView, id);
      if (btnStudentAttendances == null) {
        break missingId;
      }

      id = R.id.btnStudentJournals;
      MaterialButton btnStudentJournals = ViewBindings.findChildViewById(rootView, id);
      if (btnStudentJournals == null) {
        break missingId;
      }

      id = R.id.btnStudentMonthlyJournals;
      MaterialButton btnStudentMonthlyJournals = ViewBindings.findChildViewById(rootView, id);
      if (btnStudentMonthlyJournals == null) {
        break missingId;
      }

      id = R.id.btnViewCertificate;
      MaterialButton btnViewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCertificate == null) {
        break missingId;
      }

      id = R.id.ivStudentAvatar;
      // The avatar must be a ShapeableImageView or a subclass of it; a plain ImageView under this
      // id would fail the implicit cast, not the null check.
      ShapeableImageView ivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.layoutCompletedActions;
      LinearLayout layoutCompletedActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompletedActions == null) {
        break missingId;
      }

      id = R.id.layoutCompletedInfo;
      LinearLayout layoutCompletedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompletedInfo == null) {
        break missingId;
      }

      id = R.id.layoutStats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.tvAttendanceSummary;
      TextView tvAttendanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceSummary == null) {
        break missingId;
      }

      id = R.id.tvAvatarInitials;
      TextView tvAvatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitials == null) {
        break missingId;
      }

      id = R.id.tvCertificateNumber;
      TextView tvCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNumber == null) {
        break missingId;
      }

      id = R.id.tvJournalSummary;
      TextView tvJournalSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalSummary == null) {
        break missingId;
      }

      // R.id.tvPlaceName is the same constant that ItemTeacherPlaceBinding looks up, but the
      // search is confined to this card's tree, so the two layouts do not pick up each other's
      // views.
      id = R.id.tvPlaceName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tvScoreAndCertificate;
      TextView tvScoreAndCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAndCertificate == null) {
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

      id = R.id.tvStudentNis;
      TextView tvStudentNis = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNis == null) {
        break missingId;
      }

      id = R.id.tvStudentPhone;
      TextView tvStudentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentPhone == null) {
        break missingId;
      }

      id = R.id.tvStudentSchool;
      TextView tvStudentSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentSchool == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionStatus;
      TextView tvSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast then requires the layout's
      // outermost view to be a MaterialCardView, or bind fails with ClassCastException.
      return new ItemTeacherStudentBinding((MaterialCardView) rootView, btnAssess,
          btnEditCertificate, btnStudentAttendances, btnStudentJournals, btnStudentMonthlyJournals,
          btnViewCertificate, ivStudentAvatar, layoutCompletedActions, layoutCompletedInfo,
          layoutStats, tvAttendanceSummary, tvAvatarInitials, tvCertificateNumber,
          tvJournalSummary, tvPlaceName, tvScoreAndCertificate, tvStatusBadge, tvStudentName,
          tvStudentNis, tvStudentPhone, tvStudentSchool, tvSubscriptionStatus);
    }
    // The id is taken from R, so its name resolves, giving a message like "Missing required view
    // with ID: id.cyvilix.app:id/tvStudentName".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, which keeps the @NonNull contract on
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
