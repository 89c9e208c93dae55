package app.teacher.async;

import S1.L2;
import S1.T3_2;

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

import androidx.camera.core.ImageProxy;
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

import q.X0_2;
import q.t1_2;

import app.tasks.TaskRunnable;

import app.profile.ProfilePhotoUpload;

// Shared implementation of several callbacks; {@code type} selects the behaviour.
public final class MultiCallback
    implements z0.j_2,
        c0.d_2,
        a2.f_2,
        J2.f_2,
        F.j_2,
        EventListener.Factory,
        X.c_2,
        androidx.lifecycle.Observer,
        AsyncFunction,
        n.a_2,
        ImageReaderProxy.OnImageAvailableListener,
        t1.b_2,
        s1.g,
        c.b_2 {
  /**
   * Selects which branch every callback method runs; each branch casts target to its own type, so
   * a type paired with the wrong target throws ClassCastException.
   */
  public final int type;
  public final Object target;

  public MultiCallback(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  /**
   * Type 0 reloads the periods screen; every other type reloads the places screen.
   */
  @Override
  public final void a() {
    Object obj = this.target;
    switch (this.type) {
      case 0:
        int periodsInit = TeacherPeriodsActivity.$r8$clinit;
        TeacherPeriodsActivity teacherPeriodsActivity = (TeacherPeriodsActivity) obj;
        Q3.f_2.e("this$0", teacherPeriodsActivity);
        teacherPeriodsActivity.loadPeriods();
        break;
      default:
        int placesInit = TeacherPlacesActivity.$r8$clinit;
        TeacherPlacesActivity teacherPlacesActivity = (TeacherPlacesActivity) obj;
        Q3.f_2.e("this$0", teacherPlacesActivity);
        teacherPlacesActivity.loadPlaces();
        break;
    }
  }

  /**
   * A TRUE input waits for a result bounded by the session timeout. FALSE, null or any other value
   * completes at once with null.
   */
  @Override
  public final F2.a_2 apply(Object obj) {
    F2.a_2 makeTimeoutFuture;
    boolean equals = Boolean.TRUE.equals((Boolean) obj);
    q.U_2 processingSession = (q.U_2) this.target;
    processingSession.getClass();
    if (equals) {
      long timeoutNanos = processingSession.g;
      DispatchCallback dispatchCallback = new DispatchCallback(27);
      // Converts the stored nanoseconds to milliseconds, e.g. 2_000_000_000 ns becomes 2000 ms.
      // Sub-millisecond remainders are dropped.
      long millis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
      q.X_2 resultHolder = new q.X_2(dispatchCallback);
      q.p_2 serialExecutor = processingSession.d;
      // The holder is handed to the serial executor before the timeout future wraps its future.
      serialExecutor.a(resultHolder);
      TaskRunnable taskRunnable = new TaskRunnable(serialExecutor, 15, resultHolder);
      F.l_2 resolvableFuture = resultHolder.b;
      // The listener runs on the executor's own thread, not on the thread that completes the
      // future.
      resolvableFuture.c.addListener(taskRunnable, serialExecutor.b);
      makeTimeoutFuture =
          Futures.makeTimeoutFuture(
              millis, processingSession.c, null, true, resolvableFuture);
    } else {
      makeTimeoutFuture = Futures.immediateFuture(null);
    }
    return makeTimeoutFuture;
  }

  /**
   * Each branch stores or uses the completer, then returns a label naming the operation.
   */
  @Override
  public final Object attachCompleter(F.i_2 completer) {
    switch (this.type) {
      case 6:
        return CameraRepository.b((CameraRepository) this.target, completer);
      case 7:
        return LiveDataObservable.a((LiveDataObservable) this.target, completer);
      case 11:
        q.p_2 processor = (q.p_2) this.target;
        processor.getClass();
        TaskRunnable taskRunnable = new TaskRunnable(processor, 10, completer);
        processor.b.execute(taskRunnable);
        return "updateSessionConfigAsync";
      case 14:
        q.M_2 preCapture = (q.M_2) this.target;
        preCapture.a.g.f(completer);
        preCapture.b.b = true;
        return "AePreCapture";
      case 15:
        ((q.O_2) this.target).b.i.c();
        // Completes at once with null; nothing waits for a later capture result.
        completer.a(null);
        return "invokePostCaptureFuture";
      case 17:
        ((q.X_2) this.target).a = completer;
        return "waitFor3AResult";
      case 18:
        androidx.camera.core.internal.b_2 flashApplied =
            new androidx.camera.core.internal.b_2(1, completer);
        ((AtomicReference) this.target).set(flashApplied);
        return "OnScreenFlashUiApplied";
      case 26:
        q.n_2 requestListener = (q.n_2) this.target;
        requestListener.c = completer;
        return "RequestCompleteListener[" + requestListener + "]";
      default:
        ((y.v_2) this.target).k.set(completer);
        return "textureViewImpl_waitForNextFrame";
    }
  }

  @Override
  public final void b() {
    o0.S_2 owner = (o0.S_2) this.target;
    Q3.f_2.e("this$0", owner);
    owner.a();
  }

  /**
   * Type 28 handles a picked photo URI. Any other type handles a permission result map.
   */
  @Override
  public final void c(Object obj) {
    Object owner = this.target;
    switch (this.type) {
      case 28:
        Uri uri = (Uri) obj;
        int profileInit = ProfileActivity.$r8$clinit;
        ProfileActivity profileActivity = (ProfileActivity) owner;
        Q3.f_2.e("this$0", profileActivity);
        // A null URI means nothing was picked; no toast, spinner or upload follows.
        if (uri != null) {
          Toast.makeText(
                  profileActivity, "Memproses pasfoto formal 3x4 (≤ 100KB)...", 0)
              .show();
          ActivityProfileBinding activityProfileBinding = profileActivity.binding;
          // A null binding never reaches setVisibility below.
          if (activityProfileBinding == null) {
            Q3.f_2.h("binding");
            throw null;
          }
          activityProfileBinding.progressBar.setVisibility(0);
          Z3.v_2.g(
              androidx.lifecycle.J_2.c(profileActivity),
              null,
              new ProfilePhotoUpload(profileActivity, uri, null),
              3);
        }
        break;
      default:
        Map map = (Map) obj;
        int attendanceInit = StudentAttendanceActivity.$r8$clinit;
        StudentAttendanceActivity studentAttendanceActivity = (StudentAttendanceActivity) owner;
        Q3.f_2.e("this$0", studentAttendanceActivity);
        // A missing key gives null, which does not equal TRUE, so an absent permission counts as
        // denied.
        boolean areEqual = Q3.f_2.a(map.get("android.permission.CAMERA"), Boolean.TRUE);
        boolean areEqual2 =
            Q3.f_2.a(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE);
        // Both permissions are required. Denying either one closes the screen instead of starting
        // the camera and location update.
        if (areEqual && areEqual2) {
          x.f_2 providerCompanion = x.f_2.h_2;
          F2.a_2 providerFuture = T3_2.a(studentAttendanceActivity);
          providerFuture.addListener(
              new TaskRunnable(providerFuture, 21, studentAttendanceActivity),
              Q.g.d(studentAttendanceActivity));
          studentAttendanceActivity.refreshLocation();
        } else {
          Toast.makeText(
                  studentAttendanceActivity,
                  "Izin Kamera dan Lokasi GPS wajib diizinkan untuk presensi.",
                  1)
              .show();
          studentAttendanceActivity.finish();
        }
        break;
    }
  }

  @Override
  public final Object create(J2.c_2 container) {
    switch (this.type) {
      case 4:
        // Type 4 returns the same stored instance on every call instead of building one.
        return this.target;
      default:
        J2.w_2 componentContainer = (J2.w_2) container;
        return new S2.c_2(
            (Context) componentContainer.b(Context.class),
            ((G2.h) componentContainer.b(G2.h.class)).c(),
            componentContainer.e(J2.u_2.a(S2.d_2.class)),
            componentContainer.c(b3.b_2.class),
            (Executor) componentContainer.a((J2.u_2) this.target));
    }
  }

  public final Object d(CameraCharacteristics.Key key) {
    return ((r.j_2) this.target).a(key);
  }

  /**
   * Returns false when the permission request throws. Otherwise returns true only when b0.X_2.h
   * returns null.
   */
  public final boolean e(b3.c_2 contentInfo, int flags, Bundle bundle) {
    // The permission request runs only on API 25+ and only when bit 1 of flags is set.
    if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
      try {
        ((e0.g) contentInfo.c).f();
      } catch (Exception exception) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
        return false;
      }
      Parcelable parcelable = (Parcelable) ((e0.g) contentInfo.c).d();
      // The caller's bundle is copied rather than changed; a null bundle gets a fresh one.
      if (bundle == null) {
        bundle = new Bundle();
      } else {
        bundle = new Bundle(bundle);
      }
      bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
    }
    ClipData clipData = new ClipData(((e0.g) contentInfo.c).b(), new ClipData.Item(((e0.g) contentInfo.c).e()));
    b0.d_2 contentBuilder;
    // API 31+ uses the n3.c_2 builder. Older versions fill the compat builder with the same clip
    // and the value 2.
    if (Build.VERSION.SDK_INT >= 31) {
      contentBuilder = new n3.c_2(clipData, 2);
    } else {
      b0.e_2 compatBuilder = new b0.e_2();
      contentBuilder = compatBuilder;
      compatBuilder.c = clipData;
      compatBuilder.d = 2;
    }
    contentBuilder.j(((e0.g) contentInfo.c).g());
    contentBuilder.a(bundle);
    b0.g payload = contentBuilder.build();
    return b0.X_2.h((View) this.target, payload) == null;
  }

  @Override
  public final Object execute() {
    Object obj = this.target;
    switch (this.type) {
      case 21:
        s1.i_2 eventStore = (s1.i_2) ((s1.c_2) obj);
        eventStore.getClass();
        int metricsInit = o1.a_2.e;
        B0.w_2 metricsBuilder = new B0.w_2(8);
        HashMap droppedEvents = new HashMap();
        SQLiteDatabase database = eventStore.b();
        // The read runs inside a transaction, so the dropped-event rows are seen as one snapshot.
        database.beginTransaction();
        try {
          o1.a_2 metrics =
              (o1.a_2)
                  s1.i_2.L(
                      database.rawQuery(
                          "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                          new String[0]),
                      new androidx.camera.core.processing.h(eventStore, droppedEvents, metricsBuilder));
          database.setTransactionSuccessful();
          return metrics;
        } finally {
          database.endTransaction();
        }
      case 22:
        s1.i_2 cleanupStore = (s1.i_2) ((s1.d_2) obj);
        long now = cleanupStore.c.a();
        long maxAge = cleanupStore.e.d;
        // Type 25 reads the COUNT/transport_name rows below through the default branch of apply_2.
        MultiCallback multiCallback = new MultiCallback(25, cleanupStore);
        SQLiteDatabase cleanupDatabase = cleanupStore.b();
        cleanupDatabase.beginTransaction();
        try {
          // Example: now 10_000 and maxAge 3_000 give a cutoff of 7_000, so rows with timestamp_ms
          // below 7_000 are counted, then deleted.
          String cutoff = String.valueOf(now - maxAge);
          String[] selectionArgs = {cutoff};
          // The count comes before the delete, with the same argument, in one transaction, so each
          // reported count matches the rows removed.
          s1.i_2.L(
              cleanupDatabase.rawQuery(
                  "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                  selectionArgs),
              multiCallback);
          int delete = cleanupDatabase.delete("events", "timestamp_ms < ?", selectionArgs);
          cleanupDatabase.setTransactionSuccessful();
          return Integer.valueOf(delete);
        } finally {
          cleanupDatabase.endTransaction();
        }
      case 23:
        s1.i_2 metricsStore = (s1.i_2) ((r1.g) obj).i;
        SQLiteDatabase metricsDatabase = metricsStore.b();
        metricsDatabase.beginTransaction();
        try {
          // Clearing the dropped-event counts and stamping the upload time happen together or not
          // at all.
          metricsDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
          metricsDatabase
              .compileStatement(
                  "UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.c.a())
              .execute();
          metricsDatabase.setTransactionSuccessful();
          return null;
        } finally {
          metricsDatabase.endTransaction();
        }
      default:
        r1.i_2 uploader = (r1.i_2) obj;
        Iterable<l1.j_2> transportContexts =
            (Iterable<l1.j_2>) ((s1.i_2) uploader.b).m(new q.Z_2(4));
        // Calls uploader.c.a once for every context that m returns, with 1 and false each time.
        for (l1.j_2 transportContext : transportContexts) {
          uploader.c.a(transportContext, 1, false);
        }
        return null;
    }
  }

  @Override
  public final void j(a2.l_2 task) {
    ImageProxy imageProxy = (ImageProxy) this.target;
    Q3.f_2.e("$imageProxy", imageProxy);
    Q3.f_2.e("it", task);
    // The image is closed whatever the task's outcome, so it is released even on failure.
    imageProxy.close();
  }

  @Override
  public final void onChanged(Object obj) {
    ((q.H_2) this.target).h(obj);
  }

  @Override
  public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
    t1_2 zslControl = (t1_2) this.target;
    zslControl.getClass();
    // A null image is skipped. IllegalStateException is logged and not rethrown, so the reader
    // callback keeps running.
    try {
      ImageProxy acquireLatestImage = imageReaderProxy.acquireLatestImage();
      if (acquireLatestImage != null) {
        zslControl.b.enqueue(acquireLatestImage);
      }
    } catch (IllegalStateException exception) {
      Logger.e("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + exception.getMessage());
    }
  }

  @Override
  public final EventListener create(Call call) {
    return Util.a((EventListener) this.target, call);
  }

  @Override
  public final Object apply_2(Object obj) {
    switch (this.type) {
      case 19:
        X0_2 processingSession = (X0_2) this.target;
        Void ignored = (Void) obj;
        q.z0_2 captureSession = processingSession.e;
        // Acts only in state 2; in any other state this completes with null and changes nothing.
        if (processingSession.j == 2) {
          List<DeferrableSurface> surfaces = processingSession.i.getSurfaces();
          ArrayList arrayList = new ArrayList();
          Iterator<DeferrableSurface> it = surfaces.iterator();
          while (it.hasNext()) {
            DeferrableSurface next = it.next();
            // Each surface is checked before the cast, since the list is handed on as
            // SessionProcessorSurface only.
            L2.a(
                "Surface must be SessionProcessorSurface", next instanceof SessionProcessorSurface);
            arrayList.add((SessionProcessorSurface) next);
          }
          processingSession.h = new q.j0_2(captureSession, arrayList);
          Logger.d("ProcessingCaptureSession", "== onCaptureSessinStarted (id = " + processingSession.o + ")");
          processingSession.a.onCaptureSessionStart(processingSession.h);
          // State 3 is set before the stored config and the pending k are replayed.
          processingSession.j = 3;
          SessionConfig sessionConfig = processingSession.g;
          if (sessionConfig != null) {
            processingSession.e(sessionConfig);
          }
          // The pending k is applied once and then cleared, so it is not replayed again.
          if (processingSession.k != null) {
            processingSession.c(processingSession.k);
            processingSession.k = null;
          }
        }
        return null;
      default:
        s1.i_2 eventStore = (s1.i_2) this.target;
        Cursor cursor = (Cursor) obj;
        eventStore.getClass();
        // Column 0 is the count and column 1 the transport name, matching the SELECT in execute
        // type 22. Each row is recorded as MESSAGE_TOO_OLD.
        while (cursor.moveToNext()) {
          int count = cursor.getInt(0);
          String string = cursor.getString(1);
          eventStore.y(count, o1.c_2.MESSAGE_TOO_OLD, string);
        }
        return null;
    }
  }
}
