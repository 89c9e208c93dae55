/*
 * Dialog button handler shared by several screens, with one branch per action number. The target
 * and data fields hold different objects in each branch, and the code casts them to what that
 * branch expects. Some branches show a progress bar and launch a coroutine in the activity's
 * lifecycle scope: these activate an indicator, an assessment period, a student-place action, or
 * monthly journal generation. Other branches open a link or a settings screen, or store a new
 * server address on the login screen. Passing objects that do not match the action makes the cast
 * throw ClassCastException at click time.
 */
package app.teacher.async;

import app.attendance.checkout.GenerateMonthlyJournal;
import app.image.AppPrefs;
import app.util.FakeGpsAppInfo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import id.cyvilix.app.data.model.AppVersionData;
import id.cyvilix.app.data.model.AssessmentIndicatorData;
import id.cyvilix.app.data.model.MonthlyJournalMonthItem;
import id.cyvilix.app.data.model.PklPeriodData;
import id.cyvilix.app.data.model.StudentProfileData;
import id.cyvilix.app.databinding.ActivityStudentMonthlyJournalsBinding;
import id.cyvilix.app.databinding.ActivityTeacherAssessStudentBinding;
import id.cyvilix.app.databinding.ActivityTeacherPeriodsBinding;
import id.cyvilix.app.databinding.ActivityTeacherPlacesBinding;
import id.cyvilix.app.ui.auth.LoginActivity;
import id.cyvilix.app.ui.student.StudentMainActivity;
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;
import id.cyvilix.app.ui.teacher.TeacherPlacesActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * The payload for the action, such as an indicator, a period, a student, a URL or a journal
     * month. In actions 2 and 7 it holds the activity instead.
     */
    public final Object data;
    /**
     * Usually the activity that owns the dialog. In action 5 it is the input field, and in actions
     * 2 and 7 it is the version info.
     */
    public final Object target;

    public DialogActionListener(Object target, int action, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Fallback link, used only by actions 2 and 7 when the version info carries no download
        // URL.
        String defaultUrl = "https://app.example/download-apk";
        Object data = this.data;
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    int initialValue = TeacherAssessStudentActivity.INITIAL_VALUE;
                    TeacherAssessStudentActivity activity = (TeacherAssessStudentActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    AssessmentIndicatorData indicator = (AssessmentIndicatorData) data;
                    Intrinsics.checkNotNullParameter(indicator, "$indicator");
                    long id = indicator.getId();
                    ActivityTeacherAssessStudentBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.progressBar.setVisibility(0);
                    // The indicator id is read before launch, so the task gets only the id and not
                    // the indicator object.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IndicatorActionTask(id, activity, null));
                    return;
                }
            case 1:
                {
                    String url = (String) data;
                    TeacherAssessStudentActivity activity = (TeacherAssessStudentActivity) target;
                    try {
                        // If no app can handle the link, a toast is shown instead. The assessment
                        // screen finishes in both cases.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        Toast.makeText(activity, "Tidak ada aplikasi untuk membuka link", Toast.LENGTH_SHORT).show();
                    }
                    activity.finish();
                    return;
                }
            case 2:
                {
                    int initialValue = TeacherMainActivity.INITIAL_VALUE;
                    // In this action and in action 7 the roles are swapped: data holds the
                    // activity and target holds the version info.
                    Context context = (TeacherMainActivity) data;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    String downloadUrl = ((AppVersionData) target).getDownloadUrl();
                    // A null download URL falls back to the default link. An empty URL is passed
                    // on unchanged.
                    String url = downloadUrl != null ? downloadUrl : defaultUrl;
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        Toast.makeText(context, "Gagal membuka link pembaruan.", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 3:
                {
                    int initialValue = TeacherPeriodsActivity.INITIAL_VALUE;
                    TeacherPeriodsActivity activity = (TeacherPeriodsActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    PklPeriodData period = (PklPeriodData) data;
                    Intrinsics.checkNotNullParameter(period, "$period");
                    long id = period.getId();
                    ActivityTeacherPeriodsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.progressBar.setVisibility(0);
                    // Passes only the period id. The confirmation text shown by the caller says
                    // that activating one period deactivates any other active one.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivatePeriodTask(id, activity, null));
                    return;
                }
            case 4:
                {
                    int initialValue = TeacherPlacesActivity.INITIAL_VALUE;
                    TeacherPlacesActivity activity = (TeacherPlacesActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    StudentProfileData student = (StudentProfileData) data;
                    Intrinsics.checkNotNullParameter(student, "$student");
                    long id = student.getId();
                    ActivityTeacherPlacesBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.progressBar.setVisibility(0);
                    // The student id alone goes to the task; the progress bar is shown before
                    // launch.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaceStudentActionTask(id, activity, null));
                    return;
                }
            case 5:
                {
                    int initialValue = LoginActivity.INITIAL_VALUE;
                    EditText input = (EditText) target;
                    Intrinsics.checkNotNullParameter(input, "$input");
                    LoginActivity activity = (LoginActivity) data;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Example: "  host/api  " is trimmed to "host/api" and then stored as
                    // "host/api/"; "host/api/" is stored as it is. Input that is empty after
                    // trimming saves nothing, shows no toast and does not call the login screen
                    // back.
                    String url = StringsKt.trim(input.getText().toString()).toString();
                    if (url.length() > 0) {
                        // The stored server address always ends with a slash.
                        if (!StringsKt.endsWith(url, "/", false)) {
                            url = url.concat("/");
                        }
                        Intrinsics.checkNotNullParameter(url, "value");
                        SharedPreferences prefs = AppPrefs.prefs;
                        if (prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        prefs.edit().putString("base_url", url).apply();
                        Toast.makeText(activity, "Alamat server diperbarui", Toast.LENGTH_SHORT).show();
                        // The login screen is notified only after the new address has been written
                        // to preferences.
                        activity.onBaseUrlChanged();
                    }
                    return;
                }
            case 6:
                {
                    int initialValue = StudentMainActivity.INITIAL_VALUE;
                    Context context = (StudentMainActivity) target;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    FakeGpsAppInfo info = (FakeGpsAppInfo) data;
                    Intrinsics.checkNotNullParameter(info, "$info");
                    try {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        String packageName = info.packageName;
                        // When the info has no package name, this app's own settings page is
                        // opened instead.
                        intent.setData(Uri.fromParts("package", packageName == null ? context.getPackageName() : packageName, null));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // If the app-details screen cannot be started, the general list of
                        // installed apps is opened.
                        context.startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
                    }
                    return;
                }
            case 7:
                {
                    int initialValue = StudentMainActivity.INITIAL_VALUE;
                    Context context = (StudentMainActivity) data;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    String downloadUrl = ((AppVersionData) target).getDownloadUrl();
                    String url = downloadUrl != null ? downloadUrl : defaultUrl;
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        Toast.makeText(context, "Gagal membuka link pembaruan.", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            default:
                {
                    int initialValue = StudentMonthlyJournalsActivity.INITIAL_VALUE;
                    StudentMonthlyJournalsActivity activity = (StudentMonthlyJournalsActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    MonthlyJournalMonthItem item = (MonthlyJournalMonthItem) data;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    ActivityStudentMonthlyJournalsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.progressBar.setVisibility(0);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateMonthlyJournal(item, activity, null));
                    return;
                }
        }
    }

    /**
     * Shortcut for action 1: the URL is stored as data and the assessment screen as target.
     */
    public DialogActionListener(String url, TeacherAssessStudentActivity activity) {
        this.action = 1;
        this.data = url;
        this.target = activity;
    }
}
