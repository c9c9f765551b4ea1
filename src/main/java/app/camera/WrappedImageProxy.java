package app.camera;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Image that CountedImageReaderProxy hands out, written from its caller: only the first close
 * reaches the delegate and the close listeners, so each image is counted back in once.
 */
public final class WrappedImageProxy extends ForwardingImageProxy {
  private final AtomicBoolean closed = new AtomicBoolean(false);

  public WrappedImageProxy(ImageProxy image) {
    super(image);
  }

  @Override
  public void close() {
    if (!closed.getAndSet(true)) {
      super.close();
    }
  }
}
