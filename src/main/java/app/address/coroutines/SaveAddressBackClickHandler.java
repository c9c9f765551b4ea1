/*
 * Navigates one step up from SaveAddressFragment when invoked with a tapped View, using the
 * navigation controller that hosts the fragment, and returns Unit as a Kotlin one-argument
 * function must. The View is only null-checked.
 */
package app.address.coroutines;

import android.view.View;

import org.fenvaren.forex.ui.address.SaveAddressFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SaveAddressBackClickHandler extends Lambda implements Function1 {
    public final SaveAddressFragment fragment;

    public SaveAddressBackClickHandler(SaveAddressFragment saveAddressFragment) {
        super(1);
        this.fragment = saveAddressFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
