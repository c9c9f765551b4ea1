package camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;

import org.fenvaren.forex.ui.camera.CameraIntermediateActivity;

/**
 * Hands a saved photo back to the caller of the camera screen: the result carries the photo's Uri
 * as the string extra image_uri, and the screen closes. A failed capture is logged and the screen
 * stays open for another try.
 */
public final class ImageSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraIntermediateActivity activity;
    public final File photoFile;

    public ImageSaveCallback(CameraIntermediateActivity activity, File photoFile) {
        this.activity = activity;
        this.photoFile = photoFile;
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        Uri savedUri = outputFileResults.getSavedUri();
        activity.savedUri = savedUri != null ? savedUri : Uri.fromFile(photoFile);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("image_uri", activity.savedUri.toString()));
        activity.finish();
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        Log.e("CameraIntermediate", "Photo capture failed: " + exception.getMessage(), exception);
    }
}
