/*
 * Applies an active-state change when run. With kind 0 the target is a Camera2ControlState:
 * nothing happens unless the flag changes, activation flushes an owed options update by queuing a
 * ControlTask, and deactivation fails the pending completer. Any other kind passes the flag to an
 * ActiveStateHolder.
 */
package camera;

import concurrent.CallbackToFutureAdapter;

import control.CameraControlImpl;
import control.ControlTask;

import errors.OperationCanceledException;

import state.ActiveStateHolder;

public final class ControlUpdateRunnable
        implements Runnable
{

    public final boolean active;
    public final int kind;
    public final Object target;

    public ControlUpdateRunnable(Object target, boolean active, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.active = active;
    }

    @Override
    public final void run() {
     switch(this.kind) {
     case 0:

         Camera2ControlState state = (Camera2ControlState) this.target;
         boolean active = this.active;
         if (state.active != active) {
             state.active = active;
            if (active) {
                if (state.pendingUpdate) {
                    CameraControlImpl camera = state.camera;
                    camera.executor.execute(new ControlTask(camera, 0));
                    // Cleared after queuing so a later activation does not send the same update
                    // twice.
                    state.pendingUpdate = false;
                }
            } else {
                CallbackToFutureAdapter.Completer<Void> completer = state.completer;
                if (completer != null) {
                    completer.setException(new OperationCanceledException("The camera control has became inactive."));
                    // Cleared so a later submitCompleter does not cancel an already failed
                    // completer.
                    state.completer = null;
                }
            }
         }

         return;
     }

        ActiveStateHolder holder = (ActiveStateHolder) target;
        final boolean active = this.active;
        final Object marker = ActiveStateHolder.MARKER;
        holder.setActive(active);

    }
}
