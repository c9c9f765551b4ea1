package app.address.coroutines;

import android.view.View;

import org.fenvaren.forex.ui.address.SaveAddressFragment;

import bb.Unit;
import mb.Lambda;
import lb.Function1;
import r5.NavigationHelper;
import w.Intrinsics;

/**
 * Click callback that leaves the save-address screen by one navigation step.
 */
public final class SaveAddressBackClickHandler extends Lambda implements Function1 {
    public final SaveAddressFragment fragment;

    public SaveAddressBackClickHandler(SaveAddressFragment saveAddressFragment) {
        super(1);
        this.fragment = saveAddressFragment;
    }

    @Override // lb.Function1
    public final Object invoke(Object obj) {
        // The clicked view must be non-null even though it is otherwise unused.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        NavigationHelper.of(this.fragment).navigateUp();
        // Function1 must return a value, so Unit stands in for "no result".
        return Unit.INSTANCE;
    }
}
