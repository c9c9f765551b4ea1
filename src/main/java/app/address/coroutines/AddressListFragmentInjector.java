package app.address.coroutines;

import org.fenvaren.forex.ui.address.AddressListFragment;

/**
 * Members-injection entry point that the generated component is cast to when the address list
 * fragment attaches.
 */
public interface AddressListFragmentInjector {
    void inject(AddressListFragment fragment);
}
