/*
 * Stateless dialog callback that only dismisses the MaterialDialog it receives.
 */
package app.ui.sendmoney;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogLambda extends Lambda implements Function1 {
   /**
    * It holds no state, so one shared instance serves every caller.
    */
   public static final DismissDialogLambda INSTANCE = new DismissDialogLambda();

   @Override
   public final Object invoke(Object value) {
      com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) value;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
      dialog.dismiss();
      return Unit.INSTANCE;
   }

   public DismissDialogLambda() {
      super(1);
   }
}
