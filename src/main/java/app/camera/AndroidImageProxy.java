/*
 * Adapts an android.media.Image to CameraX's ImageProxy by wrapping each of its planes in a
 * PlaneProxy once, in the constructor. Format, size and crop rect are read from the Image on every
 * call, so they track its current state. The plane array and image info are fixed at construction.
 * Closing the proxy closes the Image.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

import androidx.camera.core.FlashState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.TagBundle;

public final class AndroidImageProxy implements ImageProxy {
  public final Image image;
  public final PlaneProxy[] planes;
  public final ImageInfo imageInfo;

  public AndroidImageProxy(Image image) {
    this.image = image;
    Image.Plane[] planesArray = image.getPlanes();
    // A null plane array becomes an empty proxy array, so getPlanes never returns null.
    if (planesArray != null) {
      planes = new PlaneProxy[planesArray.length];
      for (int i = 0; i < planesArray.length; i++) {
        planes[i] = new PlaneProxy(planesArray[i]);
      }
    } else {
      planes = new PlaneProxy[0];
    }
    // Info carries an empty tag bundle, rotation 0, an identity matrix and an unknown flash state;
    // the timestamp is read once, at construction.
    imageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), image.getTimestamp(), 0, new Matrix(), FlashState.UNKNOWN);
  }

  @Override
  public synchronized int getFormat() {
    return image.getFormat();
  }

  @Override
  public synchronized int getHeight() {
    return image.getHeight();
  }

  @Override
  public synchronized int getWidth() {
    return image.getWidth();
  }

  @Override
  public synchronized void close() {
    image.close();
  }

  @Override
  public synchronized ImageProxy.PlaneProxy[] getPlanes() {
    // Every call returns the same array instance, so a caller that writes into it changes what
    // later callers see.
    return planes;
  }

  @Override
  public ImageInfo getImageInfo() {
    return imageInfo;
  }

  @Override
  public synchronized Rect getCropRect() {
    return image.getCropRect();
  }

  @Override
  public synchronized void setCropRect(Rect rect) {
    image.setCropRect(rect);
  }

  @Override
  public synchronized Image getImage() {
    return image;
  }

  /**
   * Forwards stride and buffer queries to a single Image.Plane on each call, adding no state of
   * its own.
   */
  public static final class PlaneProxy implements ImageProxy.PlaneProxy {
    public final Image.Plane plane;

    public PlaneProxy(Image.Plane plane) {
      this.plane = plane;
    }

    @Override
    public synchronized int getRowStride() {
      return plane.getRowStride();
    }

    @Override
    public synchronized int getPixelStride() {
      return plane.getPixelStride();
    }

    @Override
    public synchronized ByteBuffer getBuffer() {
      return plane.getBuffer();
    }
  }
}
