/*
 * One Runnable type carries thirty small deferred jobs: cases 0 to 28 of run() plus a default
 * branch, chosen by taskId, each casting target to the type it needs. The jobs include UI tweaks
 * posted for later (hiding a map spinner, re-laying out an input, showing the soft keyboard),
 * recreating an activity through reflective handles kept in Recreator, camera device and capture
 * session teardown, process lifecycle pause and stop dispatch, and loading an emoji typeface
 * through FontMetadataLoader. Some jobs chain: the default branch closes a capture session and
 * queues task 28 on that session's executor to finish the close. Each job runs on whatever thread
 * or executor the poster hands it to.
 */
package app.teacher.async;

import app.image.Checks;
import app.image.FileMapper;
import app.image.LoadCallback;
import app.image.MetadataReader;

import capture.SessionRegistry;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import bridge.CaptureSessionHolder;
import bridge.FontResult;
import components.DeferredRunner;
import components.DrawnReporter;
import components.MenuActivity;
import concurrent.PendingFuture;
import dialogs.BiRunnable;
import emoji.EmojiMetadata;
import endicon.ClearTextHelper;
import endicon.DoubleTapTracker;
import fragments.ChildManager;
import fragments.HostedFragment;
import futures.CompletionHandle;
import id.cyvilix.app.databinding.ActivityTeacherCreatePlaceBinding;
import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;
import kotlin.jvm.internal.Intrinsics;
import loader.FontMetadataLoader;
import recreation.RecreationCallbacks;
import recreation.Recreator;
import tracing.TraceSections;
import tracing.TraceSupport;
import typeface.TypefaceFactory;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashSet;

