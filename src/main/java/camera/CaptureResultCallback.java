/*
 * Listens to capture results for a Camera2ControlState and completes its pending completer when a
 * result's TagBundle holds that completer's hash under the key "Camera2CameraControl"; it always
 * returns false.
 */
package camera;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultCallback
        implements Camera2CameraControlImpl.CaptureResultListener
{

    public final Camera2ControlState owner;

    public CaptureResultCallback(Camera2ControlState state)
    {
        owner = state;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        CallbackToFutureAdapter.Completer<Void> matched;
        Object tag;
        Camera2ControlState state;
        Integer integer;
        int hash;
        CallbackToFutureAdapter.Completer<Void> completer;
        state = owner;
        matched = null;

        // Completes the pending completer once a capture tagged with its hash arrives
        if (state.completer != null) {
            tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof TagBundle) {
                // The tag is cast to Integer, so a non-Integer value under this key throws
                // ClassCastException.
                integer = (Integer) ((TagBundle) tag).getTag("Camera2CameraControl");
                if (integer != null) {
                    hash = state.completer.hashCode();
                    if (integer.equals(hash)) {
                        completer = state.completer;
                        // Cleared before completing so a later result carrying the same hash
                        // cannot match again.
                        state.completer = null;
                        matched = completer;
                    }
                }
            }
        }

        if (matched != null) {
            // Completed after the lookup with a null value, since the future is Void.
            matched.set(null);
        }
        return false;
    }
}
