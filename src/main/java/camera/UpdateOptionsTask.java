/*
 * Runs one capture-option update on the control's executor. It cancels the update still pending,
 * records the new completer as pending, and, if a session is active, starts an asynchronous
 * session step whose completion is handled by a SessionCallback on the same executor. Both
 * variants follow the same steps; the variant only reflects which resolver branch queued the task.
 */
package camera;

import app.teacher.async.MultiCallback;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.image.FutureBuilder;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;

import q.p_2;

import session.SessionCallback;

public final class UpdateOptionsTask implements Runnable {
    public final int variant;
    public final Camera2Control control;
    public final Completer completer;

    public UpdateOptionsTask(Camera2Control camera2Control, Completer completer, int i) {
        this.variant = i;
        this.control = camera2Control;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        Completer completer = this.completer;
        Camera2Control control = this.control;
        switch (i) {
            case 0:
                control.updating = true;
                CameraControl.OperationCanceledException e = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                // A newer request supersedes the one still pending.
                Completer completer2 = control.pendingCompleter;
                // The older future fails with OperationCanceledException before the slot is
                // reused, so at most one completer is pending. For example, two quick updates
                // leave the first failed and the second pending.
                if (completer2 != null) {
                    completer2.setException(e);
                    control.pendingCompleter = null;
                }
                control.pendingCompleter = completer;
                // With no active session, the task returns with updating still true and the
                // completer left pending.
                if (control.sessionActive) {
                    p_2 captureSession = control.session;
                    captureSession.getClass();
                    // nonCancellationPropagating keeps a cancel of the listened future from
                    // reaching the inner one, and the callback runs on the control's executor.
                    Futures.nonCancellationPropagating(FutureBuilder.future(new MultiCallback(11, captureSession))).addListener(new SessionCallback(3, control), control.executor);
                    control.updating = false;
                    return;
                }
                return;
            default:
                control.updating = true;
                CameraControl.OperationCanceledException e2 = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                Completer completer3 = control.pendingCompleter;
                if (completer3 != null) {
                    completer3.setException(e2);
                    control.pendingCompleter = null;
                }
                control.pendingCompleter = completer;
                if (control.sessionActive) {
                    p_2 captureSession2 = control.session;
                    captureSession2.getClass();
                    Futures.nonCancellationPropagating(FutureBuilder.future(new MultiCallback(11, captureSession2))).addListener(new SessionCallback(3, control), control.executor);
                    control.updating = false;
                    return;
                }
                return;
        }
    }
}
