package app.address.coroutines;

import org.fenvaren.forex.ui.address.AddressActivity;

/**
 * Implemented by the activity's generated component, which AddressActivityInjectListener casts to.
 */
public interface AddressActivityInjector {
    void inject(AddressActivity activity);
}
