package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Stateless shared callback that dismisses the dialog it is given.
 */
public final class DismissDialogListener extends Lambda implements Function1 {
   public static final DismissDialogListener INSTANCE = new DismissDialogListener();

   public DismissDialogListener() {
      super(1);
   }

   @Override
   public final Object invoke(Object dialogObject) {
      // Any argument that is not an o2.f_2 throws ClassCastException.
      o2.f_2 dialog = (o2.f_2) dialogObject;
      dialog.dismiss();
      return Unit.INSTANCE;
   }
}
