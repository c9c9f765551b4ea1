package app.callbacks;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import org.fenvaren.forex.ui.camera.CameraIntermediateActivity;

/**
 * Runs once future has completed; kind selects the step. Kind 13: the camera provider is ready,
 * so the preview and the photo capture are bound to CameraIntermediateActivity's lifecycle on the
 * back camera.
 */
public final class DispatchRunnable implements Runnable {
    public final ListenableFuture<?> future;
    public final Object target;
    public final int kind;

    public DispatchRunnable(ListenableFuture<?> future, Object target, int kind) {
        this.future = future;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 13) {
            throw new AssertionError(kind);
        }
        CameraIntermediateActivity activity = (CameraIntermediateActivity) target;
        try {
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(activity.binding.pvViewFinder.getSurfaceProvider());
            activity.imageCapture = new ImageCapture.Builder().build();
            // Whatever was bound before is released first, so a second run does not bind twice.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, activity.imageCapture);
        } catch (Exception e) {
            // Without a camera the screen stays open and a tap on capture does nothing.
            Log.e("CameraIntermediate", "Camera binding failed", e);
        }
    }
}
