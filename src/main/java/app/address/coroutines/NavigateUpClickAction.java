/*
 * Click action for the edit address screen that ignores its argument, moves the fragment's
 * navigation controller up one destination and returns Unit.
 */
package app.address.coroutines;

import org.fenvaren.forex.ui.address.EditAddressFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;

public final class NavigateUpClickAction extends Lambda implements Function1 {
    public final EditAddressFragment fragment;

    public NavigateUpClickAction(EditAddressFragment editAddressFragment) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = editAddressFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
