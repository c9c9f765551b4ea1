package app.ui.productlist;

import android.view.View;

import checks.Checks;

import core.UnitResult;

import functions.OneArgFunction;

import lambdas.ArityLambda;

/**
 * Click handler for one adapter row. The position is fixed at construction, so if rows shift
 * before the click, the old position is reported.
 */
public final class IndexedClickListener extends ArityLambda implements OneArgFunction {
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
      return UnitResult.INSTANCE;
   }

   public final void invoke(View view) {
      Checks.checkParameterNotNull(view, "it");
      // The listener is read at click time, not at construction.
      this.owner.listener.onItemClick(this.position);
   }
}
