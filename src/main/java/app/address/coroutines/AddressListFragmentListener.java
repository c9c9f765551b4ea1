/*
 * Single-method callback contract that receives an AddressListFragment through bindFragment.
 */
package app.address.coroutines;

import org.fenvaren.forex.ui.address.AddressListFragment;

public interface AddressListFragmentListener {
  void bindFragment(AddressListFragment fragment);
}
