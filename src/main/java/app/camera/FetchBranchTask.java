package app.camera;

import androidx.camera.core.ImageProxy;

/**
 * Close listener of CountedImageReaderProxy, written from its caller: a wrapped image that closes
 * is counted back in, and a reader marked closed is closed once no wrapped image is left.
 */
public final class FetchBranchTask implements ForwardingImageProxy.OnImageCloseListener {
  public final CountedImageReaderProxy owner;

  public FetchBranchTask(CountedImageReaderProxy owner) {
    this.owner = owner;
  }

  @Override
  public void onImageClosed(ImageProxy image) {
    synchronized (owner.lock) {
      owner.pendingCount--;
      if (owner.closed && owner.pendingCount == 0) {
        owner.close();
      }
    }
  }
}
