package app.camera;

import android.media.ImageReader;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Bridges the platform ImageReader callback to a CameraX reader listener, passing the given
 * processor proxy to it instead of the raw ImageReader.
 */
public final class OnImageAvailableForwarder implements ImageReader.OnImageAvailableListener {

    public final ImageReaderProxy processor;
    public final Executor executor;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    public OnImageAvailableForwarder(ImageReaderProxy processor, Executor executor,
                                     ImageReaderProxy.OnImageAvailableListener listener) {
        this.processor = processor;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // The callback thread only submits work and returns. The listener runs on the executor,
        // and the reader argument is ignored.
        this.executor.execute(() -> listener.onImageAvailable(processor));
    }
}
