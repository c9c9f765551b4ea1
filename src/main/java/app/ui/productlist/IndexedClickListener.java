/*
 * Click handler bound to one adapter row: it ignores the clicked view and passes its stored
 * position to the adapter's item listener.
 */
package app.ui.productlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexedClickListener extends Lambda implements Function1 {
   public final int position;
   public final ProductTypeAdapter owner;

   public IndexedClickListener(ProductTypeAdapter owner, int position) {
      super(1);
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Object invoke(Object view) {
      this.invoke((View)view);
      return Unit.INSTANCE;
   }

   public final void invoke(View view) {
      Intrinsics.checkNotNullParameter(view, "it");
      // The listener is fetched at click time, not at construction, so the listener the adapter
      // holds when the click happens is the one called.
      this.owner.getMListener().onItemClick(this.position);
   }
}
