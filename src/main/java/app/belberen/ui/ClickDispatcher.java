/*
 * Mode 0 treats the target as an AddressListDialogFragment, dismissing it and then calling its
 * listener's onClose. Every other mode treats the target as a SplashActivity and calls
 * handleButtonClick.
 */
package app.belberen.ui;

import android.view.View;

import org.fenvaren.forex.ui.splash.SplashActivity;

// Shared click listener; the mode selects which target handles the click.
public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AddressListDialogFragment fragment = (AddressListDialogFragment) this.target;
                fragment.dismiss();
                fragment.listener.onClose();
                return;
            }
            default: {
                // The target is only cast here, so a target of the wrong type for its mode fails
                // with ClassCastException on click, not at construction.
                SplashActivity activity = (SplashActivity) this.target;
                activity.handleButtonClick();
                return;
            }
        }
    }

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
