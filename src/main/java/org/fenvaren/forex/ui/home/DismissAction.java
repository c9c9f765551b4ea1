/*
 * Stateless one-argument callback for MaterialDialog buttons: it casts its argument to the dialog,
 * fails through the Kotlin null check on a null one, dismisses the dialog and returns Unit.
 * HomeActivity reuses INSTANCE as the logout sheet's cancel action.
 */
package org.fenvaren.forex.ui.home;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function1 {
   public static final DismissAction INSTANCE = new DismissAction();

   @Override
   public final Object invoke(Object dialog) {
      MaterialDialog materialDialog = (MaterialDialog) dialog;
      Intrinsics.checkNotNullParameter(materialDialog, "it");
      materialDialog.dismiss();
      return Unit.INSTANCE;
   }

   public DismissAction() {
      super(1);
   }
}
