/*
 * Connects two kinds of callbacks to StudentMainActivity: the pull-to-refresh gesture and activity
 * results. A refresh always calls reloadDashboard. For activity results, action 1 treats the
 * argument as a picked image Uri and launches a coroutine in the activity's lifecycle scope that
 * runs UploadProfilePhotoTask. Any other action treats the argument as an ActivityResult and
 * reloads the dashboard only on success.
 */
package app.attendance.checkout;

import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import id.cyvilix.app.ui.student.StudentMainActivity;

public final class StudentMainCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    /**
     * Decides how onActivityResult casts its argument. Code 1 expects a Uri or null; any other
     * code expects an ActivityResult, so registering with the wrong code makes the cast fail.
     */
    public final int action;
    public final StudentMainActivity activity;

    public StudentMainCallback(StudentMainActivity studentMainActivity, int action) {
        this.action = action;
        this.activity = studentMainActivity;
    }

    @Override
    public void onRefresh() {
        int marker = StudentMainActivity.companionMarker;
        StudentMainActivity studentMainActivity = this.activity;
        Intrinsics.checkNotNullParameter(studentMainActivity, "this$0");
        studentMainActivity.reloadDashboard();
    }

    @Override
    public void onActivityResult(Object obj) {
        StudentMainActivity studentMainActivity = this.activity;
        switch (this.action) {
            case 1: {
                Uri uri = (Uri) obj;
                int marker = StudentMainActivity.companionMarker;
                Intrinsics.checkNotNullParameter(studentMainActivity, "this$0");
                // A null Uri means nothing was picked, so the callback returns without a toast or
                // an upload.
                if (uri != null) {
                    Toast.makeText(studentMainActivity, "Memproses pasfoto formal 3x4 (≤ 100KB)...", Toast.LENGTH_SHORT).show();
                    // Running in the lifecycle scope ties the upload to the activity: the
                    // coroutine is cancelled when the activity is destroyed. The toast above is
                    // shown before the work starts.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(studentMainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new UploadProfilePhotoTask(studentMainActivity, uri).invoke(cont));
                    return;
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                int marker = StudentMainActivity.companionMarker;
                Intrinsics.checkNotNullParameter(studentMainActivity, "this$0");
                // -1 is RESULT_OK
                if (activityResult.getResultCode() == -1) {
                    studentMainActivity.reloadDashboard();
                    return;
                }
                // Any other result code, such as a cancel, leaves the dashboard as it is.
                return;
            }
        }
    }
}
