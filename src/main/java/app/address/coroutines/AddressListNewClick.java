/*
 * Click callback that navigates from the address list fragment along the
 * list_address_to_new_address action with no arguments, ignoring the clicked view. The fragment
 * must sit inside a navigation host, or findNavController finds no controller.
 */
package app.address.coroutines;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.address.AddressListFragment;

public final class AddressListNewClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final AddressListFragment fragment;

    public AddressListNewClick(AddressListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        NavHostFragment.findNavController(fragment).navigate(R.id.list_address_to_new_address, null);
        return Unit.INSTANCE;
    }
}
