/*
 * Click handler that moves from the traveller details screen to the edit-traveller screen through
 * the fragment's NavController. It uses the action_details_to_editTravellerFragment action with a
 * null arguments Bundle, so no navigation arguments are passed along.
 */
package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

public  final class EditTravellerClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final TravellerDetailsFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_details_to_editTravellerFragment, null);
        return kotlin.Unit.INSTANCE;
    }
    
    public  EditTravellerClickListener(final TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
