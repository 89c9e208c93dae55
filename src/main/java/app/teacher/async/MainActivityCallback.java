/*
 * Connects the teacher home screen's pull-to-refresh and its activity-result launchers back to
 * TeacherMainActivity. A refresh reloads the dashboard through refreshDashboard, as does an OK
 * result from a launcher of the non-image kind. A non-null picked image shows a progress toast and
 * starts an UploadAvatarJob on the activity's lifecycle scope, so the job is cancelled if the
 * activity is destroyed.
 */
package app.teacher.async;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import id.cyvilix.app.ui.teacher.TeacherMainActivity;

/**
 * kind 1 handles a picked image Uri. Any other kind handles an ActivityResult and casts obj to it.
 */
public final class MainActivityCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final int kind;
    public final TeacherMainActivity activity;

    public MainActivityCallback(TeacherMainActivity teacherMainActivity, int i) {
        this.kind = i;
        this.activity = teacherMainActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        TeacherMainActivity teacherMainActivity = this.activity;
        switch (kind) {
            case 1:
                Uri uri = (Uri) obj;
                int i = TeacherMainActivity.STATE_NONE;
                // A null Uri means the picker closed without a choice, so nothing happens.
                if (uri != null) {
                    Toast.makeText(teacherMainActivity, "Memproses pasfoto formal 3x4 (\u2264 100KB)...", Toast.LENGTH_SHORT).show();
                    // The coroutine runs the upload job with the activity and Uri captured here,
                    // passing on the continuation it is given.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(teacherMainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new UploadAvatarJob(teacherMainActivity, uri).invoke(cont));
                    return;
                }
                return;
            default:
                ActivityResult result = (ActivityResult) obj;
                int i2 = TeacherMainActivity.STATE_NONE;
                // -1 is Activity.RESULT_OK. A cancelled or other result leaves the dashboard as it
                // is.
                if (result.getResultCode() == -1) {
                    teacherMainActivity.refreshDashboard();
                    return;
                }
                return;
        }
    }

    @Override
    public void onRefresh() {
        int i = TeacherMainActivity.STATE_NONE;
        TeacherMainActivity teacherMainActivity = this.activity;
        // Pull-to-refresh and an OK result share this same reload path.
        teacherMainActivity.refreshDashboard();
    }
}
