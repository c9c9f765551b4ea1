package callbacks;

import android.widget.Toast;

/**
 * Cancels the "press back again to exit" toast when its delay has passed.
 */
public final class ToastDismissTask implements Runnable {

    public final Toast toast;
    public final int kind;

    public ToastDismissTask(Toast toast, int kind) {
        this.toast = toast;
        this.kind = kind;
    }

    @Override
    public final void run() {
        toast.cancel();
    }
}
