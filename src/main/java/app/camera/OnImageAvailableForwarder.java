package app.camera;

import android.media.ImageReader;

import java.util.concurrent.Executor;

import app.camera.impl.ImageReaderProxy;
import app.camera2.TaskRunnable;

public final class OnImageAvailableForwarder implements ImageReader.OnImageAvailableListener {

    public final ImageReaderWrapper processor;
    public final Executor executor;
    public final ImageReaderProxy.ImageAvailableListener listener;

    public OnImageAvailableForwarder(ImageReaderWrapper processor, Executor executor,
                                     ImageReaderProxy.ImageAvailableListener listener) {
        this.processor = processor;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // Only schedules the work: the listener runs on executor, not on the ImageReader callback
        // thread.
        this.executor.execute(new TaskRunnable(processor, listener, 7));
    }
}
