package camera;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import org.fenvaren.forex.ui.camera.Hilt_CameraIntermediateActivity;

/**
 * Builds the camera activity's component once its context is available. The activity has no
 * injected fields, so building the component (which its view model factory reads) is the whole
 * injection step; injected keeps it to one run per instance.
 */
public final class CameraContextListener implements OnContextAvailableListener {
    public final Hilt_CameraIntermediateActivity activity;

    public CameraContextListener(Hilt_CameraIntermediateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
