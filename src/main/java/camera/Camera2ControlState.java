/*
 * Tracks one pending options submission for a camera control. submitCompleter swaps in a new
 * completer and either refreshes the session or leaves pendingUpdate set, getCaptureRequestOptions
 * tags the built options with the completer's hash, and CaptureResultCallback completes the
 * completer when a result with that hash arrives.
 */
package camera;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraControl.OperationCanceledException;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class Camera2ControlState
{

    /**
     * Null when nothing is waiting; cleared by the capture callback or on deactivation.
     */
    public CallbackToFutureAdapter.Completer<Void> completer;
    public boolean active = false;
    public boolean pendingUpdate = false;
    public final Object lock = new Object();
    public Camera2ImplConfig.Builder optionsBuilder = new Camera2ImplConfig.Builder();
    public final CaptureResultCallback captureCallback = new CaptureResultCallback(this);
    public final Camera2CameraControlImpl camera;
    public final Executor executor;

    public Camera2ControlState(Camera2CameraControlImpl control, Executor executor)
    {
        camera = control;
        this.executor = executor;
    }


    public final Camera2ImplConfig getCaptureRequestOptions() {
        synchronized (this.lock) {
            CallbackToFutureAdapter.Completer<Void> completer = this.completer;
            if (completer != null) {
                // The completer's hashCode is the value CaptureResultCallback compares against a
                // result's tag to find the request it waits for.
                this.optionsBuilder.getMutableConfig().insertOption(Camera2ImplConfig.CAPTURE_REQUEST_TAG_OPTION, completer.hashCode());
            }

            return this.optionsBuilder.build();
        }
    }


    public final void submitCompleter(CallbackToFutureAdapter.Completer<Void> newCompleter) {
        pendingUpdate = true;
        CallbackToFutureAdapter.Completer<Void> previous = completer;
        if (previous == null) {
            previous = null;
        }
        completer = newCompleter;
        if (active) {
            // The control runs the session update on its own executor.
            camera.updateSessionConfig();
            pendingUpdate = false;
        }
        // The replaced completer fails after the new one is installed, so only the newest
        // submission can complete normally.
        if (previous != null) {
            previous.setException(new OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }
}
