/*
 * Adapts a Camera2Control update into a CallbackToFutureAdapter resolver. When the future is
 * built, it queues an UpdateOptionsTask on the control's executor and returns a label for the
 * future.
 */
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final class CaptureCompleter implements Resolver {
    // Selects which of the two update actions this instance schedules.
    public final int variant;
    public final Camera2Control control;

    public CaptureCompleter(Camera2Control camera2Control, int i) {
        this.variant = i;
        this.control = camera2Control;
    }

    @Override // CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(Completer completer) {
        int i = this.variant;
        Camera2Control control = this.control;
        // Variant 0 queues task variant 1 under the add label, and any other value queues task
        // variant 0 under the clear label. The completer is handed to the queued task and is not
        // completed here.
        switch (i) {
            case 0:
                control.getClass();
                control.executor.execute(new UpdateOptionsTask(control, completer, 1));
                return "addCaptureRequestOptions";
            default:
                control.getClass();
                control.executor.execute(new UpdateOptionsTask(control, completer, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
