/*
 * Click callback that sends a tap to the fragment's activity back handling, skipping the call when
 * getActivity returns null. super(1) gives the Kotlin lambda an arity of one, the clicked view,
 * which is ignored.
 */
package app.address.coroutines;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.address.AddressListFragment;

public final class AddressListBackClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final AddressListFragment fragment;

    public AddressListBackClick(AddressListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
