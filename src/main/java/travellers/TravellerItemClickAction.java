/*
 * Click action for one traveller row that passes the position captured when the row was bound to
 * the adapter's listener, which is read at click time.
 */
package travellers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TravellerItemClickAction extends Lambda implements Function1 {
   public final TravellersListAdapter adapter;
   public final int position;

   @Override
   public final Object invoke(Object view) {
      Intrinsics.checkNotNullParameter((View) view, "it");
      // If items move without a rebind, this stored position can differ from the row's current
      // one.
      this.adapter.mListener.onItemClick(this.position);
      return Unit.INSTANCE;
   }

   public TravellerItemClickAction(TravellersListAdapter adapter, int position) {
      super(1);
      this.adapter = adapter;
      this.position = position;
   }
}
