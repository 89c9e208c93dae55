package camera;

import futures.Completer;

import q.p_2;

import config.Options;

import java.util.concurrent.Executor;

/**
 * Shared state for UpdateOptionsTask. It holds at most one pending completer at a time.
 */
public final class Camera2Control {
    public final Executor executor;
    public boolean sessionActive = false;
    public final p_2 session;
    public boolean updating = false;
    public Completer pendingCompleter;
    public final Object lock = new Object();
    public Options options = new Options();

    public Camera2Control(p_2 captureSession, Executor executor) {
        this.session = captureSession;
        this.executor = executor;
    }

}