import common.CameraImpl;
import common.CaptureHandler;
import common.CaptureSessionImpl;
import common.PendingRequests;
import common.ProcessingSession;
import common.ReopenTask;
import common.SessionCallback;
import common.SynchronizedSession;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs on the target.
    public final int taskId;
    /**
     * The runtime type must match taskId; a mismatch throws ClassCastException when run() casts
     * it.
     */
    public final Object target;

    public DispatchRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Loads the font and emoji metadata and reports the outcome to the loader's callback. Any
     * Throwable, including the RuntimeExceptions thrown inside, goes to onFailed. loader.cleanUp()
     * runs after both success and failure.
     */
    private final void loadEmojiTypeface() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        // The callback is checked under the lock. If it is null there is nobody to report to, so
        // no font is fetched.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontResult fontResult = loader.fetchFont();
            int resultCode = fontResult.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any nonzero code fails the load. For example, code 1 produces "fetchFonts result is
            // not OK. (1)", which the catch block passes to onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata metadata;
            try {
                int sdkLevel = TraceSupport.sdkLevel;
                // Each trace section begin is paired with an end in a finally block, so the
                // nesting stays balanced even when typeface creation or parsing throws.
                TraceSections.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                loader.fontHelper.getClass();
                Typeface typeface = TypefaceFactory.impl.createFromFonts(loader.context, new FontResult[]{fontResult}, 0);
                MappedByteBuffer mappedBuffer = FileMapper.map(loader.context, fontResult.uri);
                // Both the typeface and the memory-mapped font file are required. Either one
                // missing makes the load fail.
                if (mappedBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    TraceSections.begin("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, MetadataReader.read(mappedBuffer));
                } finally {
                    TraceSections.end();
                }
            } finally {
                TraceSections.end();
            }
            // The callback is read again under the lock instead of reusing the first check, so a
            // callback cleared during the unlocked fetch receives nothing.
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.cleanUp();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                LoadCallback callback2 = loader.callback;
                if (callback2 != null) {
                    callback2.onFailed(th);
                }
            }
            loader.cleanUp();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Set to true only on API 26 and 27, where recreation goes through the reflective relaunch
        // method.
        boolean z4 = false;
        switch (this.taskId) {
            case 0:
                TeacherCreatePlaceActivity createPlaceActivity = (TeacherCreatePlaceActivity) this.target;
                Intrinsics.checkNotNullParameter(createPlaceActivity, "this$0");
                ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding = createPlaceActivity.binding;
                if (activityTeacherCreatePlaceBinding != null) {
                    // Case 0 hides the map progress bar (8 is View.GONE) and throws if the
                    // activity's binding is missing.
                    activityTeacherCreatePlaceBinding.mapProgressBar.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ((ClearTextHelper) this.target).animateIcon(true);
                return;
            case 2:
                // Case 2 makes the end icon's checked state match whether the dropdown popup is
                // showing, and stores that state for later comparisons.
                DoubleTapTracker doubleTapTracker = (DoubleTapTracker) this.target;
                boolean popupShowing = doubleTapTracker.dropdown.isPopupShowing();
                doubleTapTracker.setEndIconChecked(popupShowing);
                doubleTapTracker.popupShowing = popupShowing;
                return;
            case 3:
                ((TextInputLayout) this.target).e.requestLayout();
                return;
            case 4:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone and is not recreated.
                if (!activity.isFinishing()) {
                    int i5 = Build.VERSION.SDK_INT;
                    if (i5 >= 28) {
                        // Reading a static field initialises the recreator first.
                        Class threadClass = Recreator.threadClass;
                        activity.recreate();
                    } else {
                        Class threadClass = Recreator.threadClass;
                        if (i5 == 26 || i5 == 27) {
                            z4 = true;
                        }
                        Method method = Recreator.relaunchMethod;
                        // Recreate through the activity thread where possible, else fall back to recreate().
                        if ((!z4 || method != null) && (Recreator.stopMethod != null || Recreator.legacyStopMethod != null)) {
                            try {
                                // The token and thread fields are read from the activity; if
                                // either is null, the code falls back to recreate().
                                Object obj = Recreator.tokenField.get(activity);
                                if (obj != null) {
                                    Object obj2 = Recreator.threadField.get(activity);
                                    if (obj2 != null) {
                                        Application application = activity.getApplication();
                                        RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        // The lifecycle callbacks are registered before
                                        // recreation. The second BiRunnable is posted in a finally
                                        // block, so it is queued however the recreation call ends.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = Recreator.mainHandler;
                                        handler.post(new BiRunnable(callbacks, obj, 4, false));
                                        try {
                                            if (z4) {
                                                Boolean bool = Boolean.FALSE;
                                                // On API 26 and 27 the activity is relaunched
                                                // through the reflective method, with the token and
                                                // fixed false, zero or null arguments.
                                                method.invoke(obj2, obj, null, null, 0, bool, null, null, bool, bool);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new BiRunnable(application, callbacks, 5, false));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                        // Reached when the reflective preconditions fail, a field was null, or
                        // reflection threw; any such Throwable is swallowed above.
                        activity.recreate();
                    }
                }
                return;
            case 5:
                ((MenuActivity) this.target).invalidateOptionsMenu();
                return;
            case 6:
                DeferredRunner deferredRunner = (DeferredRunner) this.target;
                // Case 6 runs the stored runnable once and then clears it, so a later run of this
                // task does nothing until a new runnable is stored.
                Runnable runnable = deferredRunner.pendingRunnable;
                if (runnable != null) {
                    runnable.run();
                    deferredRunner.pendingRunnable = null;
                    return;
                }
                return;
            case 7:
                DrawnReporter.notifyReporters((DrawnReporter) this.target);
                return;
            case 8:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                return;
            case 9:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.target).onConfigureAvailable();
                return;
            case 10:
                DeferrableSurfaces.b((CompletionHandle) this.target);
                return;
            case 11:
                Futures.g((PendingFuture) this.target);
                return;
            case 12:
                DualSurfaceProcessor.d((DualSurfaceProcessor) this.target);
                return;
            case 13:
                DualSurfaceProcessorNode.a((DualSurfaceProcessorNode) this.target);
                return;
            case 14:
                androidx.lifecycle.F_2 processOwner = (androidx.lifecycle.F_2) this.target;
                Intrinsics.checkNotNullParameter(processOwner, "this$0");
                // ON_PAUSE is sent when the count read into resumeCount is zero. ON_STOP
                // additionally needs field b to be zero and flag d set, which this run or an
                // earlier one sets together with the pause.
                int resumeCount = processOwner.c;
                androidx.lifecycle.u_2 lifecycleRegistry = processOwner.g;
                if (resumeCount == 0) {
                    processOwner.d = true;
                    lifecycleRegistry.d(androidx.lifecycle.k_2.ON_PAUSE);
                }
                if (processOwner.b == 0 && processOwner.d) {
                    lifecycleRegistry.d(androidx.lifecycle.k_2.ON_STOP);
                    processOwner.e = true;
                    return;
                }
                return;
            case 15:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 16:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            case 17:
                loadEmojiTypeface();
                return;
            case 18:
                ((CarouselLayoutManager) this.target).g0();
                return;
            case 19:
                HostedFragment fragment = (HostedFragment) this.target;
                ChildManager childManager = fragment.childManager;
                Bundle bundle = fragment.savedState;
                // The saved bundle is restored into the child manager's state registry and then
                // dropped, so a later run of this task restores nothing twice.
                childManager.stateRegistry.restoreState(bundle);
                fragment.savedState = null;
                return;
            case 20:
                ((CameraDevice) this.target).close();
                return;
            case 21:
                ReopenTask reopenTask = (ReopenTask) this.target;
                if (!reopenTask.cancelled) {
                    // A cancelled reopen does nothing. Otherwise Checks.checkState requires the
                    // camera state to be 6 or 7 at this point.
                    boolean reopening = reopenTask.callback.camera.state == 7 || reopenTask.callback.camera.state == 6;
                    Checks.checkState(null, reopening);
                    boolean resumeActively = reopenTask.callback.shouldResumeActively();
                    CameraImpl camera = reopenTask.callback.camera;
                    // shouldResumeActively picks forceOpenCamera over openCamera; both are called
                    // with true.
                    if (resumeActively) {
                        camera.forceOpenCamera(true);
                        return;
                    } else {
                        camera.openCamera(true);
                        return;
                    }
                }
                return;
            case 22:
                ((CaptureHandler) this.target).session.close();
                return;
            case 23:
                ((ImageCapture.ScreenFlash) this.target).clear();
                return;
            case 24:
                PendingRequests pendingRequests = (PendingRequests) this.target;
                // Pending requests are submitted together under the lock. The list is cleared in a
                // finally block, so requests are dropped even when submit throws, and the
                // exception still propagates.
                synchronized (pendingRequests.lock) {
                    if (!pendingRequests.pending.isEmpty()) {
                        try {
                            pendingRequests.submit(pendingRequests.pending);
                        } finally {
                            pendingRequests.pending.clear();
                        }
                    }
                }
                return;
            case 25:
                // Case 25 calls notifyClosed on each element of the set, in the set's insertion
                // order. Every element must be a SynchronizedSession or the cast throws.
                Iterator it = ((LinkedHashSet) this.target).iterator();
                while (it.hasNext()) {
                    SessionCallback sessionCallback = (SessionCallback) it.next();
                    SynchronizedSession session = (SynchronizedSession) sessionCallback;
                    session.getClass();
                    session.notifyClosed(sessionCallback);
                }
                return;
            case 26:
                ProcessingSession processingSession = (ProcessingSession) this.target;
                Logger.d("ProcessingCaptureSession", "== deInitSession (id=" + processingSession.sessionId + ")");
                // Case 26 logs the session id, then asks the session processor to de-initialise
                // the session.
                processingSession.processor.deInitSession();
                return;
            case 27:
                // Case 27 removes the surface from the shared static set of pending surfaces.
                ProcessingSession.pendingSurfaces.remove((DeferrableSurface) this.target);
                return;
            case 28:
                SynchronizedSession closedSession = (SynchronizedSession) this.target;
                // Case 28 is queued by the default branch once the platform session has been
                // closed.
                closedSession.finishClose(closedSession);
                return;
            default:
                // The default branch closes a capture session. checkNotNull throws with the given
                // message if openCaptureSession was never called. The session is added to the
                // registry's closing set under the registry lock before the platform session is
                // closed, so it is tracked as closing by then. After the close, task 28 is queued
                // on the session's executor to finish.
                CaptureSessionImpl captureSession = (CaptureSessionImpl) this.target;
                captureSession.log("Session call super.close()");
                Checks.checkNotNull("Need to call openCaptureSession before using this API.", captureSession.sessionWrapper);
                SessionRegistry sessionRegistry = captureSession.registry;
                synchronized (sessionRegistry.lock) {
                    ((LinkedHashSet) sessionRegistry.closingSessions).add(captureSession);
                }
                ((CameraCaptureSession) ((CaptureSessionHolder) captureSession.sessionWrapper.delegate).session).close();
                captureSession.executor.execute(new DispatchRunnable(28, captureSession));
                return;
        }
    }
}
