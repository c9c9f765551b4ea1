package app.sendmoney.swift;

import dialogs.AlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one shared INSTANCE serves every dialog that only needs dismissing.
 */
public final class DismissDialogAction extends Lambda implements Function1 {
   public static final DismissDialogAction INSTANCE = new DismissDialogAction();

   public DismissDialogAction() {
      super(1);
   }

   public final void invoke(AlertDialogBuilder it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.dismiss();
   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((AlertDialogBuilder)var1);
      return Unit.INSTANCE;
   }
}
