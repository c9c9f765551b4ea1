/*
 * Base ImageProxy that forwards every call to a delegate and adds close listeners. close first
 * closes the delegate and then notifies each registered listener, passing this proxy. Subclasses
 * may override the size, image info and crop methods, while format, planes and listener
 * registration are final.
 */
package app.camera;

import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.util.HashSet;

public abstract class ForwardingImageProxy implements ImageProxy {

  @Override
  public void close() {
    synchronized (this) {
      mDelegate.close();
    }
    // The listener set is copied under the monitor and the listeners are called after it is
    // released. Listeners therefore run without this proxy's lock held, and the set may change
    // during notification without breaking the loop.
    HashSet<OnImageCloseListener> onCloseListeners = null;
    synchronized (this) {
      onCloseListeners = new HashSet<>(mOnCloseListeners);
    }
    // Listeners run in HashSet order, not in the order they were added, and a listener added twice
    // is called only once.
    for (OnImageCloseListener listener : onCloseListeners) {
      listener.onImageClosed(this);
    }
  }

  public final ImageProxy mDelegate;

  public ForwardingImageProxy(ImageProxy image) {
    mDelegate = image;
  }

  // Additional methods and fields for tracking OnImageCloseListeners
  public final HashSet<OnImageCloseListener> mOnCloseListeners = new HashSet<>();

  public interface OnImageCloseListener {
    // Called when the image is closed via an explicit call to ImageProxy#close();
    void onImageClosed(ImageProxy image);
  }

  @Override
  public final synchronized int getFormat() {
    return mDelegate.getFormat();
  }

  @Override
  public synchronized int getHeight() {
    return mDelegate.getHeight();
  }

  @Override
  public synchronized int getWidth() {
    return mDelegate.getWidth();
  }

  @Override
  public final synchronized ImageProxy.PlaneProxy[] getPlanes() {
    return mDelegate.getPlanes();
  }

  @Override
  public synchronized ImageInfo getImageInfo() {
    return mDelegate.getImageInfo();
  }

  /**
   * Adds an OnImageCloseListener to watch for calls to {@link ImageProxy#close()}.
   *
   * @param listener The listener.
   */
  public final synchronized void addOnImageCloseListener(OnImageCloseListener listener) {
    mOnCloseListeners.add(listener);
  }

  @Override
  public synchronized Rect getCropRect() {
    return mDelegate.getCropRect();
  }

  @Override
  public synchronized void setCropRect(Rect rect) {
    mDelegate.setCropRect(rect);
  }

  @Override
  public synchronized Image getImage() {
    return mDelegate.getImage();
  }
}
