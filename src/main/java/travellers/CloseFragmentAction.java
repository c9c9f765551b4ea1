/*
 * Click action for the traveller list that finishes the given fragment's host activity; when the
 * fragment has no activity, the click does nothing.
 */
package travellers;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.travellers.travellerslist.TravllersListingFragment;

import kotlin.Unit;

public final class CloseFragmentAction extends Lambda implements Function1 {
   public final TravllersListingFragment fragment;

   @Override
   public final Object invoke(Object view) {
      // The clicked view must be non-null; it is otherwise unused.
      Intrinsics.checkNotNullParameter((View) view, "it");
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }
      return Unit.INSTANCE;
   }

   public CloseFragmentAction(TravllersListingFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
