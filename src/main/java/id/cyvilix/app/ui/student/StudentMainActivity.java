/*
 * Runs the student home screen. It inflates the layout, wires every button to numbered listener
 * instances and asks for notification permission where needed. It reloads the dashboard in a
 * lifecycle-bound coroutine on create, on resume and on swipe-to-refresh. The static bindDashboard
 * turns one StudentDashboardData snapshot into card visibility, texts, colours and button states,
 * then hands off to bindAds and checkAppUpdate. Starting attendance goes through openAttendance,
 * which checks in turn the PKL place, the PKL period, subscription or trial access and installed
 * fake-location apps before launching the check-in or check-out screen through a result launcher.
 * The dashboardData field is read by the access checks, while placeJoinPrompted and updatePrompted
 * make their dialogs appear at most once per activity instance.
 */
package id.cyvilix.app.ui.student;

import app.attendance.checkout.LoadStudentDashboard;
import app.attendance.checkout.CopyTextClickListener;
import app.attendance.checkout.StudentMainCallback;
import app.attendance.checkout.StudentMainClickListener;
import app.attendance.checkout.StudentMainDialogListener;
import app.attendance.checkout.StudentNavigationAction;

import app.teacher.async.ActionClickListener;
import app.teacher.async.ClickActionListener;
import app.teacher.async.DialogActionListener;
import app.teacher.async.MixedItemAdapter;

import app.image.ApiErrorParser;
import app.image.AppPrefs;
import helpers.NotificationHelper;

import app.util.DateFormatter;
import app.util.FakeGpsAppInfo;
import app.util.OnBackInvokedHelper;

import androidx.core.content.ContextCompat;


import id.cyvilix.app.R;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import app.teacher.async.DispatchCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;


