/*
 * Packs several unrelated callbacks into one class: each interface method casts primary and arg to
 * the types its role needs, and only attachCompleter also reads kind to pick among three completer
 * setups. apply answers whether any stored event exists for a transport context, onFailure settles
 * a task source, execute records events through an uploader, and attachCompleter either starts
 * camera initialization or exposes a completer, returning a label string.
 */
package camera;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import concurrent.CallbackToFutureAdapter;

import config.Config;

import control.CursorMappers;

import core.CameraX;
import core.InitializeTask;

import defaults.Defaults;

import events.Encoding;
import events.FailureListener;

import executors.CameraExecutors;

import futures.FutureChain;
import futures.Futures;

import guard.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import model.TaskResult;

import settings.Settings;

import store.EventStore;

import tasks.TaskCompletionSource;

import transport.TransportContext;

import upload.Uploader;

public final class CameraXCallbackAdapter implements Config.OptionMatcher, CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, EventStore.Function, FailureListener {

    // Selects which of the callback roles this instance serves
    public final int kind;
    /**
     * primary and arg are untyped and are cast in each method, so passing the wrong pair for a
     * role fails with ClassCastException only when that method runs.
     */
    public final Object primary;
    public final Object arg;

    public CameraXCallbackAdapter(Object primary, Object arg, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object o) {
        final EventStore store = (EventStore) this.primary;
        final TransportContext transportContext = (TransportContext) this.arg;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
        final Encoding encoding = EventStore.DEFAULT_ENCODING;
        // The passed database is used for this id lookup, while the existence query runs on
        // store.getDatabase(); a missing id answers FALSE without querying.
        final Long contextId = store.getContextId(sqLiteDatabase, transportContext);
        return contextId == null ? Boolean.FALSE
                : (Boolean) EventStore.tryWithCursor(store.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), CursorMappers.ROW_EXISTS);
    }

    @Override
    public final void onFailure(final Exception exception) {
        final TaskCompletionSource source = (TaskCompletionSource) this.primary;
        final TaskResult result = (TaskResult) this.arg;
        final Settings settings = Defaults.SETTINGS;
        // A non-null exception fails the source; otherwise it succeeds with the stored result.
        if (exception != null) {
            source.setException(exception);
        }
        else {
            source.setResult(result);
        }
    }

    @Override
    public final Object execute() {
        final Uploader uploader = (Uploader) this.primary;
        final Iterable iterable = (Iterable) this.arg;
        uploader.eventStore.record(iterable);
        return null;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            default: {
                final androidx.camera.lifecycle.d_2 provider = (androidx.camera.lifecycle.d_2) this.primary;
                final CameraX cameraX = (CameraX) this.arg;
                synchronized (provider.a) {
                    Futures.addCallback(FutureChain.from(provider.c).transform(new androidx.camera.lifecycle.b_2(cameraX), CameraExecutors.directExecutor()),
                            new androidx.camera.lifecycle.c_2(completer, cameraX), CameraExecutors.directExecutor());
                    // The returned string only labels the future; the chaining runs under the
                    // provider's lock, with both the transform and the callback on the direct
                    // executor.
                    return "ProcessCameraProvider-initializeCameraX";
                }
            }
            case 2: {
                final AtomicReference atomicReference = (AtomicReference) this.primary;
                final String s = (String) this.arg;
                // The completer is stored for whoever holds the reference; for an arg of "capture"
                // the label is "capture-cancellation".
                atomicReference.set(completer);
                return s + "-cancellation";
            }
            case 1: {
                final CameraX cameraX = (CameraX) this.primary;
                final Context context = (Context) this.arg;
                final Executor executor = cameraX.executor;
                // Initialization is queued on CameraX's own executor, which is also handed to the
                // task along with the elapsed-realtime start time.
                executor.execute(new InitializeTask(cameraX, context, executor, completer, SystemClock.elapsedRealtime()));
                return "CameraX initInternal";
            }
        }
    }
}
