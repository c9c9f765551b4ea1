package app.camera;

import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Listener that CountedImageReaderProxy hands to its delegate, written from its caller: it reports
 * the proxy, not the delegate, as the reader that has an image.
 */
public final class ImageAvailableListenerWrapper implements ImageReaderProxy.OnImageAvailableListener {
  public final CountedImageReaderProxy owner;
  public final ImageReaderProxy.OnImageAvailableListener listener;

  public ImageAvailableListenerWrapper(CountedImageReaderProxy owner, ImageReaderProxy.OnImageAvailableListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onImageAvailable(ImageReaderProxy reader) {
    listener.onImageAvailable(owner);
  }
}
