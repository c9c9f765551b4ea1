package observers;

import androidx.lifecycle.Observer;

import app.orders.ScreenObserver;

/**
 * The traveller details screen's observer of its delete result: the shared dispatcher
 * app.orders.ScreenObserver handles it (its TravellerDetailsFragment branch: loader, snackbar on
 * failure, back to the list once deleted).
 */
public final class ScreenErrorObserver implements Observer<Object> {
    public final ScreenObserver dispatcher;

    public ScreenErrorObserver(Object target, int caseIndex) {
        this.dispatcher = new ScreenObserver(target, caseIndex);
    }

    @Override
    public final void onChanged(Object result) {
        dispatcher.onChanged(result);
    }
}
