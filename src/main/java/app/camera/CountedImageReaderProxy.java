/*
 * Wraps an ImageReaderProxy so that each image it hands out is counted and carries a close
 * listener. Every call to the delegate runs under one lock. Images from acquireLatestImage and
 * acquireNextImage pass through wrapImage, which raises pendingCount and registers closeListener
 * on a WrappedImageProxy. markClosedAndRelease closes the reader at once only when no image has
 * been counted. Otherwise it leaves the reader open.
 */
package app.camera;

import android.view.Surface;

import java.util.concurrent.Executor;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

public final class CountedImageReaderProxy implements ImageReaderProxy {

  /**
   * Guards pendingCount, closed and every delegate call, so counting and closing cannot
   * interleave.
   */
  public final Object lock = new Object();

  // Number of images handed out through wrapImage.
  public int pendingCount = 0;
  public boolean closed = false;

  public final FetchBranchTask closeListener = new FetchBranchTask(this);

  public final ImageReaderProxy delegate;
  public final Surface surface;

  public CountedImageReaderProxy(ImageReaderProxy delegate) {
    this.delegate = delegate;
    // The surface is captured once here, and close releases this captured instance rather than
    // whatever getSurface returns later.
    this.surface = delegate.getSurface();
  }

  @Override
  public final Surface getSurface() {
    synchronized (lock) {
      return delegate.getSurface();
    }
  }

  @Override
  public final int getHeight() {
    synchronized (lock) {
      return delegate.getHeight();
    }
  }

  @Override
  public final int getWidth() {
    synchronized (lock) {
      return delegate.getWidth();
    }
  }

  @Override
  public final void close() {
    synchronized (lock) {
      if (surface != null) {
        surface.release();
      }
      delegate.close();
    }
  }

  @Override
  public final ImageProxy acquireLatestImage() {
    synchronized (lock) {
      // A null result from the delegate goes through wrapImage unchanged and does not raise the
      // count.
      return wrapImage(delegate.acquireLatestImage());
    }
  }

  @Override
  public final int getImageFormat() {
    synchronized (lock) {
      return delegate.getImageFormat();
    }
  }

  @Override
  public final void clearOnImageAvailableListener() {
    synchronized (lock) {
      delegate.clearOnImageAvailableListener();
    }
  }

  @Override
  public final int getMaxImages() {
    synchronized (lock) {
      return delegate.getMaxImages();
    }
  }

  @Override
  public final void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
    synchronized (lock) {
      // The delegate receives a wrapper built from this proxy and the caller's listener, not the
      // listener itself.
      delegate.setOnImageAvailableListener(new ImageAvailableListenerWrapper(this, listener), executor);
    }
  }

  @Override
  public final ImageProxy acquireNextImage() {
    synchronized (lock) {
      return wrapImage(delegate.acquireNextImage());
    }
  }


  /**
   * Sets closed and stops image-available callbacks. For example, after two acquired images and no
   * closes, pendingCount is 2, so the reader stays open here.
   */
  public final void markClosedAndRelease() {
    synchronized (lock) {
      closed = true;
      delegate.clearOnImageAvailableListener();
      if (pendingCount == 0) {
        close();
      }
    }
  }

  /**
   * Called from both acquire methods while the lock is held. Registering closeListener means
   * ForwardingImageProxy.close notifies it when the wrapped image is closed.
   */
  public final ImageProxy wrapImage(ImageProxy image) {
    if (image == null) {
      return null;
    }
    ++pendingCount;
    ForwardingImageProxy imageProxy = new WrappedImageProxy(image);
    imageProxy.addOnImageCloseListener(closeListener);
    return imageProxy;
  }
}
