package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.activity_camera_intermediate: the camera preview and the capture button in
 * its container, under a ConstraintLayout root.
 */
public final class ContentBinding {
    public final ConstraintLayout root;
    public final ImageView btCapture;
    public final PreviewView pvViewFinder;
    public final RelativeLayout rlButtonContainer;

    public ContentBinding(ConstraintLayout root, ImageView btCapture, PreviewView pvViewFinder, RelativeLayout rlButtonContainer) {
        this.root = root;
        this.btCapture = btCapture;
        this.pvViewFinder = pvViewFinder;
        this.rlButtonContainer = rlButtonContainer;
    }
}
