package app.teacher.async;

import app.image.PushTokenHelper;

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

import id.cyvilix.app.service.CyvilixFirebaseMessagingService;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Each instance serves one role chosen by kind. A method whose switch has no case for that kind
 * runs its default branch, so an unlisted kind still returns that branch's value instead of
 * failing.
 */
public final class DispatchCallback implements A2.k_2, c.b_2, B2.A_2, J2.g, J2.f_2, ImageReaderProxy.OnImageAvailableListener, n.a_2, Preview.SurfaceProvider, a2.c_2, R2.b_2, i1.e_2, q.W {
    // Selects which of the merged callback bodies runs.
    public final int kind;

    public DispatchCallback(int i) {
        this.kind = i;
    }

    @Override
    public boolean a(TotalCaptureResult totalCaptureResult) {
        switch (this.kind) {
            case 27:
                // A null capture result counts as not converged; it is never wrapped or passed on.
                return totalCaptureResult != null && ConvergenceUtils.is3AConverged(new q.g(totalCaptureResult), false);
            default:
                return totalCaptureResult != null && ConvergenceUtils.is3AConverged(new q.g(totalCaptureResult), false);
        }
    }

    /**
     * Kinds 25 and 26 ignore the input and return TRUE and null. The default branch needs a List
     * and yields true only if some element is Boolean.TRUE, so an empty list gives false.
     */
    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            case 15:
                return ImageCapture.a((List) obj);
            case 17:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
            case 23:
                return ((MessagingClientEventExtension) obj).toByteArray();
            case 25:
                return Boolean.TRUE;
            case 26:
                return null;
            default:
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
        }
    }

    @Override
    public List b(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public void c(Object obj) {
        // Unboxing throws NullPointerException if obj is null; any non-Boolean argument fails the
        // cast.
        Boolean granted = (Boolean) obj;
        int i = TeacherMainActivity.DEFAULT_ITEM_INDEX;
        // The token is registered only when the permission result is true; a denial does nothing.
        if (granted) {
            int i2 = CyvilixFirebaseMessagingService.DEFAULT_CODE;
            PushTokenHelper.registerToken();
        }
    }

    @Override
    public Object create(J2.c_2 container) {
        switch (this.kind) {
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 9:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 10:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 11:
                J2.q_2 executor = ExecutorsRegistrar.a;
                return K2.k_2.INSTANCE;
            case 12:
                return TransportRegistrar.a((J2.w_2) container);
            case 13:
                return FirebaseInstallationsRegistrar.a((J2.w_2) container);
            case 18:
                // Kind 18 collects every registered b3.a_2 from the container and pairs the set
                // with one shared b3.c_2.
                J2.u_2 versionType = J2.u_2.a(b3.a_2.class);
                Set versions = ((J2.w_2) container).e(versionType);
                b3.c_2 globalRegistrar = b3.c_2.d;
                if (globalRegistrar == null) {
                    synchronized (b3.c_2.class) {
                        // The second read under the class lock stops two threads that both saw
                        // null from each creating an instance; later calls reuse b3.c_2.d.
                        globalRegistrar = b3.c_2.d;
                        if (globalRegistrar == null) {
                            globalRegistrar = new b3.c_2(0);
                            b3.c_2.d = globalRegistrar;
                        }
                    }
                }
                return new b3.b_2(versions, globalRegistrar);
            default:
                return FirebaseMessagingRegistrar.a((J2.w_2) container);
        }
    }

    @Override
    public void d(A2.g result) {
        int i = TeacherMainActivity.DEFAULT_ITEM_INDEX;
    }

    /**
     * Every kind returns an empty string, never null, when the value is missing, for example with
     * no ApplicationInfo or no recorded installer.
     */
    public String e(Context context) {
        switch (this.kind) {
            case 3:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 4:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                return applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
            case 5:
                int sdkInt = Build.VERSION.SDK_INT;
                // Checks run in order, so a device reporting several features gets the first
                // match: tv, then watch, then auto. The embedded feature is queried only on API 26
                // or newer, because the && stops first.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
            default:
                // getInstallerPackageName returns null when no installer is recorded for the
                // package.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ImageCapture.b(imageReaderProxy);
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    @Override
    public Object v(a2.l_2 task) {
        switch (this.kind) {
            case 19:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }
}