import id.cyvilix.app.data.model.AdsConfigData;
import id.cyvilix.app.data.model.AnnouncementData;
import id.cyvilix.app.data.model.AppVersionData;
import id.cyvilix.app.data.model.AttendanceData;
import id.cyvilix.app.data.model.CustomAdData;
import id.cyvilix.app.data.model.PklPeriodData;
import id.cyvilix.app.data.model.PklPlaceData;
import id.cyvilix.app.data.model.StudentDashboardData;
import id.cyvilix.app.data.model.StudentProfileData;
import id.cyvilix.app.data.model.SubscriptionData;
import id.cyvilix.app.data.model.TeacherSummaryData;
import id.cyvilix.app.data.model.TodayStatusData;
import id.cyvilix.app.databinding.ActivityStudentMainBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class StudentMainActivity extends AppCompatActivity {
    public static final int REQUEST_NONE = 0;
    public static final int companionMarker = 0;
    public static final int INITIAL_VALUE = 0;

    /**
     * Snapshot read by hasAttendanceAccess, isSubscriptionExpired and openAttendance. While it is
     * null they report no place, no access and no expired subscription. The static bindDashboard
     * also reads this field, not its data argument, for its access checks, so both should hold the
     * same snapshot when binding.
     */
    public StudentDashboardData dashboardData;
    /**
     * Set the first time a bind finds no PKL place, so the join-place dialog pops up at most once
     * per activity instance even though every refresh rebinds; the no-place card itself is shown
     * on every such bind.
     */
    public boolean placeJoinPrompted;
    /**
     * Set just before the update dialog is built, so later binds in the same instance never show
     * another update dialog, forced or not.
     */
    public boolean updatePrompted;
    /**
     * Links the banner pager to its dot indicator. It is kept so the next bind can detach it
     * first, and it stays null whenever the last bind had fewer than two banners.
     */
    private TabLayoutMediator mediaMediator;
    /**
     * Assigned in onCreate and dereferenced by every other method here, so none of them may run
     * before the layout is inflated.
     */
    public ActivityStudentMainBinding binding;
    public final ActivityResultLauncher<String> avatarPickerLauncher;
    public final ActivityResultLauncher<Intent> attendanceResultLauncher;
    public final ActivityResultLauncher<String> notificationPermissionLauncher;

    public StudentMainActivity() {
        // The three launchers are registered during construction because AndroidX accepts
        // registerForActivityResult only before the activity reaches STARTED. GetContent takes a
        // MIME type string, StartActivityForResult takes the Intent built in openAttendance, and
        // RequestPermission takes a permission name.
        ActivityResultContracts.GetContent avatarContract = new ActivityResultContracts.GetContent();
        this.avatarPickerLauncher = registerForActivityResult(avatarContract, new StudentMainCallback(this, 1));
        ActivityResultContracts.StartActivityForResult attendanceContract = new ActivityResultContracts.StartActivityForResult();
        this.attendanceResultLauncher = registerForActivityResult(attendanceContract, new StudentMainCallback(this, 2));
        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        this.notificationPermissionLauncher = registerForActivityResult(permissionContract, new DispatchCallback(1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding is stored before setContentView and before any listener is wired, since
        // every later call in onCreate goes through it.
        super.onCreate(savedInstanceState);
        ActivityStudentMainBinding inflate = ActivityStudentMainBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());

        NotificationHelper.setup(this);
        // Posting notifications needs a runtime grant from API 33 on. checkSelfPermission returns
        // 0 when granted, so a non-zero result launches the request, and
        // NotificationHelper.register is not called on that path here. Older versions, or an
        // existing grant, register straight away.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            NotificationHelper.register();
        }
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        // A missing stored name falls back to the generic student label; an empty stored string is
        // shown as it is.
        String string = sharedPreferences.getString("user_name", null);
        this.binding.tvStudentName.setText(string == null ? "Siswa PKL" : string);
        loadAvatar();
        // Each control gets its own instance of a shared listener class, told apart only by the
        // integer argument. When adding or reordering controls, keep these integers in step with
        // what the listener expects.
        this.binding.swipeRefresh.setOnRefreshListener(new StudentMainCallback(this, 0));
        this.binding.btnChangeAvatar.setOnClickListener(new StudentMainClickListener(this, 9));
        this.binding.btnJoinPlace.setOnClickListener(new StudentMainClickListener(this, 0));
        this.binding.btnCheckIn.setOnClickListener(new StudentMainClickListener(this, 1));
        this.binding.btnCheckOut.setOnClickListener(new StudentMainClickListener(this, 2));
        this.binding.btnPermit.setOnClickListener(new StudentMainClickListener(this, 3));
        this.binding.btnCreateJournal.setOnClickListener(new StudentMainClickListener(this, 4));
        this.binding.btnJournalHistory.setOnClickListener(new StudentMainClickListener(this, 5));
        this.binding.btnAttendanceHistory.setOnClickListener(new StudentMainClickListener(this, 6));
        this.binding.btnMonthlyJournals.setOnClickListener(new StudentMainClickListener(this, 7));
        this.binding.btnEditProfile.setOnClickListener(new StudentMainClickListener(this, 8));
        // The subscription and ticket controls go through a StudentNavigationAction wrapped in
        // ActionClickListener. One ticketAction instance serves both the web button and the
        // support card, distinguished by codes 3 and 4.
        StudentNavigationAction subscriptionAction = new StudentNavigationAction(this, 0);
        this.binding.btnSubscription.setOnClickListener(new ActionClickListener(subscriptionAction, 2));
        this.binding.btnViewCertificate.setOnClickListener(new StudentMainClickListener(this, 11));
        this.binding.btnCompletedMonthlyJournals.setOnClickListener(new StudentMainClickListener(this, 12));
        this.binding.btnLogout.setOnClickListener(new StudentMainClickListener(this, 13));
        StudentNavigationAction ticketAction = new StudentNavigationAction(this, 1);
        this.binding.btnOpenTicketWeb.setOnClickListener(new ActionClickListener(ticketAction, 3));
        this.binding.cardSupportTicket.setOnClickListener(new ActionClickListener(ticketAction, 4));
        this.binding.btnShareApp.setOnClickListener(new StudentMainClickListener(this, 14));
        this.binding.tvPoweredBy.setOnClickListener(new StudentMainClickListener(this, 15));
        // First load; the swipe spinner is switched on inside refreshDashboard before the request
        // starts.
        refreshDashboard();
    }

    @Override
    public final void onResume() {
        // onResume always follows onCreate, and the avatar and dashboard are reread each time the
        // screen comes back to the foreground.
        super.onResume();
        loadAvatar();
        refreshDashboard();
    }

    /**
     * Reads the avatar URL from shared preferences. A non-empty value hides the text placeholder
     * and Glide loads the image cropped to a circle. A null or empty value shows the placeholder
     * and leaves ivStudentAvatar as it was.
     */
    public final void loadAvatar() {
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        String string = sharedPreferences.getString("user_avatar", null);
        if (string != null && string.length() != 0) {
            this.binding.tvAvatarPlaceholder.setVisibility(8);
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this).load(string).circleCrop();
            requestBuilder.into(this.binding.ivStudentAvatar);
        } else {
            this.binding.tvAvatarPlaceholder.setVisibility(0);
        }
    }

    public final void refreshDashboard() {
        // The spinner is turned on here before the coroutine starts; switching it off is left to
        // the code run by LoadStudentDashboard.
        this.binding.swipeRefresh.setRefreshing(true);
        // Launched on the activity's lifecycleScope, so the load is cancelled when the activity is
        // destroyed; it adds no extra context and starts with the default start mode.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadStudentDashboard(this).invoke(cont));
    }

    /**
     * Plain alias of refreshDashboard for callers outside this class.
     */
    public final void reloadDashboard() {
        refreshDashboard();
    }

    /**
     * Instance entry point that delegates to the static binder with this activity.
     */
    public final void bindDashboard(StudentDashboardData data) {
        bindDashboard(this, data);
    }

    /**
     * Runs dialog listener action 1 directly with a null dialog and button 0, as if a dialog
     * button had been pressed, without showing any dialog.
     */
    public final void performLogout() {
        new StudentMainDialogListener(this, 1).onClick(null, 0);
    }

    /**
     * Same pattern as performLogout, but with listener action 4.
     */
    public final void toggleJournals() {
        new StudentMainDialogListener(this, 4).onClick(null, 0);
    }

    /**
     * Forwards to openAttendance, so every place, period, access and fake-location check still
     * applies.
     */
    public final void confirmDialogAction(boolean isCheckIn) {
        openAttendance(isCheckIn);
    }

    /**
     * Builds the whole screen from one snapshot, in this order: header, announcement, banners,
     * place card, then either the completed state or the subscription, period, today-status, ads,
     * update and footer sections.
     */
    public static final void bindDashboard(StudentMainActivity activity, StudentDashboardData data) {
        StudentProfileData student = data.getStudent();
        PklPlaceData pklPlace = data.getPklPlace();
        SubscriptionData subscription = data.getSubscription();
        String schoolMajorStr = student != null ? student.getSchool() : null;
        String major = student != null ? student.getMajor() : null;
        // There are four outcomes. School and major both non-empty give school, a bullet, then
        // major. Only a school gives the school. Only a major gives "Jurusan: " plus the major.
        // Neither gives the not-connected text. For example, school "SMK 1" with an empty major
        // yields just "SMK 1".
        if (schoolMajorStr == null || schoolMajorStr.length() == 0 || major == null || major.length() == 0) {
            schoolMajorStr = (schoolMajorStr == null || schoolMajorStr.length() == 0) ? (major == null || major.length() == 0) ? "Belum Terhubung Tempat PKL" : "Jurusan: ".concat(major) : schoolMajorStr;
        } else {
            schoolMajorStr = schoolMajorStr + " • " + major;
        }
        ActivityStudentMainBinding binding = activity.binding;
        binding.tvStudentSchoolMajor.setText(schoolMajorStr);

        // An announcement is shown when it is active and has a title or a message
        AnnouncementData announcement = data.getAnnouncement();
        boolean showAnnouncement = false;
        if (announcement != null && announcement.isActive()) {
            String title = announcement.getTitle();
            if (title != null && !StringsKt.isBlank(title)) {
                showAnnouncement = true;
            } else {
                String message = announcement.getMessage();
                showAnnouncement = message != null && !StringsKt.isBlank(message);
            }
        }
        if (showAnnouncement) {
            binding.cardStudentAnnouncement.setVisibility(0);
            String title = announcement.getTitle();
            binding.tvStudentAnnouncementTitle.setText(title == null ? "Pengumuman Sistem" : title);
            String message = announcement.getMessage();
            binding.tvStudentAnnouncementMessage.setText(message == null ? "" : message);
            // The type is lowercased with Locale.ROOT so matching does not depend on the device
            // language. Any type other than success, urgent or warning falls to the info icon and
            // colours.
            String lowerCase2 = announcement.getType().toLowerCase(Locale.ROOT);
            MaterialCardView materialCardView;
            int strokeColor;
            if (lowerCase2.equals("success")) {
                binding.tvStudentAnnouncementIcon.setText("✅");
                binding.cardStudentAnnouncement.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.success_bg));
                materialCardView = binding.cardStudentAnnouncement;
                strokeColor = ContextCompat.getColor(activity, R.color.success_text);
            } else if (lowerCase2.equals("urgent")) {
                binding.tvStudentAnnouncementIcon.setText("🚨");
                binding.cardStudentAnnouncement.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.danger_bg));
                materialCardView = binding.cardStudentAnnouncement;
                strokeColor = ContextCompat.getColor(activity, R.color.danger_text);
            } else if (lowerCase2.equals("warning")) {
                binding.tvStudentAnnouncementIcon.setText("⚠️");
                binding.cardStudentAnnouncement.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.warning_bg));
                materialCardView = binding.cardStudentAnnouncement;
                strokeColor = ContextCompat.getColor(activity, R.color.warning_amber);
            } else {
                binding.tvStudentAnnouncementIcon.setText("📢");
                binding.cardStudentAnnouncement.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.info_bg));
                materialCardView = binding.cardStudentAnnouncement;
                strokeColor = ContextCompat.getColor(activity, R.color.primary_blue);
            }
            materialCardView.setStrokeColor(strokeColor);
            // With no link the click listener is set to null, so a card rebound without a link
            // stops acting on an earlier announcement's link.
            String link = announcement.getLink();
            if (link != null && !StringsKt.isBlank(link)) {
                binding.ivStudentAnnouncementArrow.setVisibility(0);
                binding.cardStudentAnnouncement.setOnClickListener(new ClickActionListener(activity, 8, announcement));
            } else {
                binding.ivStudentAnnouncementArrow.setVisibility(8);
                binding.cardStudentAnnouncement.setOnClickListener(null);
            }
        } else {
            binding.cardStudentAnnouncement.setVisibility(8);
        }

        // A null banner list is treated as empty, which hides the banner block.
        List list = data.getMediaBanners();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // The old mediator is detached before a new adapter is set. A TabLayoutMediator cannot be
        // attached twice, so each bind with several banners creates a fresh one.
        if (activity.mediaMediator != null) {
            activity.mediaMediator.detach();
            activity.mediaMediator = null;
        }
        if (list.isEmpty()) {
            binding.layoutStudentMediaBanner.setVisibility(8);
        } else {
            binding.layoutStudentMediaBanner.setVisibility(0);
            MixedItemAdapter mediaAdapter = new MixedItemAdapter(list);
            binding.vpStudentMedia.setAdapter(mediaAdapter);
            // A single banner gets neither an indicator nor a mediator, so mediaMediator stays
            // null after this bind.
            if (list.size() > 1) {
                binding.tabStudentMediaIndicator.setVisibility(0);
                activity.mediaMediator = new TabLayoutMediator(binding.tabStudentMediaIndicator, binding.vpStudentMedia, new DispatchCallback(0));
                activity.mediaMediator.attach();
            } else {
                binding.tabStudentMediaIndicator.setVisibility(8);
            }
        }
        if (pklPlace != null) {
            binding.cardNoPlace.setVisibility(8);
            binding.cardPlaceInfo.setVisibility(0);
            binding.tvPlaceName.setText(pklPlace.getName());
            String address = pklPlace.getAddress();
            binding.tvPlaceAddress.setText(address == null ? "Alamat belum diset" : address);
            String mentorName = pklPlace.getMentorName();
            binding.tvPlaceMentor.setText("Mentor: ".concat(mentorName == null ? "DUDI" : mentorName));
            TeacherSummaryData teacher = data.getTeacher();
            String name;
            // The teacher name is taken from the dashboard teacher if it has a name, otherwise
            // from the place's teacher name, otherwise from the undetermined placeholder.
            if (teacher == null || (name = teacher.getName()) == null) {
                name = pklPlace.getTeacherName();
                if (name == null) {
                    name = "Belum Ditentukan";
                }
            }
            binding.tvPlaceTeacher.setText("Guru Pembimbing: ".concat(name));
            binding.tvUniqueCode.setText("Kode: " + pklPlace.getUniqueCode());
        } else {
            binding.cardNoPlace.setVisibility(0);
            binding.cardPlaceInfo.setVisibility(8);
            // The flag is checked and set before the dialog is shown, so later binds with no place
            // only show the no-place card.
            if (!activity.placeJoinPrompted) {
                activity.placeJoinPrompted = true;
                activity.showJoinPlaceDialog();
            }
        }
        // A completed PKL or a generated certificate hides the actions and subscription cards.
        // Everything after this test sits in the else branch, so the period card, today status,
        // ads, update check and footer text are not touched in that state.
        if (data.isCompleted() || data.isCertificateGenerated()) {
            binding.cardPklCompleted.setVisibility(0);
            binding.cardActions.setVisibility(8);
            binding.cardSubscription.setVisibility(8);
        } else {
            binding.cardPklCompleted.setVisibility(8);
            binding.cardActions.setVisibility(0);
            // A null subscription leaves cardSubscription with whatever visibility the previous
            // bind gave it.
            if (subscription != null) {
                binding.cardSubscription.setVisibility(0);
                // The branches are checked in order: a pending payment wins over active status,
                // and active status wins over the trial and expired cases.
                if (subscription.getPendingPayment() != null) {
                    binding.layoutTrialCounters.setVisibility(8);
                    binding.tvSubStatus.setText("Menunggu Pembayaran (Pending)");
                    binding.tvSubStatus.setTypeface(null, 1);
                    binding.tvSubStatus.setTextSize(14.0f);
                    binding.tvSubStatus.setTextColor(activity.getColor(R.color.pending_orange));
                    binding.btnSubscription.setVisibility(0);
                    binding.btnSubscription.setText("Lanjutkan Pembayaran");
                } else if (subscription.isActive()) {
                    binding.layoutTrialCounters.setVisibility(8);
                    String strFormatDateLong = DateFormatter.formatDateLong(subscription.getExpiresAt());
                    binding.tvSubStatus.setText("Berlangganan sampai ".concat(strFormatDateLong));
                    binding.tvSubStatus.setTypeface(null, 0);
                    binding.tvSubStatus.setTextSize(14.0f);
                    binding.tvSubStatus.setTextColor(activity.getColor(R.color.text_dark));
                    binding.btnSubscription.setVisibility(0);
                    binding.btnSubscription.setText("🧾 Riwayat Pembayaran");
                } else {
                    String expiresAt;
                    // "Never paid" means paidMonthsCount is at most 0 and there is no expiry date.
                    // This is the same test that makes isSubscriptionExpired return false. Having
                    // paid months or an expiry date leads to the expired branch instead.
                    if (subscription.getPaidMonthsCount() <= 0 && ((expiresAt = subscription.getExpiresAt()) == null || expiresAt.length() == 0)) {
                        // The trial counters are shown only when a trial is available and
                        // attendance uses remain; otherwise the trial-over message and the
                        // subscribe button appear.
                        if (subscription.isTrialAvailable() && subscription.getTrialAttendanceRemaining() > 0) {
                            binding.layoutTrialCounters.setVisibility(0);
                            binding.tvSubStatus.setTypeface(null, 1);
                            binding.tvSubStatus.setTextSize(15.0f);
                            binding.tvTrialAttendanceRemaining.setText(subscription.getTrialAttendanceRemaining() + "x");
                            binding.tvTrialJournalRemaining.setText(subscription.getTrialJournalRemaining() + "x");
                            // The limit suffix appears only for a positive limit. For example, 3
                            // attendance left, 2 journals left and a limit of 5 show counters "3x"
                            // and "2x" and the status text ending in "(Trial 5x)"; a limit of 0
                            // shows no suffix.
                            String str5 = subscription.getTrialAttendanceLimit() > 0 ? " (Trial " + subscription.getTrialAttendanceLimit() + "x)" : "";
                            binding.tvSubStatus.setText("Mode Percobaan Gratis" + str5);
                            binding.tvSubStatus.setTextColor(activity.getColor(R.color.primary_blue));
                            binding.btnSubscription.setVisibility(8);
                        } else {
                            binding.layoutTrialCounters.setVisibility(8);
                            binding.tvSubStatus.setTypeface(null, 1);
                            binding.tvSubStatus.setTextSize(14.0f);
                            binding.tvSubStatus.setText("Masa trial Anda sudah habis, silakan berlangganan untuk menggunakan CYVILIX");
                            binding.tvSubStatus.setTextColor(activity.getColor(R.color.danger_text));
                            binding.btnSubscription.setVisibility(0);
                            binding.btnSubscription.setText("Mulai Berlangganan");
                        }
                    } else {
                        // A non-active subscription that has paid months or an expiry date is
                        // shown as ended, with the formatted expiry date in the message.
                        binding.layoutTrialCounters.setVisibility(8);
                        String strFormatDateLong = DateFormatter.formatDateLong(subscription.getExpiresAt());
                        binding.tvSubStatus.setText("Masa Berlangganan Berakhir (" + strFormatDateLong + ")! Wajib Perpanjang");
                        binding.tvSubStatus.setTypeface(null, 1);
                        binding.tvSubStatus.setTextSize(15.0f);
                        binding.tvSubStatus.setTextColor(activity.getColor(R.color.danger_text));
                        binding.btnSubscription.setVisibility(0);
                        binding.btnSubscription.setText("🧾 Riwayat Pembayaran");
                    }
                }
            }
            PklPeriodData pklPeriod = data.getPklPeriod();
            // The period card needs both a place and a period; missing either hides it.
            if (pklPlace != null && pklPeriod != null) {
                binding.cardPklPeriod.setVisibility(0);
                binding.tvPklPeriodName.setText(pklPeriod.getName());
                String startDate = pklPeriod.getStartDate();
                // A null or empty date shows "-" instead of being passed to the formatter.
                String formattedStartDate = (startDate == null || startDate.length() == 0) ? "-" : DateFormatter.formatDateLong(pklPeriod.getStartDate());
                String endDate = pklPeriod.getEndDate();
                String formattedEndDate = (endDate == null || endDate.length() == 0) ? "-" : DateFormatter.formatDateLong(pklPeriod.getEndDate());
                binding.tvPklPeriodStartDate.setText(formattedStartDate);
                binding.tvPklPeriodEndDate.setText(formattedEndDate);
                // within the period shows the active badge, before the start shows the not-started
                // badge, and any other case is treated as finished.
                if (pklPeriod.isWithinPeriod()) {
                    binding.tvPklPeriodStatus.setText("Aktif Berjalan");
                    binding.tvPklPeriodStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_green));
                    binding.tvPklPeriodStatus.setTextColor(activity.getColor(R.color.success_text));
                } else if (pklPeriod.isBeforeStart()) {
                    binding.tvPklPeriodStatus.setText("Belum Dimulai");
                    binding.tvPklPeriodStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_gray));
                    binding.tvPklPeriodStatus.setTextColor(activity.getColor(R.color.text_grey));
                } else {
                    binding.tvPklPeriodStatus.setText("Selesai");
                    binding.tvPklPeriodStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_badge_gray));
                    binding.tvPklPeriodStatus.setTextColor(activity.getColor(R.color.text_grey));
                }
            } else {
                binding.cardPklPeriod.setVisibility(8);
            }
            // Without a place all three attendance buttons are disabled and the photo row is
            // hidden; the check-in text colour is not reset on this path.
            if (pklPlace == null) {
                binding.tvTodayCheckIn.setText("Wajib gabung tempat PKL terlebih dahulu");
                binding.tvTodayCheckOut.setText("-");
                binding.btnCheckIn.setEnabled(false);
                binding.btnCheckOut.setEnabled(false);
                binding.btnPermit.setEnabled(false);
                binding.layoutAttendancePhotos.setVisibility(8);
            } else {
                TodayStatusData todayStatus = data.getTodayStatus();
                AttendanceData attendanceData = todayStatus != null ? todayStatus.getAttendance() : null;
                // No attendance record today means the student has neither checked in nor filed a
                // permit.
                if (attendanceData == null) {
                    // Without access only the permit button is disabled. Check-in stays enabled,
                    // so a tap reaches openAttendance, which then shows the subscription dialog.
                    // The expired-versus-trial wording comes from isSubscriptionExpired on the
                    // same field snapshot.
                    if (!activity.hasAttendanceAccess()) {
                        boolean zIsSubscriptionExpired = activity.isSubscriptionExpired();
                        binding.tvTodayCheckIn.setText(zIsSubscriptionExpired ? "Masa Langganan Berakhir (Presensi Terkunci)" : "Batas Trial Habis (Wajib Berlangganan)");
                        binding.tvTodayCheckIn.setTextColor(activity.getColor(R.color.danger_text));
                        binding.btnPermit.setEnabled(false);
                    } else {
                        binding.tvTodayCheckIn.setText("Belum Presensi Masuk Hari Ini");
                        binding.tvTodayCheckIn.setTextColor(activity.getColor(R.color.text_dark));
                        binding.btnPermit.setEnabled(true);
                    }
                    binding.tvTodayCheckOut.setText("-");
                    binding.btnCheckIn.setEnabled(true);
                    binding.btnCheckOut.setEnabled(false);
                    binding.btnPermit.setVisibility(0);
                    binding.btnPermit.setText("🏥 Ajukan Izin / Sakit");
                } else {
                    // The status is lowercased with Locale.ROOT. "hadir" and "terlambat" count as
                    // present, "izin" and "sakit" as a permit, and any other value is shown as
                    // Alfa.
                    String strToLowerCase = attendanceData.getStatus().toLowerCase(Locale.ROOT);
                    String notesSuffix = "";
                    boolean z5 = strToLowerCase.equals("izin") || strToLowerCase.equals("sakit");
                    if (strToLowerCase.equals("hadir") || strToLowerCase.equals("terlambat")) {
                        String checkIn = "-";
                        String checkInTime = attendanceData.getCheckInTime();
                        if (checkInTime != null) {
                            // If the formatter returns null, the check-in time stays "-"; for
                            // check-out, a null time or a null formatted result shows the
                            // not-checked-out text.
                            String formattedCheckIn = DateFormatter.formatTimeWithZone(checkInTime);
                            if (formattedCheckIn != null) {
                                checkIn = formattedCheckIn;
                            }
                        }
                        String checkOutTime = attendanceData.getCheckOutTime();
                        String checkOut;
                        if (checkOutTime == null || (checkOut = DateFormatter.formatTimeWithZone(checkOutTime)) == null) {
                            checkOut = "Belum check-out";
                        }
                        // A late status is displayed with the "hadir" label, and any other present
                        // status uses the value exactly as returned. For example, "TERLAMBAT"
                        // shows "(hadir)" while "Hadir" shows "(Hadir)".
                        String statusLabel = "hadir";
                        if (!strToLowerCase.equals("terlambat")) {
                            statusLabel = attendanceData.getStatus();
                        }
                        binding.tvTodayCheckIn.setText("Masuk: " + checkIn + " (" + statusLabel + ")");
                        binding.tvTodayCheckIn.setTextColor(activity.getColor(R.color.text_dark));
                        binding.tvTodayCheckOut.setText("Pulang: ".concat(checkOut));
                        binding.btnCheckIn.setEnabled(false);
                        // Check-out stays possible only while no check-out time is recorded, and
                        // check-in is closed once present.
                        binding.btnCheckOut.setEnabled(attendanceData.getCheckOutTime() == null);
                        binding.btnPermit.setEnabled(false);
                        binding.btnPermit.setVisibility(8);
                    } else if (z5) {
                        // The display word is "Izin" for izin and "Sakit" otherwise. The text
                        // colour is the pending colour resource for izin and a fixed literal
                        // colour for sakit.
                        String str7 = strToLowerCase.equals("izin") ? "Izin" : "Sakit";
                        String notes = attendanceData.getNotes();
                        // Non-blank notes are appended after a bullet; blank or null notes leave
                        // the suffix empty.
                        if (notes != null && !StringsKt.isBlank(notes)) {
                            notesSuffix = " • " + attendanceData.getNotes();
                        }
                        binding.tvTodayCheckIn.setText("Status: " + str7 + notesSuffix);
                        binding.tvTodayCheckIn.setTextColor(strToLowerCase.equals("izin") ? activity.getColor(R.color.pending_orange) : -16612153);
                        binding.tvTodayCheckOut.setText("Pulang: Tidak Berlaku (" + str7 + ")");
                        binding.btnCheckIn.setEnabled(false);
                        binding.btnCheckOut.setEnabled(false);
                        binding.btnPermit.setEnabled(false);
                        binding.btnPermit.setVisibility(0);
                        binding.btnPermit.setText("Status Hari Ini: ".concat(str7));
                    } else {
                        String notes = attendanceData.getNotes();
                        if (notes != null && !StringsKt.isBlank(notes)) {
                            notesSuffix = " • " + attendanceData.getNotes();
                        }
                        binding.tvTodayCheckIn.setText("Status: 🔴 Alfa" + notesSuffix);
                        binding.tvTodayCheckIn.setTextColor(activity.getColor(R.color.danger_text));
                        binding.tvTodayCheckOut.setText("Pulang: Tidak Berlaku (Alfa)");
                        binding.btnCheckIn.setEnabled(false);
                        binding.btnCheckOut.setEnabled(false);
                        binding.btnPermit.setEnabled(false);
                        binding.btnPermit.setVisibility(8);
                    }
                    // Photo handling runs for every recorded status, not just present ones, and
                    // each photo is shown only when its URL is non-blank.
                    String photoUrl = attendanceData.getPhotoUrl();
                    String checkOutPhotoUrl = attendanceData.getCheckOutPhotoUrl();
                    boolean hasCheckInPhoto = photoUrl != null && !StringsKt.isBlank(photoUrl);
                    boolean hasCheckOutPhoto = checkOutPhotoUrl != null && !StringsKt.isBlank(checkOutPhotoUrl);
                    if (hasCheckInPhoto || hasCheckOutPhoto) {
                        binding.layoutAttendancePhotos.setVisibility(0);
                        if (hasCheckInPhoto) {
                            binding.layoutCheckInPhoto.setVisibility(0);
                            RequestManager requestManagerWith = Glide.with(activity);
                            // The URL goes through rewriteLocalhostUrl before loading, and a null
                            // result falls back to the raw URL. The click listener still receives
                            // the raw, unrewritten URL.
                            String strRewriteLocalhostUrl = ApiErrorParser.rewriteLocalhostUrl(photoUrl);
                            RequestBuilder requestBuilder = (RequestBuilder) requestManagerWith.load(strRewriteLocalhostUrl == null ? photoUrl : strRewriteLocalhostUrl).circleCrop();
                            requestBuilder.into(binding.ivCheckInPhoto);
                            binding.ivCheckInPhoto.setOnClickListener(new CopyTextClickListener(activity, photoUrl, 0));
                        } else {
                            binding.layoutCheckInPhoto.setVisibility(8);
                        }
                        if (hasCheckOutPhoto) {
                            binding.layoutCheckOutPhoto.setVisibility(0);
                            // Check-out photo mirrors the check-in one, with listener code 1
                            // instead of 0.
                            RequestManager requestManagerWith2 = Glide.with(activity);
                            String strRewriteLocalhostUrl2 = ApiErrorParser.rewriteLocalhostUrl(checkOutPhotoUrl);
                            RequestBuilder requestBuilder2 = (RequestBuilder) requestManagerWith2.load(strRewriteLocalhostUrl2 == null ? checkOutPhotoUrl : strRewriteLocalhostUrl2).circleCrop();
                            requestBuilder2.into(binding.ivCheckOutPhoto);
                            binding.ivCheckOutPhoto.setOnClickListener(new CopyTextClickListener(activity, checkOutPhotoUrl, 1));
                        } else {
                            binding.layoutCheckOutPhoto.setVisibility(8);
                        }
                    } else {
                        binding.layoutAttendancePhotos.setVisibility(8);
                    }
                }
            }
            // Ads, the update check and the footer text are reached only on the not-completed
            // branch.
            activity.bindAds(data.getAdsConfig());
            activity.checkAppUpdate(data.getAppVersion());
            binding.tvPoweredBy.setText("Didukung oleh portal.example versi 1.0.4");
        }
    }

    /**
     * The card shows only for a present, enabled config. areEqual compares null-safely, so a null
     * provider just falls to the generic branch, as does a "custom" provider whose customAd is
     * null.
     */
    public final void bindAds(AdsConfigData adsConfig) {
        if (adsConfig != null && adsConfig.isEnabled()) {
            this.binding.cardAdSlot.setVisibility(0);
            if (Intrinsics.areEqual(adsConfig.getProvider(), "custom") && adsConfig.getCustomAd() != null) {
                CustomAdData customAd = adsConfig.getCustomAd();
                String badge = customAd.getBadge();
                this.binding.tvAdBadge.setText(badge == null ? "Sponsor" : badge);
                String title = customAd.getTitle();
                this.binding.tvAdTitle.setText(title == null ? "Informasi Kemitraan" : title);
                String imageUrl = customAd.getImageUrl();
                // The image loads only for a non-blank URL, with a cross-fade over the shimmer
                // placeholder. Otherwise ivAdBanner keeps whatever a previous bind loaded.
                if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                    RequestBuilder requestBuilderLoad = Glide.with(this).load(customAd.getImageUrl());
                    DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade();
                    RequestBuilder requestBuilderPlaceholder = (RequestBuilder) ((RequestBuilder) requestBuilderLoad.transition(transitionOptions).placeholder(R.drawable.bg_gradient_shimmer)).centerCrop();
                    requestBuilderPlaceholder.into(this.binding.ivAdBanner);
                }
                this.binding.cardAdSlot.setOnClickListener(new ClickActionListener(customAd, 9, this));
            } else {
                // Mode "demo" picks the demo badge and title; any other mode, including null,
                // picks the regular ones.
                boolean equals = Intrinsics.areEqual(adsConfig.getMode(), "demo");
                this.binding.tvAdBadge.setText(equals ? "IKLAN DEMO" : "IKLAN");
                this.binding.tvAdTitle.setText(equals ? "Google AdMob (Test Ads)" : "Google AdMob Sponsored");
                // asDrawable is given no model, so this request loads no image source into the
                // banner.
                RequestBuilder requestBuilderLoadGeneric = Glide.with(this).asDrawable();
                requestBuilderLoadGeneric.into(this.binding.ivAdBanner);
                this.binding.cardAdSlot.setOnClickListener(new StudentMainClickListener(this, 10));
            }
            // Returning here keeps the card visible; only a null or disabled config reaches the
            // hide below.
            return;
        }
        this.binding.cardAdSlot.setVisibility(8);
    }

    /**
     * The checks run in order: an active subscription grants access, an expired one denies it, and
     * otherwise remaining trial attendance decides. Missing data or a missing subscription denies.
     * For example, a never-paid student with 1 trial use left gets access, and with 0 left does
     * not.
     */
    public final boolean hasAttendanceAccess() {
        StudentDashboardData studentDashboardData = this.dashboardData;
        if (studentDashboardData != null) {
            SubscriptionData subscription = studentDashboardData.getSubscription();
            if (subscription != null) {
                if (subscription.isActive()) {
                    return true;
                }
                if (isSubscriptionExpired()) {
                    return false;
                }
                if (subscription.getTrialAttendanceRemaining() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void checkAppUpdate(AppVersionData appVersion) {
        // Nothing is done without version data or once the dialog has already been shown in this
        // instance.
        if (appVersion == null || this.updatePrompted) {
            return;
        }
        String latestVersion = appVersion.getLatestVersion();
        newerVersion:
        {
            // Compares the server version with the installed one part by part
            try {
                // Each dot-separated part is parsed as an int, and a non-numeric part counts as 0,
                // so "1.0.beta" becomes [1, 0, 0].
                Iterable latestParts = (Iterable) StringsKt.split(latestVersion, new String[]{"."}, false, 0);
                ArrayList<Integer> latestList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(latestParts, 10));
                for (String part : (Iterable<String>) latestParts) {
                    Integer number = StringsKt.toIntOrNull(part);
                    latestList.add(Integer.valueOf(number != null ? number.intValue() : 0));
                }
                // The installed version is the hard-coded string in this call, parsed the same
                // way, and is not read from the package manager.
                Iterable currentParts = (Iterable) StringsKt.split("1.0.4", new String[]{"."}, false, 0);
                ArrayList<Integer> currentList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentParts, 10));
                for (String part : (Iterable<String>) currentParts) {
                    Integer number = StringsKt.toIntOrNull(part);
                    currentList.add(Integer.valueOf(number != null ? number.intValue() : 0));
                }
                // The shorter list is padded with 0 through the getLastIndex bound checks, so
                // "1.1" is compared as 1.1.0.
                int iMax = Math.max(latestList.size(), currentList.size());
                for (int i2 = 0; i2 < iMax; i2++) {
                    int intValue = ((Number) (i2 >= 0 && i2 <= CollectionsKt.getLastIndex(latestList) ? latestList.get(i2) : Integer.valueOf(0))).intValue();
                    int intValue2 = ((Number) (i2 >= 0 && i2 <= CollectionsKt.getLastIndex(currentList) ? currentList.get(i2) : Integer.valueOf(0))).intValue();
                    // The first part where the server is higher leaves the labelled block and goes
                    // straight to the dialog; the first lower part ends the loop. For example,
                    // "1.0.10" against "1.0.4" finds 10 > 4 and prompts, while "1.0" against
                    // "1.0.4" finds 0 < 4 and does not.
                    if (intValue > intValue2) {
                        break newerVersion;
                    }
                    if (intValue < intValue2) {
                        break;
                    }
                }
            } catch (Exception e) {
            }
            // Not newer, equal, or a parse failure caught above leads to a dialog only when
            // forceUpdate is set.
            if (!appVersion.getForceUpdate()) {
                return;
            }
        }
        // The flag is set before the dialog is built so a bind during the dialog cannot open a
        // second one.
        this.updatePrompted = true;
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
        String title = "Pembaruan Aplikasi Tersedia (v" + latestVersion + ")";
        dialogBuilder.setTitle(title);
        String updateNotes = appVersion.getUpdateNotes();
        dialogBuilder.setMessage((updateNotes == null ? "Tersedia pembaruan versi terbaru untuk aplikasi CYVILIX Mobile." : updateNotes)
                .concat("\n\nSilakan perbarui aplikasi Anda untuk mendapatkan fitur dan performa terbaik."));
        dialogBuilder.setPositiveButton("Perbarui Sekarang", new DialogActionListener(appVersion, 7, this));
        // A normal update gets a dismiss button. A forced one has no dismiss button and cannot be
        // cancelled by back or an outside tap, leaving only the update action.
        if (!appVersion.getForceUpdate()) {
            dialogBuilder.setNegativeButton("Nanti Saja", null);
        } else {
            dialogBuilder.setCancelable(false);
        }
        dialogBuilder.show();
    }

    /**
     * Gates run in order, and the first failure shows its dialog and stops: no place, outside the
     * period, no access, then a detected fake-location app. Only if all pass is the check-in or
     * check-out screen launched.
     */
    public final void openAttendance(boolean isCheckIn) {
        StudentDashboardData studentDashboardData = this.dashboardData;
        if ((studentDashboardData != null ? studentDashboardData.getPklPlace() : null) == null) {
            showJoinPlaceDialog();
            return;
        }
        StudentDashboardData periodData = this.dashboardData;
        PklPeriodData pklPeriod = periodData != null ? periodData.getPklPeriod() : null;
        StudentDashboardData subscriptionData = this.dashboardData;
        SubscriptionData subscription = subscriptionData != null ? subscriptionData.getSubscription() : null;
        // A trial counts as usable only when the subscription exists, is not active, is not
        // expired and has attendance uses left.
        boolean trialUsable = subscription != null && !subscription.isActive() && !isSubscriptionExpired()
                && subscription.getTrialAttendanceRemaining() > 0;
        // Outside the period, attendance is blocked unless the period has not started and a trial
        // is usable. After the end it is always blocked. Before the start, a trial with 2 uses
        // left passes, but an active subscription makes trialUsable false and is blocked. No
        // period means no gate.
        if (pklPeriod != null && !pklPeriod.isWithinPeriod() && (!pklPeriod.isBeforeStart() || !trialUsable)) {
            String statusMessage = pklPeriod.getStatusMessage();
            String message = statusMessage == null ? "Presensi hanya diperkenankan selama rentang periode PKL berlangsung." : statusMessage;
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
            dialogBuilder.setTitle("⚠️ Di Luar Periode PKL");
            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton("Mengerti", null);
            dialogBuilder.show();
            return;
        }

        // The feature name in the dialog text follows the direction, check-in or check-out.
        if (!hasAttendanceAccess()) {
            showSubscriptionDialog(isCheckIn ? "presensi masuk" : "presensi pulang");
            return;
        }

        PackageManager packageManager = getPackageManager();
        // The listed package names are copied in array order into a LinkedHashSet, so the first
        // pass probes them in that order and the second pass can use contains.
        String[] strArr = {"com.lexa.fakegps", "com.rosteam.gpsemulator", "com.incorporateapps.fakegps", "com.incorporateapps.fakegps_route", "com.fakelocation.app", "com.mock.location", "com.blogspot.newprocess.fakegps", "com.fakegps.mock", "com.fly.gps", "com.location.changer", "org.hola.gps", "com.kfn.fakegps", "ru.gavrikov.mocklocations", "com.ninja.fakelocation", "com.gsmartstudio.fakegps", "com.fake.gps.location", "com.mcast.fakegps", "com.excelliance.fakegps", "com.theappninjas.fakegpsjoystick", "com.marlove.fakegps", "com.pe.fakegps", "com.hopeway.fakegps"};
        LinkedHashSet<String> setListOf = new LinkedHashSet<>(MapsKt.mapCapacity(22));
        // The bound 22 is written out and must match the array length if names are added or
        // removed.
        for (int i = 0; i < 22; i++) {
            setListOf.add(strArr[i]);
        }
        // Known fake GPS apps are looked up directly first
        FakeGpsAppInfo fakeGpsAppInfo = null;
        Iterator<String> it2 = setListOf.iterator();
        while (it2.hasNext()) {
            String str = it2.next();
            // getApplicationInfo throws when a package is not installed, and the catch moves on to
            // the next name. The first installed match is recorded with its visible label and ends
            // the loop.
            try {
                ApplicationInfo applicationInfo;
                // From API 33 the flags-object overload is used; earlier versions pass plain int
                // flags of 0.
                if (Build.VERSION.SDK_INT >= 33) {
                    applicationInfo = packageManager.getApplicationInfo(str, OnBackInvokedHelper.getApplicationInfoFlags());
                } else {
                    applicationInfo = packageManager.getApplicationInfo(str, 0);
                }
                String string = applicationInfo.loadLabel(packageManager).toString();
                fakeGpsAppInfo = new FakeGpsAppInfo(string, str, true);
                break;
            } catch (Exception e) {
                continue;
            }
        }
        // Otherwise every installed app is checked by name and by its mock location permission
        if (fakeGpsAppInfo == null) {
            // The full scan runs only when no listed name was found directly. Any failure in it
            // leaves the result null, which is then treated as nothing detected.
            try {
                List<PackageInfo> packages;
                if (Build.VERSION.SDK_INT >= 33) {
                    packages = packageManager.getInstalledPackages(OnBackInvokedHelper.getPackageInfoFlags());
                } else {
                    // 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions for
                    // the permission test below.
                    packages = packageManager.getInstalledPackages(4096);
                }

                loop2:
                for (PackageInfo pkgInfo : packages) {
                    String pkgName = pkgInfo.packageName;
                    // This app's own package, and any package without a name, is skipped.
                    if (pkgName == null || pkgName.equals(getPackageName())) {
                        continue;
                    }
                    boolean isSystem = false;
                    try {
                        ApplicationInfo info = pkgInfo.applicationInfo;
                        // Bit 1 of flags is ApplicationInfo.FLAG_SYSTEM. System apps skip the
                        // permission and name tests but are still matched against the list.
                        if (info != null && (info.flags & 1) != 0) {
                            isSystem = true;
                        }
                    } catch (Exception ignored) {
                        isSystem = false;
                    }

                    // Matching the lowercased name against the list also catches listed names that
                    // differ only in letter case.
                    if (setListOf.contains(pkgName.toLowerCase(Locale.ROOT))) {
                        String label;
                        try {
                            ApplicationInfo info = pkgInfo.applicationInfo;
                            if (info != null) {
                                CharSequence sequence = info.loadLabel(packageManager);
                                label = sequence != null ? sequence.toString() : pkgName;
                            } else {
                                label = pkgName;
                            }
                        } catch (Exception e) {
                            label = pkgName;
                        }
                        fakeGpsAppInfo = new FakeGpsAppInfo(label, pkgName, true);
                        break loop2;
                    }
                    // For non-system apps the mock-location permission test runs first, then the
                    // name-fragment test; either match ends the scan with the app's label, or the
                    // package name if the label is unavailable.
                    if (!isSystem) {
                        String[] permissions = pkgInfo.requestedPermissions;
                        if (permissions != null) {
                            for (String perm : permissions) {
                                if (Intrinsics.areEqual(perm, "android.permission.ACCESS_MOCK_LOCATION")) {
                                    String label;
                                    try {
                                        ApplicationInfo info = pkgInfo.applicationInfo;
                                        if (info != null) {
                                            CharSequence sequence = info.loadLabel(packageManager);
                                            label = sequence != null ? sequence.toString() : pkgName;
                                        } else {
                                            label = pkgName;
                                        }
                                    } catch (Exception e) {
                                        label = pkgName;
                                    }
                                    fakeGpsAppInfo = new FakeGpsAppInfo(label, pkgName, true);
                                    break loop2;
                                }
                            }
                        }
                        String lowerName = pkgName.toLowerCase(Locale.ROOT);
                        // Each fragment is a case-insensitive substring test on the already
                        // lowercased name; for example, a package ending in ".fake_gps.pro"
                        // matches "fake_gps".
                        if (StringsKt.contains(lowerName, "fakegps", false) ||
                                StringsKt.contains(lowerName, "mocklocation", false) ||
                                StringsKt.contains(lowerName, "fakelocation", false) ||
                                StringsKt.contains(lowerName, "gpsspoof", false) ||
                                StringsKt.contains(lowerName, "gpsemulator", false) ||
                                StringsKt.contains(lowerName, "fake_gps", false) ||
                                StringsKt.contains(lowerName, "fake.gps", false)) {
                            String label;
                            try {
                                ApplicationInfo info = pkgInfo.applicationInfo;
                                if (info != null) {
                                    CharSequence sequence = info.loadLabel(packageManager);
                                    label = sequence != null ? sequence.toString() : pkgName;
                                } else {
                                    label = pkgName;
                                }
                            } catch (Exception e) {
                                label = pkgName;
                            }
                            fakeGpsAppInfo = new FakeGpsAppInfo(label, pkgName, true);
                            break loop2;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // With nothing found, a not-installed record with null name and package lets the check
        // below take the launch path.
        if (fakeGpsAppInfo == null) {
            fakeGpsAppInfo = new FakeGpsAppInfo(null, null, false);
        }

        if (fakeGpsAppInfo.isInstalled) {
            String appName = fakeGpsAppInfo.appName;
            // A non-empty label is shown in quotes; otherwise the dialog uses the generic
            // fake-location wording.
            String displayName = (appName != null && appName.length() != 0) ?
                    "\"" + appName + "\"" :
                    "Fake GPS / Mock Location";

            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
            dialogBuilder.setTitle("⚠️ Terdeteksi Aplikasi Fake GPS");
            dialogBuilder.setMessage("Sistem CYVILIX mendeteksi aplikasi pemalsu lokasi (" + displayName +
                    ") terpasang di perangkat Anda.\n\nSesuai tata tertib dan integritas PKL, penggunaan Fake GPS dilarang keras. Harap copot pemasangan (uninstall) aplikasi tersebut dari HP Anda sebelum melakukan presensi kehadiran.");

            // The positive action receives the detected app info, so it can act on that specific
            // package; attendance is not launched on this path.
            dialogBuilder.setPositiveButton("Buka Pengaturan Aplikasi", new DialogActionListener(this, 6, fakeGpsAppInfo));
            dialogBuilder.setNegativeButton("Mengerti", null);
            dialogBuilder.show();
        } else {
            Intent intent;
            // Check-in and check-out open different screens but both get the same four place
            // extras, which are added only when the place is still present in the snapshot.
            if (isCheckIn) {
                intent = new Intent(this, StudentAttendanceActivity.class);
                StudentDashboardData data = this.dashboardData;
                if (data != null) {
                    PklPlaceData pklPlace = data.getPklPlace();
                    if (pklPlace != null) {
                        intent.putExtra("place_name", pklPlace.getName());
                        intent.putExtra("place_latitude", pklPlace.getLatitude());
                        intent.putExtra("place_longitude", pklPlace.getLongitude());
                        intent.putExtra("place_radius", pklPlace.getRadiusMeters());
                    }
                }
            } else {
                intent = new Intent(this, StudentCheckOutActivity.class);
                StudentDashboardData data = this.dashboardData;
                if (data != null) {
                    PklPlaceData pklPlace = data.getPklPlace();
                    if (pklPlace != null) {
                        intent.putExtra("place_name", pklPlace.getName());
                        intent.putExtra("place_latitude", pklPlace.getLatitude());
                        intent.putExtra("place_longitude", pklPlace.getLongitude());
                        intent.putExtra("place_radius", pklPlace.getRadiusMeters());
                    }
                }
            }
            // The result comes back to the StudentMainCallback with code 2 registered in the
            // constructor.
            this.attendanceResultLauncher.launch(intent);
        }
    }

    /**
     * Returns true only for a subscription that exists, is not active, and has either paid months
     * or an expiry date. For example, 0 paid months with an empty expiry gives false (trial
     * state), while 2 paid months gives true whatever the expiry field holds.
     */
    public final boolean isSubscriptionExpired() {
        StudentDashboardData studentDashboardData = this.dashboardData;
        if (studentDashboardData == null) {
            return false;
        }
        SubscriptionData subscription = studentDashboardData.getSubscription();
        if (subscription == null || subscription.isActive()) {
            return false;
        }
        if (subscription.getPaidMonthsCount() <= 0) {
            String expiresAt = subscription.getExpiresAt();
            if (expiresAt == null || expiresAt.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Entering the code is left to dialog listener action 2; the negative button only closes the
     * dialog, and placeJoinPrompted is not changed here.
     */
    public final void showJoinPlaceDialog() {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
        dialogBuilder.setTitle("Hubungkan Tempat PKL");
        dialogBuilder.setMessage("Selamat datang! Anda harus memasukkan kode unik tempat PKL yang dibuat oleh Guru Pembimbing Anda untuk memulai absensi dan pengisian jurnal.");
        dialogBuilder.setPositiveButton("Masukkan Kode", new StudentMainDialogListener(this, 2));
        dialogBuilder.setNegativeButton("Nanti", null);
        dialogBuilder.show();
    }

    /**
     * The title, message and button text all follow isSubscriptionExpired. For example, feature
     * "presensi masuk" with an unexpired subscription builds the trial-quota message wrapped
     * around that feature, with the subscribe-now button; the positive button runs dialog listener
     * action 0.
     */
    public final void showSubscriptionDialog(String feature) {
        boolean expired = isSubscriptionExpired();
        String str = expired ? "Masa Berlangganan Berakhir" : "Batas Kuota Trial Tercapai";
        String prefix;
        String suffix;
        if (expired) {
            prefix = "Masa aktif berlangganan Anda telah berakhir. Untuk melanjutkan ";
            suffix = ", silakan lakukan perpanjangan langganan.";
        } else {
            prefix = "Batas kuota masa percobaan gratis untuk ";
            suffix = " telah habis. Silakan lakukan pembayaran langganan untuk melanjutkan.";
        }
        String message = prefix + feature + suffix;
        String string = expired ? "Perpanjang Sekarang" : "Berlangganan Sekarang";
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
        dialogBuilder.setTitle(str);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(string, new StudentMainDialogListener(this, 0));
        dialogBuilder.setNegativeButton("Nanti", null);
        dialogBuilder.show();
    }
}
