/*
 * Ties the views of the activity_student_main layout to typed, final fields, so callers reach each
 * view without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required child of the root by resource ID. It stops at the first one that is
 * absent and throws a NullPointerException naming it; otherwise it hands every view to the private
 * constructor. The root must be a SwipeRefreshLayout, and that same object is exposed both by
 * getRoot and by the swipeRefresh field.
 */
package id.cyvilix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import id.cyvilix.app.R;

/**
 * Implements ViewBinding so that code working with any binding can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivityStudentMainBinding implements ViewBinding {
  /**
   * This is the inflated root, kept private and returned by getRoot. bind casts it to
   * SwipeRefreshLayout, so a layout whose top element is of another class fails with a
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnAttendanceHistory;

  /**
   * btnChangeAvatar is typed as a FrameLayout rather than as a button, so the lookup in bind
   * expects that class. A child with this ID but an incompatible class would fail with a
   * ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public final FrameLayout btnChangeAvatar;

  @NonNull
  public final MaterialButton btnCheckIn;

  @NonNull
  public final MaterialButton btnCheckOut;

  @NonNull
  public final MaterialButton btnCompletedMonthlyJournals;

  @NonNull
  public final MaterialButton btnCreateJournal;

  /**
   * btnEditProfile and btnLogout are ImageButtons, while most other btn fields are
   * MaterialButtons. bind requests each one with its field's type, so changing the widget in the
   * layout means changing the field type here too.
   */
  @NonNull
  public final ImageButton btnEditProfile;

  @NonNull
  public final MaterialButton btnJoinPlace;

  @NonNull
  public final MaterialButton btnJournalHistory;

  @NonNull
  public final ImageButton btnLogout;

  @NonNull
  public final MaterialButton btnMonthlyJournals;

  @NonNull
  public final MaterialButton btnOpenTicketWeb;

  @NonNull
  public final MaterialButton btnPermit;

  @NonNull
  public final MaterialButton btnShareApp;

  @NonNull
  public final MaterialButton btnSubscription;

  @NonNull
  public final MaterialButton btnViewCertificate;

  /**
   * The card fields from cardActions to cardSupportTicket are plain references. This class never
   * changes their visibility or content; it only guarantees that each card exists once bind has
   * returned.
   */
  @NonNull
  public final MaterialCardView cardActions;

  @NonNull
  public final MaterialCardView cardAdSlot;

  @NonNull
  public final MaterialCardView cardNoPlace;

  @NonNull
  public final MaterialCardView cardPklCompleted;

  @NonNull
  public final MaterialCardView cardPklPeriod;

  @NonNull
  public final MaterialCardView cardPlaceInfo;

  @NonNull
  public final MaterialCardView cardStudentAnnouncement;

  @NonNull
  public final MaterialCardView cardSubscription;

  @NonNull
  public final MaterialCardView cardSupportTicket;

  @NonNull
  public final ImageView ivAdBanner;

  /**
   * ivCheckInPhoto, ivCheckOutPhoto and ivStudentAvatar are ShapeableImageViews, while ivAdBanner
   * and ivStudentAnnouncementArrow are plain ImageViews. The declared type decides which class the
   * lookup in bind must find.
   */
  @NonNull
  public final ShapeableImageView ivCheckInPhoto;

  @NonNull
  public final ShapeableImageView ivCheckOutPhoto;

  /**
   * Written with the fully qualified android.widget.ImageView, which is the same class as the
   * imported ImageView, so it behaves exactly like the type of ivAdBanner.
   */
  @NonNull
  public final android.widget.ImageView ivStudentAnnouncementArrow;

  @NonNull
  public final ShapeableImageView ivStudentAvatar;

  /**
   * The LinearLayout fields are containers that are looked up like any other child. Holding a
   * container does not make its own children reachable through this binding unless they have
   * fields of their own.
   */
  @NonNull
  public final LinearLayout layoutAttendancePhotos;

  @NonNull
  public final LinearLayout layoutCheckInPhoto;

  @NonNull
  public final LinearLayout layoutCheckOutPhoto;

  /**
   * android.widget.LinearLayout here is the same class as the imported LinearLayout used by the
   * neighbouring fields.
   */
  @NonNull
  public final android.widget.LinearLayout layoutStudentAnnouncementBody;

  @NonNull
  public final LinearLayout layoutStudentMediaBanner;

  @NonNull
  public final LinearLayout layoutTrialCounters;

  /**
   * swipeRefresh is not looked up by ID. bind casts rootView itself, so this field and getRoot
   * return the same object, and the layout needs no child carrying this ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * tabStudentMediaIndicator and vpStudentMedia are both required by bind. This class only holds
   * them and does nothing to link the tab strip to the pager.
   */
  @NonNull
  public final TabLayout tabStudentMediaIndicator;

  /**
   * The TextView fields from tvAdBadge to tvUniqueCode are only references. Setting their text is
   * left to callers, and each one must exist in the layout or bind throws.
   */
  @NonNull
  public final TextView tvAdBadge;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAvatarPlaceholder;

  @NonNull
  public final TextView tvChangePhotoPrompt;

  @NonNull
  public final TextView tvPklPeriodEndDate;

  @NonNull
  public final TextView tvPklPeriodName;

  @NonNull
  public final TextView tvPklPeriodStartDate;

  @NonNull
  public final TextView tvPklPeriodStatus;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final TextView tvPlaceMentor;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvPlaceTeacher;

  @NonNull
  public final TextView tvPoweredBy;

  /**
   * tvStudentAnnouncementIcon is a TextView, not an ImageView, so the view with this ID in the
   * layout must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvStudentAnnouncementIcon;

  @NonNull
  public final TextView tvStudentAnnouncementMessage;

  @NonNull
  public final TextView tvStudentAnnouncementTitle;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentSchoolMajor;

  @NonNull
  public final TextView tvSubStatus;

  @NonNull
  public final TextView tvTodayCheckIn;

  @NonNull
  public final TextView tvTodayCheckOut;

  @NonNull
  public final TextView tvTrialAttendanceRemaining;

  @NonNull
  public final TextView tvTrialJournalRemaining;

  @NonNull
  public final TextView tvUniqueCode;

  /**
   * vpStudentMedia is the last field and also the last lookup in bind. If it is the only missing
   * view, every other lookup still runs before the exception.
   */
  @NonNull
  public final ViewPager2 vpStudentMedia;

  /**
   * Receives the root plus one argument per public field, in the order the fields are declared,
   * and stores them without checks. Many neighbouring parameters share a type, such as the long
   * run of TextViews. Swapping two of them at the call in bind would still compile and would
   * silently wire the wrong views.
   */
  private ActivityStudentMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnAttendanceHistory, @NonNull FrameLayout btnChangeAvatar,
      @NonNull MaterialButton btnCheckIn, @NonNull MaterialButton btnCheckOut,
      @NonNull MaterialButton btnCompletedMonthlyJournals,
      @NonNull MaterialButton btnCreateJournal, @NonNull ImageButton btnEditProfile,
      @NonNull MaterialButton btnJoinPlace, @NonNull MaterialButton btnJournalHistory,
      @NonNull ImageButton btnLogout, @NonNull MaterialButton btnMonthlyJournals,
      @NonNull MaterialButton btnOpenTicketWeb, @NonNull MaterialButton btnPermit,
      @NonNull MaterialButton btnShareApp, @NonNull MaterialButton btnSubscription,
      @NonNull MaterialButton btnViewCertificate, @NonNull MaterialCardView cardActions,
      @NonNull MaterialCardView cardAdSlot, @NonNull MaterialCardView cardNoPlace,
      @NonNull MaterialCardView cardPklCompleted, @NonNull MaterialCardView cardPklPeriod,
      @NonNull MaterialCardView cardPlaceInfo,
      @NonNull MaterialCardView cardStudentAnnouncement,
      @NonNull MaterialCardView cardSubscription, @NonNull MaterialCardView cardSupportTicket,
      @NonNull ImageView ivAdBanner, @NonNull ShapeableImageView ivCheckInPhoto,
      @NonNull ShapeableImageView ivCheckOutPhoto,
      @NonNull android.widget.ImageView ivStudentAnnouncementArrow,
      @NonNull ShapeableImageView ivStudentAvatar,
      @NonNull LinearLayout layoutAttendancePhotos, @NonNull LinearLayout layoutCheckInPhoto,
      @NonNull LinearLayout layoutCheckOutPhoto,
      @NonNull android.widget.LinearLayout layoutStudentAnnouncementBody,
      @NonNull LinearLayout layoutStudentMediaBanner,
      @NonNull LinearLayout layoutTrialCounters, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabStudentMediaIndicator, @NonNull TextView tvAdBadge,
      @NonNull TextView tvAdTitle, @NonNull TextView tvAvatarPlaceholder,
      @NonNull TextView tvChangePhotoPrompt, @NonNull TextView tvPklPeriodEndDate,
      @NonNull TextView tvPklPeriodName, @NonNull TextView tvPklPeriodStartDate,
      @NonNull TextView tvPklPeriodStatus, @NonNull TextView tvPlaceAddress,
      @NonNull TextView tvPlaceMentor, @NonNull TextView tvPlaceName,
      @NonNull TextView tvPlaceTeacher, @NonNull TextView tvPoweredBy,
      @NonNull TextView tvStudentAnnouncementIcon,
      @NonNull TextView tvStudentAnnouncementMessage,
      @NonNull TextView tvStudentAnnouncementTitle, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentSchoolMajor, @NonNull TextView tvSubStatus,
      @NonNull TextView tvTodayCheckIn, @NonNull TextView tvTodayCheckOut,
      @NonNull TextView tvTrialAttendanceRemaining, @NonNull TextView tvTrialJournalRemaining,
      @NonNull TextView tvUniqueCode, @NonNull ViewPager2 vpStudentMedia) {
    // rootView and swipeRefresh receive the same object, because bind passes the cast root in both
    // positions.
    this.rootView = rootView;
    this.btnAttendanceHistory = btnAttendanceHistory;
    this.btnChangeAvatar = btnChangeAvatar;
    this.btnCheckIn = btnCheckIn;
    this.btnCheckOut = btnCheckOut;
    this.btnCompletedMonthlyJournals = btnCompletedMonthlyJournals;
    this.btnCreateJournal = btnCreateJournal;
    this.btnEditProfile = btnEditProfile;
    this.btnJoinPlace = btnJoinPlace;
    this.btnJournalHistory = btnJournalHistory;
    this.btnLogout = btnLogout;
    this.btnMonthlyJournals = btnMonthlyJournals;
    this.btnOpenTicketWeb = btnOpenTicketWeb;
    this.btnPermit = btnPermit;
    this.btnShareApp = btnShareApp;
    this.btnSubscription = btnSubscription;
    this.btnViewCertificate = btnViewCertificate;
    this.cardActions = cardActions;
    this.cardAdSlot = cardAdSlot;
    this.cardNoPlace = cardNoPlace;
    this.cardPklCompleted = cardPklCompleted;
    this.cardPklPeriod = cardPklPeriod;
    this.cardPlaceInfo = cardPlaceInfo;
    this.cardStudentAnnouncement = cardStudentAnnouncement;
    this.cardSubscription = cardSubscription;
    this.cardSupportTicket = cardSupportTicket;
    this.ivAdBanner = ivAdBanner;
    this.ivCheckInPhoto = ivCheckInPhoto;
    this.ivCheckOutPhoto = ivCheckOutPhoto;
    this.ivStudentAnnouncementArrow = ivStudentAnnouncementArrow;
    this.ivStudentAvatar = ivStudentAvatar;
    this.layoutAttendancePhotos = layoutAttendancePhotos;
    this.layoutCheckInPhoto = layoutCheckInPhoto;
    this.layoutCheckOutPhoto = layoutCheckOutPhoto;
    this.layoutStudentAnnouncementBody = layoutStudentAnnouncementBody;
    this.layoutStudentMediaBanner = layoutStudentMediaBanner;
    this.layoutTrialCounters = layoutTrialCounters;
    this.swipeRefresh = swipeRefresh;
    this.tabStudentMediaIndicator = tabStudentMediaIndicator;
    this.tvAdBadge = tvAdBadge;
    this.tvAdTitle = tvAdTitle;
    this.tvAvatarPlaceholder = tvAvatarPlaceholder;
    this.tvChangePhotoPrompt = tvChangePhotoPrompt;
    this.tvPklPeriodEndDate = tvPklPeriodEndDate;
    this.tvPklPeriodName = tvPklPeriodName;
    this.tvPklPeriodStartDate = tvPklPeriodStartDate;
    this.tvPklPeriodStatus = tvPklPeriodStatus;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceMentor = tvPlaceMentor;
    this.tvPlaceName = tvPlaceName;
    this.tvPlaceTeacher = tvPlaceTeacher;
    this.tvPoweredBy = tvPoweredBy;
    this.tvStudentAnnouncementIcon = tvStudentAnnouncementIcon;
    this.tvStudentAnnouncementMessage = tvStudentAnnouncementMessage;
    this.tvStudentAnnouncementTitle = tvStudentAnnouncementTitle;
    this.tvStudentName = tvStudentName;
    this.tvStudentSchoolMajor = tvStudentSchoolMajor;
    this.tvSubStatus = tvSubStatus;
    this.tvTodayCheckIn = tvTodayCheckIn;
    this.tvTodayCheckOut = tvTodayCheckOut;
    this.tvTrialAttendanceRemaining = tvTrialAttendanceRemaining;
    this.tvTrialJournalRemaining = tvTrialJournalRemaining;
    this.tvUniqueCode = tvUniqueCode;
    this.vpStudentMedia = vpStudentMedia;
  }

  /**
   * Returns the stored root, which is the view to place on screen. Repeated calls give the same
   * instance, and it is identical to swipeRefresh.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut inflates with no parent and attaches nothing. With a null parent, LayoutInflater
   * does not apply the layout_ attributes of the root element, so the caller must place getRoot()
   * itself.
   */
  @NonNull
  public static ActivityStudentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater.inflate with true would return the parent
    // instead of the new view, and bind needs the layout's own root. The parent is still passed so
    // that the root gets layout params matching it.
    View root = inflater.inflate(R.layout.activity_student_main, parent, false);
    // Attaching by hand gives bind the same root in both cases. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException; when it is false, a null
    // parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the exception thrown by bind. If attachToParent was true,
    // the root has already been added to parent by the time that exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only on roots produced by inflate. The passed
   * view is used both as the search root and as the binding's root.
   */
  @NonNull
  public static ActivityStudentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // failed. The return at the end of the block means the code after it runs only on failure.
    missingId: {
      id = R.id.btnAttendanceHistory;
      // findChildViewById looks through the children of rootView rather than matching rootView
      // itself, and returns null when no child has the ID. The generic result is cast to the
      // declared type at this assignment.
      MaterialButton btnAttendanceHistory = ViewBindings.findChildViewById(rootView, id);
      // A null here means no child carries this ID. The break skips every later lookup and the
      // constructor call.
      if (btnAttendanceHistory == null) {
        break missingId;
      }

      id = R.id.btnChangeAvatar;
      FrameLayout btnChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAvatar == null) {
        break missingId;
      }

      id = R.id.btnCheckIn;
      MaterialButton btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btnCheckOut;
      MaterialButton btnCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.btnCompletedMonthlyJournals;
      MaterialButton btnCompletedMonthlyJournals = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletedMonthlyJournals == null) {
        break missingId;
      }

      id = R.id.btnCreateJournal;
      MaterialButton btnCreateJournal = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateJournal == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      ImageButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnJoinPlace;
      MaterialButton btnJoinPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinPlace == null) {
        break missingId;
      }

      id = R.id.btnJournalHistory;
      MaterialButton btnJournalHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnJournalHistory == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      ImageButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnMonthlyJournals;
      MaterialButton btnMonthlyJournals = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthlyJournals == null) {
        break missingId;
      }

      id = R.id.btnOpenTicketWeb;
      MaterialButton btnOpenTicketWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTicketWeb == null) {
        break missingId;
      }

      // Lookups follow field order, and that order decides which view is reported when several are
      // absent. For example, with both btnPermit and cardNoPlace missing, the break happens here
      // and only btnPermit is named.
      id = R.id.btnPermit;
      MaterialButton btnPermit = ViewBindings.findChildViewById(rootView, id);
      if (btnPermit == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      MaterialButton btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btnSubscription;
      MaterialButton btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.btnViewCertificate;
      MaterialButton btnViewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCertificate == null) {
        break missingId;
      }

      id = R.id.cardActions;
      MaterialCardView cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }

      id = R.id.cardAdSlot;
      MaterialCardView cardAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (cardAdSlot == null) {
        break missingId;
      }

      id = R.id.cardNoPlace;
      MaterialCardView cardNoPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardNoPlace == null) {
        break missingId;
      }

      id = R.id.cardPklCompleted;
      MaterialCardView cardPklCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cardPklCompleted == null) {
        break missingId;
      }

      id = R.id.cardPklPeriod;
      MaterialCardView cardPklPeriod = ViewBindings.findChildViewById(rootView, id);
      if (cardPklPeriod == null) {
        break missingId;
      }

      id = R.id.cardPlaceInfo;
      MaterialCardView cardPlaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPlaceInfo == null) {
        break missingId;
      }

      id = R.id.cardStudentAnnouncement;
      MaterialCardView cardStudentAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (cardStudentAnnouncement == null) {
        break missingId;
      }

      id = R.id.cardSubscription;
      MaterialCardView cardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cardSubscription == null) {
        break missingId;
      }

      id = R.id.cardSupportTicket;
      MaterialCardView cardSupportTicket = ViewBindings.findChildViewById(rootView, id);
      if (cardSupportTicket == null) {
        break missingId;
      }

      // Example: if the layout lacked ivAdBanner, the 25 lookups before it (16 buttons and 9
      // cards) would succeed. id would be R.id.ivAdBanner at the break, and the message would end
      // with its resource name in the form package:id/ivAdBanner.
      id = R.id.ivAdBanner;
      ImageView ivAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAdBanner == null) {
        break missingId;
      }

      id = R.id.ivCheckInPhoto;
      ShapeableImageView ivCheckInPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInPhoto == null) {
        break missingId;
      }

      id = R.id.ivCheckOutPhoto;
      ShapeableImageView ivCheckOutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOutPhoto == null) {
        break missingId;
      }

      id = R.id.ivStudentAnnouncementArrow;
      android.widget.ImageView ivStudentAnnouncementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentAnnouncementArrow == null) {
        break missingId;
      }

      id = R.id.ivStudentAvatar;
      ShapeableImageView ivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAttendancePhotos;
      LinearLayout layoutAttendancePhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendancePhotos == null) {
        break missingId;
      }

      id = R.id.layoutCheckInPhoto;
      LinearLayout layoutCheckInPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInPhoto == null) {
        break missingId;
      }

      id = R.id.layoutCheckOutPhoto;
      LinearLayout layoutCheckOutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckOutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutStudentAnnouncementBody;
      android.widget.LinearLayout layoutStudentAnnouncementBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentAnnouncementBody == null) {
        break missingId;
      }

      id = R.id.layoutStudentMediaBanner;
      LinearLayout layoutStudentMediaBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentMediaBanner == null) {
        break missingId;
      }

      id = R.id.layoutTrialCounters;
      LinearLayout layoutTrialCounters = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrialCounters == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, in field order between the layout lookups
      // and tabStudentMediaIndicator. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here and never reaches the missing-view message.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tabStudentMediaIndicator;
      TabLayout tabStudentMediaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabStudentMediaIndicator == null) {
        break missingId;
      }

      id = R.id.tvAdBadge;
      TextView tvAdBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBadge == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAvatarPlaceholder;
      TextView tvAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvChangePhotoPrompt;
      TextView tvChangePhotoPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhotoPrompt == null) {
        break missingId;
      }

      id = R.id.tvPklPeriodEndDate;
      TextView tvPklPeriodEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPklPeriodEndDate == null) {
        break missingId;
      }

      id = R.id.tvPklPeriodName;
      TextView tvPklPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPklPeriodName == null) {
        break missingId;
      }

      id = R.id.tvPklPeriodStartDate;
      TextView tvPklPeriodStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPklPeriodStartDate == null) {
        break missingId;
      }

      id = R.id.tvPklPeriodStatus;
      TextView tvPklPeriodStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPklPeriodStatus == null) {
        break missingId;
      }

      id = R.id.tvPlaceAddress;
      TextView tvPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tvPlaceMentor;
      TextView tvPlaceMentor = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceMentor == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tvPlaceTeacher;
      TextView tvPlaceTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceTeacher == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvStudentAnnouncementIcon;
      TextView tvStudentAnnouncementIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAnnouncementIcon == null) {
        break missingId;
      }

      id = R.id.tvStudentAnnouncementMessage;
      TextView tvStudentAnnouncementMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAnnouncementMessage == null) {
        break missingId;
      }

      id = R.id.tvStudentAnnouncementTitle;
      TextView tvStudentAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvStudentSchoolMajor;
      TextView tvStudentSchoolMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentSchoolMajor == null) {
        break missingId;
      }

      id = R.id.tvSubStatus;
      TextView tvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStatus == null) {
        break missingId;
      }

      id = R.id.tvTodayCheckIn;
      TextView tvTodayCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCheckIn == null) {
        break missingId;
      }

      id = R.id.tvTodayCheckOut;
      TextView tvTodayCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCheckOut == null) {
        break missingId;
      }

      id = R.id.tvTrialAttendanceRemaining;
      TextView tvTrialAttendanceRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialAttendanceRemaining == null) {
        break missingId;
      }

      id = R.id.tvTrialJournalRemaining;
      TextView tvTrialJournalRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialJournalRemaining == null) {
        break missingId;
      }

      id = R.id.tvUniqueCode;
      TextView tvUniqueCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueCode == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required child was found.
      id = R.id.vpStudentMedia;
      ViewPager2 vpStudentMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpStudentMedia == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, while the local swipeRefresh
      // already holds the same object. Arguments are positional and must stay in the constructor's
      // parameter order.
      return new ActivityStudentMainBinding((SwipeRefreshLayout) rootView, btnAttendanceHistory,
          btnChangeAvatar, btnCheckIn, btnCheckOut, btnCompletedMonthlyJournals, btnCreateJournal,
          btnEditProfile, btnJoinPlace, btnJournalHistory, btnLogout, btnMonthlyJournals,
          btnOpenTicketWeb, btnPermit, btnShareApp, btnSubscription, btnViewCertificate,
          cardActions, cardAdSlot, cardNoPlace, cardPklCompleted, cardPklPeriod, cardPlaceInfo,
          cardStudentAnnouncement, cardSubscription, cardSupportTicket, ivAdBanner, ivCheckInPhoto,
          ivCheckOutPhoto, ivStudentAnnouncementArrow, ivStudentAvatar, layoutAttendancePhotos,
          layoutCheckInPhoto, layoutCheckOutPhoto, layoutStudentAnnouncementBody,
          layoutStudentMediaBanner, layoutTrialCounters, swipeRefresh, tabStudentMediaIndicator,
          tvAdBadge, tvAdTitle, tvAvatarPlaceholder, tvChangePhotoPrompt, tvPklPeriodEndDate,
          tvPklPeriodName, tvPklPeriodStartDate, tvPklPeriodStatus, tvPlaceAddress, tvPlaceMentor,
          tvPlaceName, tvPlaceTeacher, tvPoweredBy, tvStudentAnnouncementIcon,
          tvStudentAnnouncementMessage, tvStudentAnnouncementTitle, tvStudentName,
          tvStudentSchoolMajor, tvSubStatus, tvTodayCheckIn, tvTodayCheckOut,
          tvTrialAttendanceRemaining, tvTrialJournalRemaining, tvUniqueCode, vpStudentMedia);
    }
    // Runs only after a break. getResourceName turns the numeric ID into a readable name such as
    // package:id/cardNoPlace, so the message names the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null. Callers of bind and inflate
    // therefore get either a fully populated binding or an exception, never a binding with some
    // views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
