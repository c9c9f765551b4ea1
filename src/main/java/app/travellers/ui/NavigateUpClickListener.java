/*
 * Click handler on the traveller details screen that calls navigateUp on the fragment's
 * NavController, moving one level up the navigation back stack. A null view fails the parameter
 * check, and the handler returns Unit.
 */
package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

public  final class NavigateUpClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final TravellerDetailsFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
        return kotlin.Unit.INSTANCE;
    }
    
    public  NavigateUpClickListener(final TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
