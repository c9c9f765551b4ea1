package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

import app.camera.impl.TagBundleEmpty;

public final class AndroidImageProxy implements ImageProxy {
  public final Image image;
  public final PlaneProxy[] planes;
  public final StaticImageInfo imageInfo;

  /**
   * Plane wrappers are built once here; a null planes array gives an empty array, so getPlanes
   * never returns null.
   */
  public AndroidImageProxy(Image image) {
    this.image = image;
    Image.Plane[] planesArray = image.getPlanes();
    if (planesArray != null) {
      planes = new PlaneProxy[planesArray.length];
      for (int i = 0; i < planesArray.length; i++) {
        planes[i] = new PlaneProxy(planesArray[i]);
      }
    } else {
      planes = new PlaneProxy[0];
    }
    // Info carries an empty tag bundle, rotation 0 and an identity matrix; the timestamp is read
    // once, at construction.
    imageInfo = new StaticImageInfo(TagBundleEmpty.DEFAULT, image.getTimestamp(), 0, new Matrix());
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
  public synchronized ImageProxy.ImagePlane[] getPlanes() {
    return planes;
  }

  /**
   * Needs no lock because imageInfo is final and set in the constructor.
   */
  @Override
  public ImageInfo getImageInfo() {
    return imageInfo;
  }

  @Override
  public synchronized Rect getCropRect() {
    return image.getCropRect();
  }

  public static final class PlaneProxy implements ImageProxy.ImagePlane {
    public final Image.Plane plane;

    public PlaneProxy(Image.Plane plane) {
      this.plane = plane;
    }

    @Override
    public synchronized int getRowStride() {
      return plane.getRowStride();
    }

    @Override
    public synchronized ByteBuffer getBuffer() {
      return plane.getBuffer();
    }
  }
}
