/*
 * Single-method callback contract that receives an AddressActivity through bindActivity.
 */
package app.address.coroutines;

import org.fenvaren.forex.ui.address.AddressActivity;

public interface AddressActivityListener {
    void bindActivity(AddressActivity activity);
}
