/*
 * Single-method callback contract that receives a SaveAddressFragment through bindFragment.
 */
package app.address.coroutines;

import org.fenvaren.forex.ui.address.SaveAddressFragment;

public interface SaveAddressListener {
    void bindFragment(SaveAddressFragment fragment);
}
