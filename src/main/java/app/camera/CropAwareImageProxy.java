/*
 * A ForwardingImageProxy that reports a width, height and image info fixed at construction instead
 * of the delegate's. It keeps its own crop rectangle, which it clamps to those reported
 * dimensions, and never forwards crop calls to the delegate.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

public final class CropAwareImageProxy extends ForwardingImageProxy {
    public final ImageInfo imageInfo;
    public final int width;
    public final int height;

    public Rect cropRect;

    public CropAwareImageProxy(ImageProxy delegate, Size size, ImageInfo imageInfo) {
        super(delegate);

        // A null size falls back to the delegate's dimensions, read once at construction.
        if (size == null) {
            width = super.getWidth();
            height = super.getHeight();
        } else {
            width = size.getWidth();
            height = size.getHeight();
        }
        this.imageInfo = imageInfo;
    }

    @Override
    public synchronized int getHeight() {
        return height;
    }

    @Override
    public synchronized int getWidth() {
        return width;
    }

    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public final synchronized void setCropRect(Rect cropRect) {
        // The rect is copied and intersected with the reported frame. With width 640 and height
        // 480, the rect (600,400,700,500) becomes (600,400,640,480). A rect with no overlap is
        // stored as empty, and null clears the crop.
        if (cropRect != null) {
            Rect bounded = new Rect(cropRect);
            if (!bounded.intersect(0, 0, getWidth(), getHeight())) {
                bounded.setEmpty();
            }
            this.cropRect = bounded;
        } else {
            this.cropRect = cropRect;
        }
    }

    @Override
    public synchronized Rect getCropRect() {
        // An unset crop reports the full frame, and either branch returns a new Rect, so callers
        // cannot change the stored crop.
        if (cropRect == null) {
            return new Rect(0, 0, getWidth(), getHeight());
        }
        return new Rect(cropRect);
    }
}
