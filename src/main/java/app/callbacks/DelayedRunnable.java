package app.callbacks;

import org.fenvaren.forex.ui.splash.SplashActivity;

/**
 * A task posted with a delay; index selects the screen it acts on. 10: the splash screen goes on
 * to Home once the version check passed.
 */
public final class DelayedRunnable implements Runnable {

    public final Object target;
    public final int index;

    public DelayedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (index) {
            case 10:
                ((SplashActivity) target).openHome();
                return;
        }
    }
}
