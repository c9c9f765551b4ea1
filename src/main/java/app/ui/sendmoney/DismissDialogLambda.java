package app.ui.sendmoney;

import bb.Unit;
import lb.Function1;
import mb.Lambda;

/**
 * Shared stateless callback that dismisses whichever dialog it is given and returns Unit.
 */
public final class DismissDialogLambda extends Lambda implements Function1 {
   public static final DismissDialogLambda INSTANCE = new DismissDialogLambda();

   @Override
   public final Object invoke(Object value) {
      o2.f_2 dialog = (o2.f_2) value;
      w.l_2.v(dialog, "it");
      dialog.dismiss();
      return Unit.INSTANCE;
   }

   public DismissDialogLambda() {
      super(1);
   }
}
