/*
 * Session completion listener that keeps only its owner and ignores the camera id, settings and
 * resolution it is built with.
 */
package app.camera;

import android.util.Size;

import app.camera.impl.CaptureSettings;
import app.camera.impl.SessionSetup;

import app.coroutines.AppUtils;

/**
 * Releases the owner's surface on the main thread once the session reports completion.
 */
public final class ProcessorCompletionCallback implements SessionSetup.CompletionListener {
    public final CaptureController owner;
    public ProcessorCompletionCallback(
            CaptureController owner,
            String cameraId,
            CaptureSettings settings,
            Size resolution) {
        this.owner = owner;
    }
    @Override
    public final void onComplete() {
        CaptureController owner = this.owner;
        // The main-thread check runs before owner.surface is touched.
        AppUtils.checkMainThread();
        if (owner.surface != null) {
            owner.surface.release();
            // Clearing the field after release makes a later onComplete a no-op.
            owner.surface = null;
        }
    }
}
