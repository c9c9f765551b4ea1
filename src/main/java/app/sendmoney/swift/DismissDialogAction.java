/*
 * Stateless dialog callback that only dismisses the dialog it receives. Because it holds no
 * fields, one shared INSTANCE can serve every caller.
 */
package app.sendmoney.swift;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
   public static final DismissDialogAction INSTANCE = new DismissDialogAction();

   public DismissDialogAction() {
      super(1);
   }

   public final void invoke(MaterialDialog it) {
      // A null dialog throws at this check, before dismiss is reached.
      Intrinsics.checkNotNullParameter(it, "it");
      it.dismiss();
   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((MaterialDialog)var1);
      return Unit.INSTANCE;
   }
}
