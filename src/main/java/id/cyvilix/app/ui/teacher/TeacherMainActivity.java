/*
 * Runs the teacher's home screen: onCreate builds the view binding, asks for the notification
 * permission where needed, wires every menu view to listener objects and starts the first
 * dashboard load. refreshDashboard turns on the pull-to-refresh spinner and launches a
 * DashboardLoader coroutine in the lifecycle scope. bindDashboard copies a TeacherDashboardData
 * into the views and stores the school, period flag and period name in AppPrefs. It then rebuilds
 * the per-student rows, each filled by bindAttendanceStatus. The binding and three flags are kept
 * on the activity across refreshes: binding must exist before any bind runs, mediaMediator is
 * detached on each rebind, and two booleans keep the school prompt and update dialog to one
 * automatic showing per activity instance.
 */
package id.cyvilix.app.ui.teacher;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import id.cyvilix.app.R;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.teacher.async.ActionClickListener;
import app.teacher.async.AttendanceClickListener;
import app.teacher.async.ClickActionListener;
import app.teacher.async.DashboardLoader;
import app.teacher.async.DialogActionListener;
import app.teacher.async.DialogClickListener;
import app.teacher.async.DispatchCallback;
import app.teacher.async.HelpLinkLambda;
import app.teacher.async.MainActivityCallback;
import app.teacher.async.MixedItemAdapter;
import app.teacher.async.SchoolDialogShowListener;
import app.teacher.async.StatusConfirmListener;
import app.teacher.async.TeacherMenuClickListener;
import app.teacher.async.ToastClickListener;
import app.image.ApiErrorParser;
import app.image.AppPrefs;
import helpers.NotificationHelper;
import id.cyvilix.app.CyvilixApp;
import id.cyvilix.app.data.model.AdsConfigData;
import id.cyvilix.app.data.model.AnnouncementData;
import id.cyvilix.app.data.model.AppVersionData;
import id.cyvilix.app.data.model.CustomAdData;
import id.cyvilix.app.data.model.PklPeriodData;
import id.cyvilix.app.data.model.SchoolData;
import id.cyvilix.app.data.model.TeacherDashboardData;
import id.cyvilix.app.data.model.TeacherTodayAttendanceInfo;
import id.cyvilix.app.data.model.TeacherTodayStudentItem;
import id.cyvilix.app.data.model.TodayStatsData;
import id.cyvilix.app.databinding.ActivityTeacherMainBinding;
import id.cyvilix.app.databinding.DialogSelectSchoolBinding;
import id.cyvilix.app.databinding.ItemTeacherDashboardStudentBinding;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.jvm.internal.Ref;
import app.util.DateFormatter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TeacherMainActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;
    public static final int STATE_NONE = 0;
    public static final int DEFAULT_ITEM_INDEX = 0;
    public static final int INITIAL_VALUE = 0;

    /**
     * Links the banner tab indicator to the media pager. It is kept so the next bind can detach it
     * before a new adapter goes in, and it stays null while fewer than two banners are shown.
     */
    private TabLayoutMediator mediaMediator;
    /**
     * Assigned in onCreate; every method here reads it without a null check, so none of them may
     * run before onCreate.
     */
    public ActivityTeacherMainBinding binding;
    /**
     * Set the first time a dashboard with no school is bound, so the selection dialog opens by
     * itself at most once per activity instance. Taps on the school views still open it at any
     * time.
     */
    public boolean schoolPromptShown = false;
    /**
     * Set just before the update dialog is shown, so later refreshes of the same activity instance
     * don't stack another one.
     */
    public boolean updateDialogShown = false;

    /**
     * Launchers are registered as field initialisers because registerForActivityResult has to be
     * called before the activity reaches STARTED. This one uses GetContent, which takes a MIME
     * type string, and hands the result to MainActivityCallback with tag 1.
     */
    public final ActivityResultLauncher<String> schoolLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new MainActivityCallback(this, 1));

    /**
     * Starts another activity for a result; the returned ActivityResult goes to
     * MainActivityCallback with tag 2.
     */
    public final ActivityResultLauncher<Intent> periodLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallback(this, 2));

    /**
     * Requests one runtime permission by name; the granted or denied result goes to
     * DispatchCallback with tag 1.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DispatchCallback(1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as the content view before any view below is
        // touched.
        binding = ActivityTeacherMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Notification setup and permission request
        NotificationHelper.setup(this);
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older devices register
        // straight away. On newer ones, register is called here only if the permission is already
        // held; otherwise the request result goes to permissionLauncher's callback.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                NotificationHelper.register();
            }
        } else {
            NotificationHelper.register();
        }

        // Setup user data
        String name = AppPrefs.prefs.getString("user_name", null);
        // Falls back to a fixed title when no user name is stored.
        binding.tvTeacherName.setText(name != null ? name : "Guru Pembimbing");
        loadAvatar();

        // Setup pull-to-refresh
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // A swipe runs the same load as the initial one. That load starts with
            // setRefreshing(true), which the swipe has already set.
            refreshDashboard();
        });

        // Setup events
        binding.btnChangeAvatar.setOnClickListener(new TeacherMenuClickListener(this, 11));

        // Each TeacherMenuClickListener gets this activity and an integer that picks its action.
        // This method uses 0, 1, 2, 3, 6 to 9 and 11 to 16, and bindDashboard uses 10 for the ad
        // card.
        binding.btnWallet.setOnClickListener(new TeacherMenuClickListener(this, 1));

        binding.btnViewPlaces.setOnClickListener(new TeacherMenuClickListener(this, 2));

        binding.btnManagePeriods.setOnClickListener(new TeacherMenuClickListener(this, 3));

        // The setup button and the school name label open the same selection dialog.
        binding.btnSetupSchool.setOnClickListener(v -> showSchoolSelectionDialog());

        binding.tvTeacherSchool.setOnClickListener(v -> showSchoolSelectionDialog());

        binding.btnViewStudents.setOnClickListener(new TeacherMenuClickListener(this, 6));
        binding.cardTotalStudents.setOnClickListener(new TeacherMenuClickListener(this, 7));
        binding.cardActiveStudents.setOnClickListener(new TeacherMenuClickListener(this, 8));
        binding.cardCompletedStudents.setOnClickListener(new TeacherMenuClickListener(this, 9));

        binding.btnViewJournals.setOnClickListener(new TeacherMenuClickListener(this, 12));
        binding.cardPendingJournals.setOnClickListener(new TeacherMenuClickListener(this, 13));

        binding.btnEditProfile.setOnClickListener(new TeacherMenuClickListener(this, 14));

        binding.btnLogout.setOnClickListener(new TeacherMenuClickListener(this, 15));

        binding.btnShareApp.setOnClickListener(new TeacherMenuClickListener(this, 16));

        binding.tvPoweredBy.setOnClickListener(new TeacherMenuClickListener(this, 0));

        // One HelpLinkLambda instance is shared by the button and the support card, wrapped with
        // tags 0 and 1.
        HelpLinkLambda openTicketDashboard = new HelpLinkLambda(0, this);

        binding.btnOpenTicketWeb.setOnClickListener(new ActionClickListener(openTicketDashboard, 0));
        binding.cardSupportTicket.setOnClickListener(new ActionClickListener(openTicketDashboard, 1));

        // Load dashboard initial data
        refreshDashboard();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads the stored avatar on every resume, so a URL saved while another screen was in
        // front shows up here.
        loadAvatar();
        // Reload once when a refresh has been requested elsewhere
        if (CyvilixApp.pendingRefresh) {
            // Cleared before the reload starts, so a later resume doesn't load again unless the
            // flag is set anew.
            CyvilixApp.pendingRefresh = false;
            refreshDashboard();
        }
    }

    /**
     * Hides the text placeholder and loads the stored URL with a circle crop. A null or empty URL
     * only shows the placeholder and starts no Glide request for the image view.
     */
    public final void loadAvatar() {
        String url = AppPrefs.prefs.getString("user_avatar", null);
        if (url != null && !url.isEmpty()) {
            binding.tvAvatarPlaceholder.setVisibility(View.GONE);
            Glide.with(this)
                    .load(url)
                    .circleCrop()
                    .into(binding.ivTeacherAvatar);
        } else {
            binding.tvAvatarPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the spinner on and launches a new coroutine on each call, without cancelling an
     * earlier one. lifecycleScope cancels them when the activity is destroyed. Nothing in this
     * method turns the spinner off again.
     */
    public final void refreshDashboard() {
        binding.swipeRefresh.setRefreshing(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new DashboardLoader(this).load(cont));
    }

    /**
     * Binds the sections in a fixed order: school, period, totals, today's stats, announcement,
     * banners, ad slot, update offer, credit label and the student rows. It writes the school and
     * period values to AppPrefs as it goes. It is static and takes the activity explicitly; the
     * instance overload at the end forwards to it.
     */
    public static final void bindDashboard(TeacherMainActivity activity, TeacherDashboardData data) {
        // 1. Bind School Data
        SchoolData school = data.getSchool();
        if (school != null) {
            Long schoolId = school.getId();
            String schoolName = school.getName();
            // Each value is written with its own edit and apply. putLong unboxes getId, so a
            // school object here has to carry a non-null id.
            AppPrefs.prefs.edit().putLong("user_school_id", schoolId).apply();
            AppPrefs.prefs.edit().putString("user_school_name", schoolName).apply();
            activity.binding.tvTeacherSchool.setText(school.getName());
            activity.binding.cardSchoolAlert.setVisibility(View.GONE);
        } else {
            // With no school, the id is stored as 0. putString with null removes the name key from
            // SharedPreferences.
            AppPrefs.prefs.edit().putLong("user_school_id", 0L).apply();
            AppPrefs.prefs.edit().putString("user_school_name", null).apply();
            activity.binding.tvTeacherSchool.setText("⚠️ Belum Memilih Sekolah (Ketuk untuk atur)");
            activity.binding.cardSchoolAlert.setVisibility(View.VISIBLE);

            // Checked and set before the call, so the automatic prompt fires only on the first
            // bind that finds no school.
            if (!activity.schoolPromptShown) {
                activity.schoolPromptShown = true;
                activity.showSchoolSelectionDialog();
            }
        }

        // 2. Bind Active Period
        PklPeriodData activePeriod = data.getActivePeriod();
        Boolean hasPeriods = data.getHasPeriods();
        // The server flag wins when present; otherwise having an active period counts as having
        // periods. For example, a null hasPeriods with a non-null activePeriod stores true.
        boolean flagValue = hasPeriods != null ? hasPeriods : (activePeriod != null);
        AppPrefs.prefs.edit().putBoolean("has_periods", flagValue).apply();
        String periodName = activePeriod != null ? activePeriod.getName() : null;
        // A missing period stores null, which removes the key.
        AppPrefs.prefs.edit().putString("active_period_name", periodName).apply();
        // A null or blank name, such as "  ", gets the generic button label instead of an empty
        // "[Aktif]" entry.
        if (activePeriod != null && activePeriod.getName() != null && !StringsKt.isBlank(activePeriod.getName())) {
            activity.binding.btnManagePeriods.setText("📅 " + activePeriod.getName() + " [Aktif]");
        } else {
            activity.binding.btnManagePeriods.setText("📅 Kelola Periode PKL");
        }

        // 3. Bind Stats
        activity.binding.tvTotalStudents.setText(String.valueOf(data.getTotalStudents()));
        activity.binding.tvActiveStudents.setText(String.valueOf(data.getActiveStudents()));
        activity.binding.tvCompletedStudents.setText(String.valueOf(data.getCompletedStudents()));
        activity.binding.tvPendingJournals.setText(String.valueOf(data.getPendingJournals()));
        TextView tvWalletBalance = activity.binding.tvWalletBalance;

        // Uses the id-ID currency format with no fraction digits. When it yields "Rp1.500.000",
        // the case-sensitive replace below turns that into "Rp 1.500.000". Any other "Rp" in the
        // output would get the same space.
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
        format.setMaximumFractionDigits(0);
        String formatted = format.format(data.getCommissionBalance());
        tvWalletBalance.setText(StringsKt.replace(formatted, "Rp", "Rp ", false));

        // 4. Bind Today Live Stats
        TodayStatsData stats = data.getTodayStats();
        // When the stats block is null the four views keep their previous values.
        if (stats != null) {
            activity.binding.tvTodayTotal.setText(String.valueOf(stats.getTotal()));
            activity.binding.tvTodayHadir.setText(String.valueOf(stats.getHadir()));
            activity.binding.tvTodayAlfa.setText(String.valueOf(stats.getAlpa()));
            // Izin and Sakit share one counter, so 2 izin plus 1 sakit shows 3.
            activity.binding.tvTodayIzinSakit.setText(String.valueOf(stats.getIzin() + stats.getSakit()));
        }

        // 5. Bind Announcement Section
        AnnouncementData ann = data.getAnnouncement();
        // The card shows only when the announcement is active and has a non-blank title or
        // message. For example, a null title with message "x" qualifies and gets the default
        // title.
        if (ann != null && ann.isActive()
                && ((ann.getTitle() != null && !StringsKt.isBlank(ann.getTitle()))
                || (ann.getMessage() != null && !StringsKt.isBlank(ann.getMessage())))) {
            activity.binding.cardTeacherAnnouncement.setVisibility(View.VISIBLE);
            activity.binding.tvAnnouncementTitle.setText(ann.getTitle() != null ? ann.getTitle() : "Pengumuman Sistem");
            activity.binding.tvAnnouncementMessage.setText(ann.getMessage() != null ? ann.getMessage() : "");

            // getType must be non-null here. Lower-casing with Locale.ROOT makes the match
            // case-insensitive whatever the device locale, so "URGENT" and "urgent" take the same
            // branch.
            String type = ann.getType().toLowerCase(java.util.Locale.ROOT);
            switch (type) {
                case "urgent":
                    activity.binding.tvAnnouncementIcon.setText("🚨");
                    activity.binding.cardTeacherAnnouncement.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.danger_bg));
                    activity.binding.cardTeacherAnnouncement.setStrokeColor(ContextCompat.getColor(activity, R.color.danger_text));
                    break;
                case "warning":
                    activity.binding.tvAnnouncementIcon.setText("⚠️");
                    activity.binding.cardTeacherAnnouncement.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.warning_bg));
                    activity.binding.cardTeacherAnnouncement.setStrokeColor(ContextCompat.getColor(activity, R.color.warning_amber));
                    break;
                case "success":
                    activity.binding.tvAnnouncementIcon.setText("✅");
                    activity.binding.cardTeacherAnnouncement.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.success_bg));
                    activity.binding.cardTeacherAnnouncement.setStrokeColor(ContextCompat.getColor(activity, R.color.success_text));
                    break;
                // Any other type, including an empty one, gets the info icon and colours.
                default:
                    activity.binding.tvAnnouncementIcon.setText("📢");
                    activity.binding.cardTeacherAnnouncement.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.info_bg));
                    activity.binding.cardTeacherAnnouncement.setStrokeColor(ContextCompat.getColor(activity, R.color.primary_blue));
                    break;
            }

            String link = ann.getLink();
            // The listener is set or cleared on every bind. Without the clear, a card that lost
            // its link would keep the previous announcement's click handler.
            if (link != null && !StringsKt.isBlank(link)) {
                activity.binding.ivAnnouncementArrow.setVisibility(View.VISIBLE);
                activity.binding.cardTeacherAnnouncement.setOnClickListener(new ClickActionListener(activity, 1, ann));
            } else {
                activity.binding.ivAnnouncementArrow.setVisibility(View.GONE);
                activity.binding.cardTeacherAnnouncement.setOnClickListener(null);
            }
        } else {
            // Hiding leaves the earlier text and click listener on the card.
            activity.binding.cardTeacherAnnouncement.setVisibility(View.GONE);
        }

        // Bind swipeable media banner
        List mediaBanners = data.getMediaBanners();
        // A null list is treated as empty, which hides the banner section.
        if (mediaBanners == null) mediaBanners = new ArrayList<>();
        // The old mediator is detached before the pager gets a new adapter, so at most one
        // mediator drives the indicator tabs.
        if (activity.mediaMediator != null) {
            activity.mediaMediator.detach();
            activity.mediaMediator = null;
        }
        if (!mediaBanners.isEmpty()) {
            activity.binding.layoutTeacherMediaBanner.setVisibility(View.VISIBLE);
            // A fresh adapter is built on each bind instead of updating the old one.
            MixedItemAdapter adapterMixed = new MixedItemAdapter(mediaBanners);
            activity.binding.vpTeacherMedia.setAdapter(adapterMixed);

            // The indicator is only useful with two or more pages. With exactly one, the tabs are
            // hidden and no mediator is attached.
            if (mediaBanners.size() > 1) {
                activity.binding.tabTeacherMediaIndicator.setVisibility(View.VISIBLE);
                activity.mediaMediator = new TabLayoutMediator(activity.binding.tabTeacherMediaIndicator, activity.binding.vpTeacherMedia, new DispatchCallback(0));
                activity.mediaMediator.attach();
            } else {
                activity.binding.tabTeacherMediaIndicator.setVisibility(View.GONE);
            }
        } else {
            activity.binding.layoutTeacherMediaBanner.setVisibility(View.GONE);
        }

        // Bind ad slot
        AdsConfigData adsConfig = data.getAdsConfig();
        if (adsConfig != null && adsConfig.isEnabled()) {
            activity.binding.cardAdSlot.setVisibility(View.VISIBLE);
            // The provider is matched ignoring case, and a custom ad object is also required. A
            // "custom" provider with a null customAd falls to the AdMob-labelled branch.
            if (StringsKt.equals(adsConfig.getProvider(), "custom", true) && adsConfig.getCustomAd() != null) {
                CustomAdData ad = adsConfig.getCustomAd();
                activity.binding.tvAdBadge.setText(ad.getBadge() != null ? ad.getBadge() : "Sponsor");
                activity.binding.tvAdTitle.setText(ad.getTitle() != null ? ad.getTitle() : "Informasi Kemitraan");
                // A null or blank image URL leaves whatever the banner view showed before.
                if (ad.getImageUrl() != null && !StringsKt.isBlank(ad.getImageUrl())) {
                    Glide.with(activity).load(ad.getImageUrl())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .placeholder(R.drawable.bg_gradient_shimmer)
                            .centerCrop()
                            .into(activity.binding.ivAdBanner);
                }
                // The click handler gets the ad and the activity, with tag 4.
                activity.binding.cardAdSlot.setOnClickListener(new ClickActionListener(ad, 4, activity));
            } else {
                // The mode is compared ignoring case; any mode other than "demo" gets the plain
                // labels.
                boolean isDemo = StringsKt.equals(adsConfig.getMode(), "demo", true);
                activity.binding.tvAdBadge.setText(isDemo ? "IKLAN DEMO" : "IKLAN");
                activity.binding.tvAdTitle.setText(isDemo ? "Google AdMob (Test Ads)" : "Google AdMob Sponsored");
                Glide.with(activity).asDrawable().into(activity.binding.ivAdBanner);
                activity.binding.cardAdSlot.setOnClickListener(new TeacherMenuClickListener(activity, 10));
            }
        } else {
            activity.binding.cardAdSlot.setVisibility(View.GONE);
        }

        // 6. Offer an app update when a newer version exists or the update is forced
        AppVersionData ver = data.getAppVersion();
        // The check runs only while no update dialog has been shown by this activity instance.
        if (ver != null && !activity.updateDialogShown) {
            String latestVersion = ver.getLatestVersion();
            boolean isNewer = false;
            try {
                List<Integer> latestParts = new ArrayList<>();
                // Both versions are split on dots, and any part that isn't an integer counts as 0.
                // For example, "1.0.x" becomes 1, 0, 0. The installed version compared against is
                // fixed as "1.0.4".
                for (String part : StringsKt.split(latestVersion, new String[]{"."}, false, 0)) {
                    Integer number = StringsKt.toIntOrNull(part);
                    latestParts.add(number != null ? number : 0);
                }
                List<Integer> currentParts = new ArrayList<>();
                for (String part : StringsKt.split("1.0.4", new String[]{"."}, false, 0)) {
                    Integer number = StringsKt.toIntOrNull(part);
                    currentParts.add(number != null ? number : 0);
                }
                int maxParts = Math.max(latestParts.size(), currentParts.size());
                for (int i = 0; i < maxParts; i++) {
                    int vInt = i >= 0 && i <= CollectionsKt.getLastIndex(latestParts) ? latestParts.get(i) : 0;
                    int cInt = i >= 0 && i <= CollectionsKt.getLastIndex(currentParts) ? currentParts.get(i) : 0;
                    if (vInt > cInt) { isNewer = true; break; }
                    if (vInt < cInt) { break; }
                }
            } catch (Exception e) { /* ignore malformed version strings */ }

            // forceUpdate alone is enough to show the dialog, even when the server version isn't
            // higher.
            if (isNewer || ver.getForceUpdate()) {
                activity.updateDialogShown = true;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle("Pembaruan Aplikasi Tersedia (v" + latestVersion + ")");
                builder.setMessage((ver.getUpdateNotes() != null ? ver.getUpdateNotes() : "Tersedia pembaruan versi terbaru untuk aplikasi CYVILIX Mobile.") + "\n\nSilakan perbarui aplikasi Anda untuk mendapatkan fitur dan performa terbaik.");
                builder.setPositiveButton("Perbarui Sekarang", new DialogActionListener(ver, 2, activity));
                // Only a non-forced update gets the dismiss button. A forced one is made
                // non-cancelable, so back and outside taps don't close it.
                if (!ver.getForceUpdate()) {
                    builder.setNegativeButton("Nanti Saja", null);
                } else {
                    builder.setCancelable(false);
                }
                builder.show();
            }
        }

        // Bind Powered By credit label
        activity.binding.tvPoweredBy.setText("Didukung oleh portal.example versi 1.0.4");

        // 7. Bind Today Students List
        List<TeacherTodayStudentItem> students = data.getTodayStudents();
        // Old rows are removed first, so repeated refreshes don't pile up duplicate student cards.
        activity.binding.layoutTodayStudentsContainer.removeAllViews();

        // A null list is treated as empty, showing "0 Siswa" and the empty message.
        List<TeacherTodayStudentItem> list = students != null ? students : new ArrayList<>();
        activity.binding.tvTodayStudentsCount.setText(list.size() + " Siswa");

        if (list.isEmpty()) {
            activity.binding.tvEmptyTodayStudents.setVisibility(View.VISIBLE);
            activity.binding.layoutTodayStudentsContainer.setVisibility(View.GONE);
        } else {
            activity.binding.tvEmptyTodayStudents.setVisibility(View.GONE);
            activity.binding.layoutTodayStudentsContainer.setVisibility(View.VISIBLE);

            for (TeacherTodayStudentItem student : list) {
                // Inflated without attaching, so the row can be fully bound before addView at the
                // end of the loop.
                ItemTeacherDashboardStudentBinding itemBinding = ItemTeacherDashboardStudentBinding.inflate(
                        activity.getLayoutInflater(), activity.binding.layoutTodayStudentsContainer, false
                );

        // Populate identity
        itemBinding.tvStudentName.setText(student.getName());
        // With no NIS, the text starts with " • ". For example, a null NIS and major "TKJ" give "
        // • TKJ", and the loop trims it to "TKJ". Both null give an empty line.
        String nisStr = student.getNis() != null ? "NIS: " + student.getNis() : "";
        String majorStr = student.getMajor() != null ? " • " + student.getMajor() : "";
        String infoStr = nisStr + majorStr;
        // Drop the leading separator when the NIS is missing
        int start = 0;
        while (start < infoStr.length() && (infoStr.charAt(start) == ' ' || infoStr.charAt(start) == '•')) {
            start++;
        }
        itemBinding.tvStudentInfo.setText(infoStr.substring(start));

        // Bind Phone number
        if (student.getPhone() != null && !student.getPhone().isEmpty()) {
            itemBinding.tvStudentPhone.setText("📞 " + student.getPhone());
            itemBinding.tvStudentPhone.setVisibility(View.VISIBLE);
            itemBinding.tvStudentPhone.setOnClickListener(new ClickActionListener(student, 3, activity));
        } else {
            itemBinding.tvStudentPhone.setText("📞 No. HP: -");
            itemBinding.tvStudentPhone.setVisibility(View.VISIBLE);
            itemBinding.tvStudentPhone.setOnClickListener(null);
        }

        // Bind Place name
        String place = student.getPlaceName();
        // A null place name shows a fixed fallback after the building icon.
        itemBinding.tvPlaceName.setText("🏢 " + (place != null ? place : "DUDI Belum Ditentukan"));

        // Bind Today Attendance Status & Photos
        activity.bindAttendanceStatus(itemBinding, student.getTodayAttendance());

        // Configure Action Buttons
        itemBinding.btnMarkHadir.setOnClickListener(new AttendanceClickListener(activity, student, itemBinding, 0));
        itemBinding.btnMarkIzin.setOnClickListener(new AttendanceClickListener(activity, student, itemBinding, 1));
        itemBinding.btnMarkSakit.setOnClickListener(new AttendanceClickListener(activity, student, itemBinding, 2));
        itemBinding.btnMarkAlfa.setOnClickListener(new AttendanceClickListener(activity, student, itemBinding, 3));

        // Rows are added in list order.
        activity.binding.layoutTodayStudentsContainer.addView(itemBinding.getRoot());
            }
        }
    }

    /**
     * Asks for a note before recording a non-present status. status must be non-null; "sakit" and
     * "alpa" get their own label and hint, and any other value uses the Izin wording.
     */
    public final void showAttendanceNoteDialog(TeacherTodayStudentItem student, String status, ItemTeacherDashboardStudentBinding rowBinding) {
        // The label and hint are chosen by exact, case-sensitive match. "Sakit" or "ALPA" would
        // get the Izin wording.
        String label = "Izin";
        if (status.equals("sakit")) {
            label = "Sakit";
        } else if (status.equals("alpa")) {
            label = "Alfa";
        }
        
        String hint = "Keterangan (misal: Surat izin orang tua / keperluan)";
        if (status.equals("sakit")) {
            hint = "Keterangan (misal: Surat dokter / resep)";
        } else if (status.equals("alpa")) {
            hint = "Keterangan (misal: Tanpa keterangan / tidak hadir)";
        }
        
        // Built in code with padding in raw pixels, not dp.
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setPadding(40, 30, 40, 30);
        
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Catat Presensi: " + label);
        builder.setMessage("Tandai " + student.getName() + " sebagai " + label + " hari ini?");
        builder.setView(input);
        // The confirm listener gets the input field, the student, the status and the row binding.
        // The cancel button only dismisses the dialog.
        builder.setPositiveButton("Simpan", new StatusConfirmListener(input, this, student, status, rowBinding));
        builder.setNegativeButton("Batal", null);
        builder.show();
    }

    public final void showSchoolSelectionDialog() {
        DialogSelectSchoolBinding dialogBinding = DialogSelectSchoolBinding.inflate(getLayoutInflater());
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setView(dialogBinding.getRoot());
        // The positive button has no click listener here. The show listener receives the built
        // dialog, and AlertDialog.getButton only returns the buttons after show.
        builder.setPositiveButton("Simpan Sekolah", null);
        builder.setNegativeButton("Batal", null);

        AlertDialog dialog = builder.create();

        // Mutable boxes shared by the search, toggle and show listeners, so a value set by one is
        // seen by the others. The boolean starts false and the object box starts null.
        Ref.BooleanRef isNewSchool = new Ref.BooleanRef();
        Ref.ObjectRef selectedSchool = new Ref.ObjectRef();

        dialogBinding.btnSearchSchool.setOnClickListener(
                new DialogClickListener(dialogBinding, this, isNewSchool, selectedSchool, 0));

        // The toggle listener gets the shared new-school flag and the dialog binding, with tag 2.
        dialogBinding.btnToggleNewSchool.setOnClickListener(new ClickActionListener(isNewSchool, 2, dialogBinding));

        dialog.setOnShowListener(new SchoolDialogShowListener(isNewSchool, selectedSchool, dialog, dialogBinding, this));

        dialog.show();
    }

    /**
     * The status badge is chosen by the lower-cased status. Both "alpa" and "alfa" show as Alfa,
     * and a null attendance, a null status or any unknown value falls to the not-yet-present
     * badge. Colours are passed as packed ARGB ints.
     */
    public final void bindAttendanceStatus(ItemTeacherDashboardStudentBinding binding, TeacherTodayAttendanceInfo attendance) {
        String status = attendance != null ? attendance.getStatus() : null;
        // A missing status falls through to the "not present yet" branch
        String lowerStatus = status != null ? status.toLowerCase(java.util.Locale.ROOT) : "";
        switch (lowerStatus) {
            // The case branches are reached only with a non-null status, so attendance is non-null
            // there.
            case "hadir":
                binding.tvAttendanceStatusBadge.setText("🟢 Hadir");
                binding.tvAttendanceStatusBadge.setBackgroundColor(-1245707);
                binding.tvAttendanceStatusBadge.setTextColor(-16411031);
                if (attendance.getNotes() != null && !StringsKt.isBlank(attendance.getNotes())) {
                    binding.tvAttendanceDetail.setVisibility(View.VISIBLE);
                    binding.tvAttendanceDetail.setText("Keterangan: " + attendance.getNotes());
                } else {
                    binding.tvAttendanceDetail.setVisibility(View.GONE);
                }
                break;
            case "izin":
                binding.tvAttendanceStatusBadge.setText("🟡 Izin");
                binding.tvAttendanceStatusBadge.setBackgroundColor(-68665);
                binding.tvAttendanceStatusBadge.setTextColor(-2525434);
                boolean showIzinNotes = attendance.getNotes() != null && !StringsKt.isBlank(attendance.getNotes());
                binding.tvAttendanceDetail.setVisibility(showIzinNotes ? View.VISIBLE : View.GONE);
                // The detail text is set even when hidden. A null note becomes the status word,
                // but a blank note still hides the line.
                binding.tvAttendanceDetail.setText("Keterangan: " + (attendance.getNotes() != null ? attendance.getNotes() : "Izin"));
                break;
            case "sakit":
                binding.tvAttendanceStatusBadge.setText("🔵 Sakit");
                binding.tvAttendanceStatusBadge.setBackgroundColor(-2034946);
                binding.tvAttendanceStatusBadge.setTextColor(-16612153);
                boolean showSakitNotes = attendance.getNotes() != null && !StringsKt.isBlank(attendance.getNotes());
                binding.tvAttendanceDetail.setVisibility(showSakitNotes ? View.VISIBLE : View.GONE);
                binding.tvAttendanceDetail.setText("Keterangan: " + (attendance.getNotes() != null ? attendance.getNotes() : "Sakit"));
                break;
            case "alpa":
            case "alfa":
                binding.tvAttendanceStatusBadge.setText("🔴 Alfa");
                binding.tvAttendanceStatusBadge.setBackgroundColor(-72990);
                binding.tvAttendanceStatusBadge.setTextColor(-2349530);
                boolean showAlfaNotes = attendance.getNotes() != null && !StringsKt.isBlank(attendance.getNotes());
                binding.tvAttendanceDetail.setVisibility(showAlfaNotes ? View.VISIBLE : View.GONE);
                binding.tvAttendanceDetail.setText("Keterangan: " + (attendance.getNotes() != null ? attendance.getNotes() : "Alfa"));
                break;
            default:
                binding.tvAttendanceStatusBadge.setText("⚪ Belum Hadir");
                binding.tvAttendanceStatusBadge.setBackgroundColor(-920071);
                binding.tvAttendanceStatusBadge.setTextColor(-10193781);
                binding.tvAttendanceDetail.setVisibility(View.GONE);
                break;
        }

        // Bind Photos
        String checkInPhotoUrl = attendance != null ? attendance.getCheckInPhotoUrl() : null;
        String checkOutPhotoUrl = attendance != null ? attendance.getCheckOutPhotoUrl() : null;

        // A blank URL counts as no photo, so the photo area appears only if at least one side has
        // a real URL.
        boolean hasCheckIn = checkInPhotoUrl != null && !StringsKt.isBlank(checkInPhotoUrl);
        boolean hasCheckOut = checkOutPhotoUrl != null && !StringsKt.isBlank(checkOutPhotoUrl);

        if (hasCheckIn || hasCheckOut) {
            binding.layoutStudentAttendancePhotos.setVisibility(View.VISIBLE);

            // Bind Check-In Photo
            if (hasCheckIn) {
                binding.layoutStudentCheckInPhoto.setVisibility(View.VISIBLE);
                
                // Shows "-" when the time is null or DateFormatter returns null for it.
                String formattedCheckInTime = "-";
                String checkInTime = attendance != null ? attendance.getCheckInTime() : null;
                if (checkInTime != null) {
                    String formatted = DateFormatter.formatTime(checkInTime);
                    if (formatted != null) formattedCheckInTime = formatted;
                }
                binding.tvStudentCheckInTime.setText("Masuk: " + formattedCheckInTime);

                // Loads the resolved URL when resolveUrl returns one, otherwise the raw value.
                String resolvedCheckInUrl = ApiErrorParser.resolveUrl(checkInPhotoUrl);
                if (resolvedCheckInUrl == null) resolvedCheckInUrl = checkInPhotoUrl;
                Glide.with(this).load(resolvedCheckInUrl).centerCrop().into(binding.ivStudentCheckInPhoto);

                // The tap handler gets the raw stored URL, not the resolved one, with tag 0. The
                // check-out photo uses tag 1.
                binding.ivStudentCheckInPhoto.setOnClickListener(new ToastClickListener(this, checkInPhotoUrl, 0));
            } else {
                binding.layoutStudentCheckInPhoto.setVisibility(View.GONE);
            }

            // Bind Check-Out Photo
            if (hasCheckOut) {
                binding.layoutStudentCheckOutPhoto.setVisibility(View.VISIBLE);
                
                // Same fallback as check-in: "-" for a null time or an unformattable one.
                String formattedCheckOutTime = "-";
                String checkOutTime = attendance != null ? attendance.getCheckOutTime() : null;
                if (checkOutTime != null) {
                    String formatted = DateFormatter.formatTime(checkOutTime);
                    if (formatted != null) formattedCheckOutTime = formatted;
                }
                binding.tvStudentCheckOutTime.setText("Pulang: " + formattedCheckOutTime);

                // Same resolution as check-in, falling back to the raw URL when resolveUrl returns
                // null.
                String resolvedCheckOutUrl = ApiErrorParser.resolveUrl(checkOutPhotoUrl);
                if (resolvedCheckOutUrl == null) resolvedCheckOutUrl = checkOutPhotoUrl;
                Glide.with(this).load(resolvedCheckOutUrl).centerCrop().into(binding.ivStudentCheckOutPhoto);

                binding.ivStudentCheckOutPhoto.setOnClickListener(new ToastClickListener(this, checkOutPhotoUrl, 1));
            } else {
                binding.layoutStudentCheckOutPhoto.setVisibility(View.GONE);
            }
        } else {
            binding.layoutStudentAttendancePhotos.setVisibility(View.GONE);
        }
    }


    /** Instance form of bindDashboard, as DashboardLoader calls it. */
    public final void bindDashboard(TeacherDashboardData data) {
        bindDashboard(this, data);
    }
}
