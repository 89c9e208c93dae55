/*
 * Holds the state shared by the capture-option update tasks: the executor they run on, whether a
 * capture session is active, and the completer of the update still waiting for a result.
 */
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import java.util.concurrent.Executor;

public final class Camera2Control {
    public final Executor executor;
    public boolean sessionActive = false;
    public final Camera2CameraControlImpl session;
    public boolean updating = false;
    public Completer pendingCompleter;
    public final Object lock = new Object();
    public Camera2ImplConfig.Builder options = new Camera2ImplConfig.Builder();

    public Camera2Control(Camera2CameraControlImpl captureSession, Executor executor) {
        this.session = captureSession;
        this.executor = executor;
    }

}
