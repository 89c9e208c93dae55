/*
 * Gives typed, non-null access to the views of the teacher main screen layout. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each required child by
 * resource id in a fixed order and, once all are found, hands them to the private constructor. If
 * any lookup yields null, bind stops there and throws a NullPointerException naming that resource,
 * so an instance exists only with every field set. The root must itself be a SwipeRefreshLayout,
 * and it fills both rootView and swipeRefresh. After construction the object only holds final
 * references and has no other state or behaviour.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import id.cyvilix.app.R;

/**
 * Only the private constructor sets the fields, and only bind calls it, so inflate and bind are
 * the only ways to obtain an instance. All fields are final, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class ActivityTeacherMainBinding {
  /**
   * Kept private and exposed through getRoot. It is the very same instance as the public
   * swipeRefresh field, because bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout btnChangeAvatar;

  @NonNull
  public final ImageButton btnEditProfile;

  @NonNull
  public final ImageButton btnLogout;

  @NonNull
  public final MaterialButton btnManagePeriods;

  @NonNull
  public final MaterialButton btnOpenTicketWeb;

  @NonNull
  public final MaterialButton btnSetupSchool;

  @NonNull
  public final MaterialButton btnShareApp;

  @NonNull
  public final MaterialButton btnViewJournals;

  /**
   * Despite its prefix, this is a card view, not a button, and bind looks it up with that type.
   * Changing the element in the layout to another class means changing this field, the constructor
   * parameter and the local in bind together.
   */
  @NonNull
  public final MaterialCardView btnViewPlaces;

  @NonNull
  public final MaterialButton btnViewStudents;

  /**
   * Also a card view rather than a button. The same rule about keeping the field, parameter and
   * lookup types in step applies.
   */
  @NonNull
  public final MaterialCardView btnWallet;

  @NonNull
  public final MaterialCardView cardActiveStudents;

  @NonNull
  public final MaterialCardView cardAdSlot;

  @NonNull
  public final MaterialCardView cardCompletedStudents;

  @NonNull
  public final MaterialCardView cardPendingJournals;

  @NonNull
  public final MaterialCardView cardSchoolAlert;

  @NonNull
  public final MaterialCardView cardSupportTicket;

  @NonNull
  public final MaterialCardView cardTeacherAnnouncement;

  @NonNull
  public final MaterialCardView cardTotalStudents;

  @NonNull
  public final ImageView ivAdBanner;

  @NonNull
  public final ImageView ivAnnouncementArrow;

  @NonNull
  public final ShapeableImageView ivTeacherAvatar;

  @NonNull
  public final LinearLayout layoutAnnouncementBody;

  @NonNull
  public final LinearLayout layoutTeacherMediaBanner;

  @NonNull
  public final LinearLayout layoutTodayStudentsContainer;

  /**
   * This is not a separate child view. bind fills it by casting the root, so it aliases rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabTeacherMediaIndicator;

  @NonNull
  public final TextView tvActiveStudents;

  @NonNull
  public final TextView tvAdBadge;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAnnouncementIcon;

  @NonNull
  public final TextView tvAnnouncementMessage;

  @NonNull
  public final TextView tvAnnouncementTitle;

  @NonNull
  public final TextView tvAvatarPlaceholder;

  @NonNull
  public final TextView tvChangePhotoPrompt;

  @NonNull
  public final TextView tvCompletedStudents;

  @NonNull
  public final TextView tvEmptyTodayStudents;

  @NonNull
  public final TextView tvPendingJournals;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherSchool;

  @NonNull
  public final TextView tvTodayAlfa;

  @NonNull
  public final TextView tvTodayHadir;

  @NonNull
  public final TextView tvTodayIzinSakit;

  @NonNull
  public final TextView tvTodayStudentsCount;

  @NonNull
  public final TextView tvTodayTotal;

  @NonNull
  public final TextView tvTotalStudents;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final ViewPager2 vpTeacherMedia;

  private ActivityTeacherMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout btnChangeAvatar, @NonNull ImageButton btnEditProfile,
      @NonNull ImageButton btnLogout, @NonNull MaterialButton btnManagePeriods,
      @NonNull MaterialButton btnOpenTicketWeb, @NonNull MaterialButton btnSetupSchool,
      @NonNull MaterialButton btnShareApp, @NonNull MaterialButton btnViewJournals,
      @NonNull MaterialCardView btnViewPlaces, @NonNull MaterialButton btnViewStudents,
      @NonNull MaterialCardView btnWallet, @NonNull MaterialCardView cardActiveStudents,
      @NonNull MaterialCardView cardAdSlot, @NonNull MaterialCardView cardCompletedStudents,
      @NonNull MaterialCardView cardPendingJournals, @NonNull MaterialCardView cardSchoolAlert,
      @NonNull MaterialCardView cardSupportTicket, @NonNull MaterialCardView cardTeacherAnnouncement,
      @NonNull MaterialCardView cardTotalStudents, @NonNull ImageView ivAdBanner,
      @NonNull ImageView ivAnnouncementArrow, @NonNull ShapeableImageView ivTeacherAvatar,
      @NonNull LinearLayout layoutAnnouncementBody,
      @NonNull LinearLayout layoutTeacherMediaBanner,
      @NonNull LinearLayout layoutTodayStudentsContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabTeacherMediaIndicator, @NonNull TextView tvActiveStudents,
      @NonNull TextView tvAdBadge, @NonNull TextView tvAdTitle,
      @NonNull TextView tvAnnouncementIcon, @NonNull TextView tvAnnouncementMessage,
      @NonNull TextView tvAnnouncementTitle, @NonNull TextView tvAvatarPlaceholder,
      @NonNull TextView tvChangePhotoPrompt, @NonNull TextView tvCompletedStudents,
      @NonNull TextView tvEmptyTodayStudents, @NonNull TextView tvPendingJournals,
      @NonNull TextView tvPoweredBy, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherSchool, @NonNull TextView tvTodayAlfa,
      @NonNull TextView tvTodayHadir, @NonNull TextView tvTodayIzinSakit,
      @NonNull TextView tvTodayStudentsCount, @NonNull TextView tvTodayTotal,
      @NonNull TextView tvTotalStudents, @NonNull TextView tvWalletBalance,
      @NonNull ViewPager2 vpTeacherMedia) {
    this.rootView = rootView;
    this.btnChangeAvatar = btnChangeAvatar;
    this.btnEditProfile = btnEditProfile;
    this.btnLogout = btnLogout;
    this.btnManagePeriods = btnManagePeriods;
    this.btnOpenTicketWeb = btnOpenTicketWeb;
    this.btnSetupSchool = btnSetupSchool;
    this.btnShareApp = btnShareApp;
    this.btnViewJournals = btnViewJournals;
    this.btnViewPlaces = btnViewPlaces;
    this.btnViewStudents = btnViewStudents;
    this.btnWallet = btnWallet;
    this.cardActiveStudents = cardActiveStudents;
    this.cardAdSlot = cardAdSlot;
    this.cardCompletedStudents = cardCompletedStudents;
    this.cardPendingJournals = cardPendingJournals;
    this.cardSchoolAlert = cardSchoolAlert;
    this.cardSupportTicket = cardSupportTicket;
    this.cardTeacherAnnouncement = cardTeacherAnnouncement;
    this.cardTotalStudents = cardTotalStudents;
    this.ivAdBanner = ivAdBanner;
    this.ivAnnouncementArrow = ivAnnouncementArrow;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.layoutAnnouncementBody = layoutAnnouncementBody;
    this.layoutTeacherMediaBanner = layoutTeacherMediaBanner;
    this.layoutTodayStudentsContainer = layoutTodayStudentsContainer;
    this.swipeRefresh = swipeRefresh;
    this.tabTeacherMediaIndicator = tabTeacherMediaIndicator;
    this.tvActiveStudents = tvActiveStudents;
    this.tvAdBadge = tvAdBadge;
    this.tvAdTitle = tvAdTitle;
    this.tvAnnouncementIcon = tvAnnouncementIcon;
    this.tvAnnouncementMessage = tvAnnouncementMessage;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvAvatarPlaceholder = tvAvatarPlaceholder;
    this.tvChangePhotoPrompt = tvChangePhotoPrompt;
    this.tvCompletedStudents = tvCompletedStudents;
    this.tvEmptyTodayStudents = tvEmptyTodayStudents;
    this.tvPendingJournals = tvPendingJournals;
    this.tvPoweredBy = tvPoweredBy;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherSchool = tvTeacherSchool;
    this.tvTodayAlfa = tvTodayAlfa;
    this.tvTodayHadir = tvTodayHadir;
    this.tvTodayIzinSakit = tvTodayIzinSakit;
    this.tvTodayStudentsCount = tvTodayStudentsCount;
    this.tvTodayTotal = tvTodayTotal;
    this.tvTotalStudents = tvTotalStudents;
    this.tvWalletBalance = tvWalletBalance;
    this.vpTeacherMedia = vpTeacherMedia;
  }

  /**
   * Returns the top-level view of the inflated layout. This is the same object as swipeRefresh.
   */
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the result is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityTeacherMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The call then returns the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_teacher_main, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, addView fails with
    // a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check applies to inflated layouts as well.
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere. The lookup order decides which id the error
   * reports: if both btn_logout and tv_wallet_balance were absent, the message would name
   * btn_logout, because it is checked first.
   */
  @NonNull
  public static ActivityTeacherMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break skips the return at the end of the block and falls through to the throw below. At
    // that point id still holds the resource id of the lookup that failed.
    missingId: {
      id = R.id.btn_change_avatar;
      // The result's type comes from the variable it is assigned to. A null result is treated as a
      // missing view.
      FrameLayout btnChangeAvatar = ViewFinder.findView(rootView, id);
      if (btnChangeAvatar == null) {
        // Stopping at the first miss means later lookups are never attempted. The error therefore
        // reports exactly one id, even when several views are missing.
        break missingId;
      }

      id = R.id.btn_edit_profile;
      ImageButton btnEditProfile = ViewFinder.findView(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      ImageButton btnLogout = ViewFinder.findView(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_manage_periods;
      MaterialButton btnManagePeriods = ViewFinder.findView(rootView, id);
      if (btnManagePeriods == null) {
        break missingId;
      }

      id = R.id.btn_open_ticket_web;
      MaterialButton btnOpenTicketWeb = ViewFinder.findView(rootView, id);
      if (btnOpenTicketWeb == null) {
        break missingId;
      }

      id = R.id.btn_setup_school;
      MaterialButton btnSetupSchool = ViewFinder.findView(rootView, id);
      if (btnSetupSchool == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      MaterialButton btnShareApp = ViewFinder.findView(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btn_view_journals;
      MaterialButton btnViewJournals = ViewFinder.findView(rootView, id);
      if (btnViewJournals == null) {
        break missingId;
      }

      // This lookup is typed as a card view to match the field. An element of another type with
      // this id does not yield null; it fails with a type error instead of the missing-view
      // message.
      id = R.id.btn_view_places;
      MaterialCardView btnViewPlaces = ViewFinder.findView(rootView, id);
      if (btnViewPlaces == null) {
        break missingId;
      }

      id = R.id.btn_view_students;
      MaterialButton btnViewStudents = ViewFinder.findView(rootView, id);
      if (btnViewStudents == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      MaterialCardView btnWallet = ViewFinder.findView(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.card_active_students;
      MaterialCardView cardActiveStudents = ViewFinder.findView(rootView, id);
      if (cardActiveStudents == null) {
        break missingId;
      }

      id = R.id.card_ad_slot;
      MaterialCardView cardAdSlot = ViewFinder.findView(rootView, id);
      if (cardAdSlot == null) {
        break missingId;
      }

      id = R.id.card_completed_students;
      MaterialCardView cardCompletedStudents = ViewFinder.findView(rootView, id);
      if (cardCompletedStudents == null) {
        break missingId;
      }

      id = R.id.card_pending_journals;
      MaterialCardView cardPendingJournals = ViewFinder.findView(rootView, id);
      if (cardPendingJournals == null) {
        break missingId;
      }

      id = R.id.card_school_alert;
      MaterialCardView cardSchoolAlert = ViewFinder.findView(rootView, id);
      if (cardSchoolAlert == null) {
        break missingId;
      }

      id = R.id.card_support_ticket;
      MaterialCardView cardSupportTicket = ViewFinder.findView(rootView, id);
      if (cardSupportTicket == null) {
        break missingId;
      }

      id = R.id.card_teacher_announcement;
      MaterialCardView cardTeacherAnnouncement = ViewFinder.findView(rootView, id);
      if (cardTeacherAnnouncement == null) {
        break missingId;
      }

      id = R.id.card_total_students;
      MaterialCardView cardTotalStudents = ViewFinder.findView(rootView, id);
      if (cardTotalStudents == null) {
        break missingId;
      }

      id = R.id.iv_ad_banner;
      ImageView ivAdBanner = ViewFinder.findView(rootView, id);
      if (ivAdBanner == null) {
        break missingId;
      }

      id = R.id.iv_announcement_arrow;
      ImageView ivAnnouncementArrow = ViewFinder.findView(rootView, id);
      if (ivAnnouncementArrow == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      ShapeableImageView ivTeacherAvatar = ViewFinder.findView(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.layout_announcement_body;
      LinearLayout layoutAnnouncementBody = ViewFinder.findView(rootView, id);
      if (layoutAnnouncementBody == null) {
        break missingId;
      }

      id = R.id.layout_teacher_media_banner;
      LinearLayout layoutTeacherMediaBanner = ViewFinder.findView(rootView, id);
      if (layoutTeacherMediaBanner == null) {
        break missingId;
      }

      id = R.id.layout_today_students_container;
      LinearLayout layoutTodayStudentsContainer = ViewFinder.findView(rootView, id);
      if (layoutTodayStudentsContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root of any other type throws a
      // ClassCastException here, before the lookups that follow are tried, rather than the
      // missing-view exception. Because nothing can break out at this step, id still holds
      // layout_today_students_container, but it is overwritten by the next lookup.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Lookups resume after the cast and go on in the same fixed order through the remaining text
      // views and the pager.
      id = R.id.tab_teacher_media_indicator;
      TabLayout tabTeacherMediaIndicator = ViewFinder.findView(rootView, id);
      if (tabTeacherMediaIndicator == null) {
        break missingId;
      }

      id = R.id.tv_active_students;
      TextView tvActiveStudents = ViewFinder.findView(rootView, id);
      if (tvActiveStudents == null) {
        break missingId;
      }

      id = R.id.tv_ad_badge;
      TextView tvAdBadge = ViewFinder.findView(rootView, id);
      if (tvAdBadge == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewFinder.findView(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_announcement_icon;
      TextView tvAnnouncementIcon = ViewFinder.findView(rootView, id);
      if (tvAnnouncementIcon == null) {
        break missingId;
      }

      id = R.id.tv_announcement_message;
      TextView tvAnnouncementMessage = ViewFinder.findView(rootView, id);
      if (tvAnnouncementMessage == null) {
        break missingId;
      }

      id = R.id.tv_announcement_title;
      TextView tvAnnouncementTitle = ViewFinder.findView(rootView, id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_avatar_placeholder;
      TextView tvAvatarPlaceholder = ViewFinder.findView(rootView, id);
      if (tvAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_change_photo_prompt;
      TextView tvChangePhotoPrompt = ViewFinder.findView(rootView, id);
      if (tvChangePhotoPrompt == null) {
        break missingId;
      }

      id = R.id.tv_completed_students;
      TextView tvCompletedStudents = ViewFinder.findView(rootView, id);
      if (tvCompletedStudents == null) {
        break missingId;
      }

      id = R.id.tv_empty_today_students;
      TextView tvEmptyTodayStudents = ViewFinder.findView(rootView, id);
      if (tvEmptyTodayStudents == null) {
        break missingId;
      }

      id = R.id.tv_pending_journals;
      TextView tvPendingJournals = ViewFinder.findView(rootView, id);
      if (tvPendingJournals == null) {
        break missingId;
      }

      id = R.id.tv_powered_by;
      TextView tvPoweredBy = ViewFinder.findView(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewFinder.findView(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_school;
      TextView tvTeacherSchool = ViewFinder.findView(rootView, id);
      if (tvTeacherSchool == null) {
        break missingId;
      }

      id = R.id.tv_today_alfa;
      TextView tvTodayAlfa = ViewFinder.findView(rootView, id);
      if (tvTodayAlfa == null) {
        break missingId;
      }

      id = R.id.tv_today_hadir;
      TextView tvTodayHadir = ViewFinder.findView(rootView, id);
      if (tvTodayHadir == null) {
        break missingId;
      }

      id = R.id.tv_today_izin_sakit;
      TextView tvTodayIzinSakit = ViewFinder.findView(rootView, id);
      if (tvTodayIzinSakit == null) {
        break missingId;
      }

      id = R.id.tv_today_students_count;
      TextView tvTodayStudentsCount = ViewFinder.findView(rootView, id);
      if (tvTodayStudentsCount == null) {
        break missingId;
      }

      id = R.id.tv_today_total;
      TextView tvTodayTotal = ViewFinder.findView(rootView, id);
      if (tvTodayTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_students;
      TextView tvTotalStudents = ViewFinder.findView(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewFinder.findView(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.vp_teacher_media;
      ViewPager2 vpTeacherMedia = ViewFinder.findView(rootView, id);
      if (vpTeacherMedia == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments are matched to the constructor
      // by position, and many share a type, such as the run of TextViews. Two swapped same-typed
      // arguments would therefore compile but wire fields to the wrong views.
      return new ActivityTeacherMainBinding((SwipeRefreshLayout) rootView, btnChangeAvatar,
          btnEditProfile, btnLogout, btnManagePeriods, btnOpenTicketWeb, btnSetupSchool, btnShareApp,
          btnViewJournals, btnViewPlaces, btnViewStudents, btnWallet, cardActiveStudents, cardAdSlot,
          cardCompletedStudents, cardPendingJournals, cardSchoolAlert, cardSupportTicket,
          cardTeacherAnnouncement, cardTotalStudents, ivAdBanner, ivAnnouncementArrow, ivTeacherAvatar,
          layoutAnnouncementBody, layoutTeacherMediaBanner, layoutTodayStudentsContainer, swipeRefresh,
          tabTeacherMediaIndicator, tvActiveStudents, tvAdBadge, tvAdTitle, tvAnnouncementIcon,
          tvAnnouncementMessage, tvAnnouncementTitle, tvAvatarPlaceholder, tvChangePhotoPrompt,
          tvCompletedStudents, tvEmptyTodayStudents, tvPendingJournals, tvPoweredBy, tvTeacherName,
          tvTeacherSchool, tvTodayAlfa, tvTodayHadir, tvTodayIzinSakit, tvTodayStudentsCount,
          tvTodayTotal, tvTotalStudents, tvWalletBalance, vpTeacherMedia);
    }
    // Turns the numeric id into its resource name, such as "id.cyvilix.app:id/btn_logout", so the
    // message names the absent view. id always holds one of the R.id values assigned above, so the
    // name resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException fits the non-null contract the fields declare. The message
    // concatenates a fixed prefix with the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
