/*
 * Serves as both a tab-configuration strategy and an activity-result callback for
 * TeacherMainActivity. As an activity-result callback it treats the result as a Boolean and
 * registers the push token through PushTokenHelper only when the result is true. As a tab strategy
 * it leaves each tab exactly as TabLayoutMediator passes it in.
 */
package app.teacher.async;

import app.image.PushTokenHelper;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ConvergenceUtils;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import id.cyvilix.app.ui.teacher.TeacherMainActivity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class DispatchCallback implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {
    // Selects which of the merged callback bodies runs.
    public final int kind;

    public DispatchCallback(int i) {
        this.kind = i;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Unboxing happens in the if, so a null result would throw NullPointerException there.
        Boolean granted = (Boolean) obj;
        int i = TeacherMainActivity.DEFAULT_ITEM_INDEX;
        if (granted) {
            // When the result is false, nothing happens: no message is shown and no token is
            // registered.
            PushTokenHelper.registerToken();
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab result, int position) {
        int i = TeacherMainActivity.DEFAULT_ITEM_INDEX;
    }
}
