/*
 * Bundles three callback roles in one class: a pull-to-refresh handler, an ActivityResult callback
 * and a Play services Task completion handler. The single untyped target is cast differently by
 * each role, so the type code given to the constructor must match both the role the instance is
 * registered for and the class of target. onRefresh reloads periods for type 0 and places for any
 * other type. onActivityResult handles a picked profile-photo Uri for type 28 and a
 * permission-result map for any other type. onComplete ignores type and closes the ImageProxy held
 * in target.
 */
package app.teacher.async;


import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionProcessorSurface;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import id.cyvilix.app.databinding.ActivityProfileBinding;
import id.cyvilix.app.ui.profile.ProfileActivity;
import id.cyvilix.app.ui.student.StudentAttendanceActivity;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;
import id.cyvilix.app.ui.teacher.TeacherPlacesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;


import app.tasks.TaskRunnable;

import app.profile.ProfilePhotoUploadKt;

// Shared implementation of several callbacks; {@code type} selects the behaviour.
public final class MultiCallback
    implements SwipeRefreshLayout.OnRefreshListener,
        OnCompleteListener,
        ActivityResultCallback {
  /**
   * onRefresh checks for 0 and onActivityResult checks for 28, and each sends every other value to
   * its default. onComplete never reads the type. So type 28 in onRefresh still reloads places.
   */
  public final int type;
  /**
   * Depending on the branch, target is cast to TeacherPeriodsActivity, TeacherPlacesActivity,
   * ProfileActivity, StudentAttendanceActivity or ImageProxy.
   */
  public final Object target;

  public MultiCallback(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onRefresh() {
    Object obj = this.target;
    switch (this.type) {
      case 0:
        int periodsInit = TeacherPeriodsActivity.$r8$clinit;
        TeacherPeriodsActivity teacherPeriodsActivity = (TeacherPeriodsActivity) obj;
        Intrinsics.checkNotNullParameter(teacherPeriodsActivity, "this$0");
        // A refresh only hands off to the activity's own loader; this class keeps no state of its
        // own.
        teacherPeriodsActivity.loadPeriods();
        break;
      default:
        int placesInit = TeacherPlacesActivity.$r8$clinit;
        TeacherPlacesActivity teacherPlacesActivity = (TeacherPlacesActivity) obj;
        Intrinsics.checkNotNullParameter(teacherPlacesActivity, "this$0");
        teacherPlacesActivity.loadPlaces();
        break;
    }
  }

  @Override
  public final void onActivityResult(Object obj) {
    Object owner = this.target;
    switch (this.type) {
      case 28:
        Uri uri = (Uri) obj;
        ProfileActivity profileActivity = (ProfileActivity) owner;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        // A null result is ignored: no toast, no progress bar and no upload.
        if (uri != null) {
          Toast.makeText(
                  profileActivity, "Memproses pasfoto formal 3x4 (≤ 100KB)...", Toast.LENGTH_SHORT)
              .show();
          ActivityProfileBinding activityProfileBinding = profileActivity.binding;
          if (activityProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          activityProfileBinding.progressBar.setVisibility(0);
          // The progress bar is shown before the upload starts. The upload runs in the activity's
          // lifecycle scope, so it is cancelled if the activity is destroyed.
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ProfilePhotoUploadKt.uploadProfilePhoto(profileActivity, uri, cont));
        }
        break;
      default:
        Map map = (Map) obj;
        int attendanceInit = StudentAttendanceActivity.DEFAULT_VALUE;
        StudentAttendanceActivity studentAttendanceActivity = (StudentAttendanceActivity) owner;
        Intrinsics.checkNotNullParameter(studentAttendanceActivity, "this$0");
        // Comparing with Boolean.TRUE treats a missing key, null or false as not granted. For
        // example, a map holding only CAMERA=true fails the check below.
        boolean areEqual = Intrinsics.areEqual(map.get("android.permission.CAMERA"), Boolean.TRUE);
        boolean areEqual2 =
            Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE);
        if (areEqual && areEqual2) {
          // Camera setup runs on the main thread once the provider future completes, through
          // TaskRunnable with code 21. The location refresh on the next line starts at once and
          // does not wait for the camera.
          ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(studentAttendanceActivity);
          providerFuture.addListener(
              new TaskRunnable(providerFuture, 21, studentAttendanceActivity),
              ContextCompat.getMainExecutor(studentAttendanceActivity));
          studentAttendanceActivity.refreshLocation();
        } else {
          Toast.makeText(
                  studentAttendanceActivity,
                  "Izin Kamera dan Lokasi GPS wajib diizinkan untuk presensi.",
                  Toast.LENGTH_LONG)
              .show();
          // Both permissions are required. If either is denied, the screen closes right after the
          // toast.
          studentAttendanceActivity.finish();
        }
        break;
    }
  }

  @Override
  public final void onComplete(Task task) {
    ImageProxy imageProxy = (ImageProxy) this.target;
    Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
    Intrinsics.checkNotNullParameter(task, "it");
    // The frame is closed whatever the task outcome, success or failure, which lets CameraX
    // deliver the next image.
    imageProxy.close();
  }
}
