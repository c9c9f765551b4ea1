package camera.size;

import android.graphics.Rect;

import camera.model.Size2;

public abstract class ScaleStrategy {
    /**
     * The rectangle where the preview is drawn, in target coordinates.
     */
    public abstract Rect computeFrame(Size2 preview, Size2 target);

    /**
     * A higher score means a better preview size for this target.
     */
    public abstract float score(Size2 preview, Size2 target);
}
