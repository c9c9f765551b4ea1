/*
 * Stateless dialog callback that dismisses whatever dialog it is handed and returns Unit.
 */
package app.sendmoney.swift;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissDialogListener extends Lambda implements Function1 {
   /**
    * Shared singleton: it holds no state, so one instance serves every caller, such as the OK
    * button in ShowSwiftInfoListener.
    */
   public static final DismissDialogListener INSTANCE = new DismissDialogListener();

   public DismissDialogListener() {
      super(1);
   }

   @Override
   public final Object invoke(Object dialogObject) {
      // Any argument that is not an com.afollestad.materialdialogs.MaterialDialog throws ClassCastException.
      com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) dialogObject;
      dialog.dismiss();
      return Unit.INSTANCE;
   }
}
