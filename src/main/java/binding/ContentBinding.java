package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.activity_camera_intermediate: the camera preview and the capture button in
 * its container, under a ConstraintLayout root; or the views of a toolbar_buy_forex toolbar.
 */
public final class ContentBinding {
    public final ConstraintLayout root;
    public final ImageView btCapture;
    public final PreviewView pvViewFinder;
    public final RelativeLayout rlButtonContainer;
    /** The toolbar of a screen (see SummaryPanelBinding): its title, home and back icons. */
    public final TextView title;
    public final View homeIcon;
    public final View backIcon;

    public ContentBinding(ConstraintLayout root, ImageView btCapture, PreviewView pvViewFinder, RelativeLayout rlButtonContainer) {
        this.root = root;
        this.btCapture = btCapture;
        this.pvViewFinder = pvViewFinder;
        this.rlButtonContainer = rlButtonContainer;
        this.title = null;
        this.homeIcon = null;
        this.backIcon = null;
    }

    public ContentBinding(ConstraintLayout root, TextView title, View homeIcon, View backIcon) {
        this.root = root;
        this.btCapture = null;
        this.pvViewFinder = null;
        this.rlButtonContainer = null;
        this.title = title;
        this.homeIcon = homeIcon;
        this.backIcon = backIcon;
    }

    /** The toolbar's title, home and back icons under the names the order details screen reads. */
    public TextView getTvTitle() {
        return title;
    }

    public View getIvHome() {
        return homeIcon;
    }

    public View getIvBack() {
        return backIcon;
    }
}
