/*
 * Callback that takes an Intent and launches it through the fragment's permissionLauncher. The
 * result then goes to whatever callback that launcher was registered with.
 */
package app.sendmoney.swift;

import android.content.Intent;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaunchIntentAction extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public LaunchIntentAction(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;

   }

   public final void invoke(Intent intent) {
      // A null intent throws at this check, so the launcher never receives null.
      Intrinsics.checkNotNullParameter(intent, "intent");
      this.fragment.permissionLauncher.launch(intent);
   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((Intent)var1);
      return Unit.INSTANCE;
   }
}
