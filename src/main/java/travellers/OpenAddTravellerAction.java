/*
 * Click action for the traveller list that navigates from the listing fragment to the
 * add-traveller destination, using the navigation controller found from that fragment and passing
 * no arguments.
 */
package travellers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.travellerslist.TravllersListingFragment;

import kotlin.Unit;

public final class OpenAddTravellerAction extends Lambda implements Function1 {
   public final TravllersListingFragment fragment;

   @Override
   public final Object invoke(Object view) {
      // The view must be non-null but is not otherwise used.
      Intrinsics.checkNotNullParameter((View) view, "it");
      NavHostFragment.findNavController(this.fragment).navigate(R.id.action_travellerslistingFragment_to_addTravellerFragment, null);
      return Unit.INSTANCE;
   }

   public OpenAddTravellerAction(TravllersListingFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
