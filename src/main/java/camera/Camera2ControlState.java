package camera;

import concurrent.CallbackToFutureAdapter;

import control.CameraControlImpl;
import control.ControlTask;

import errors.OperationCanceledException;

import java.util.concurrent.Executor;

import options.RequestOptions;

/**
 * Holds the pending capture options and the completer waiting for a capture that uses them.
 */
public final class Camera2ControlState
{

    public CallbackToFutureAdapter.Completer<Void> completer;
    public boolean active = false;
    public boolean pendingUpdate = false;
    public final Object lock = new Object();
    public RequestOptions.Builder optionsBuilder = new RequestOptions.Builder();
    public final CaptureResultCallback captureCallback = new CaptureResultCallback(this);
    public final CameraControlImpl camera;
    public final Executor executor;

    public Camera2ControlState(CameraControlImpl control, Executor executor)
    {
        camera = control;
        this.executor = executor;
    }


    /**
     * Stamps the current completer's hash into the options, so CaptureResultCallback can match the
     * resulting capture.
     */
    public final RequestOptions getCaptureRequestOptions() {
        synchronized (this.lock) {
            CallbackToFutureAdapter.Completer<Void> completer = this.completer;
            if (completer != null) {
                this.optionsBuilder.mutableConfig.insertOption(RequestOptions.TAG_KEY, completer.hashCode());
            }

            return this.optionsBuilder.build();
        }
    }


    /**
     * Replaces the pending completer. The previous one fails only after the new one is stored.
     */
    public final void submitCompleter(CallbackToFutureAdapter.Completer<Void> newCompleter) {
        pendingUpdate = true;
        CallbackToFutureAdapter.Completer<Void> previous = completer;
        if (previous == null) {
            previous = null;
        }
        completer = newCompleter;
        // While inactive, pendingUpdate stays true, and ControlUpdateRunnable submits the update
        // once the control becomes active.
        if (active) {
            CameraControlImpl control = camera;
            control.executor.execute(new ControlTask(control, 0));
            pendingUpdate = false;
        }
        if (previous != null) {
            previous.setException(new OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }
}
