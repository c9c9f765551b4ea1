package app.callbacks;

import androidx.navigation.fragment.NavHostFragment;

import org.fenvaren.forex.ui.splash.SplashActivity;
import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

/**
 * A task posted with a delay; index selects the screen it acts on. 10: the splash screen goes on
 * to Home once the version check passed. 11: after the upload sheet closed, the traveller
 * details go back to the list, which loads the travellers again with their new documents.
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
            case 11:
                TravellerDetailsFragment details = (TravellerDetailsFragment) target;
                if (details.isAdded()) {
                    details.getViewModel().travellers.clear();
                    NavHostFragment.findNavController(details).navigateUp();
                }
                return;
        }
    }
}
