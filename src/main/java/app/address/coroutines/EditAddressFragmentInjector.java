/*
 * Declares the injection hook that a generated component implements for EditAddressFragment.
 */
package app.address.coroutines;

import org.fenvaren.forex.ui.address.EditAddressFragment;

public interface EditAddressFragmentInjector {
    void inject(EditAddressFragment fragment);
}
