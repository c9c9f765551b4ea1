package image.source;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * Serializable state of the view; only the rotation is kept.
 */
public final class ImageTransformState implements Serializable {

    public final int rotation;

    /**
     * Scale and center are not stored. Center must still be non-null because center.x is read.
     */
    public ImageTransformState(float scale, PointF center, int rotation) {
        // the center is read but not stored
        float centerX = center.x;
        this.rotation = rotation;
    }
}
