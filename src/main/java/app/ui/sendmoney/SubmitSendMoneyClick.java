/*
 * Click handler on the beneficiary selection screen that starts the transaction count request as a
 * coroutine. The coroutine runs in the view model's scope, and the handler returns without waiting
 * for it.
 */
package app.ui.sendmoney;

import android.view.View;

import app.coroutines.AppUtils;
import app.sendmoney.GetTransactionCountCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;

public final class SubmitSendMoneyClick extends Lambda implements Function1 {
   public final SelectBeneficiaryFragment fragment;

   /**
    * Launches the transaction count request in the view model's scope.
    */
   @Override
   public final Object invoke(Object view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");

      SelectBeneficiaryFragment fragment = this.fragment;
      int currentIndex = SelectBeneficiaryFragment.DEFAULT_INDEX;
      SendMoneyViewModel viewModel = fragment.getViewModel();
      // An empty context and DEFAULT start mean the coroutine uses the scope's own context and is
      // scheduled at once. Because the scope comes from AppUtils.getViewModelScope, the request's
      // lifetime follows that scope rather than the click. Each click launches a separate request.
      kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new GetTransactionCountCoroutine(viewModel).invoke(continuation));
      return Unit.INSTANCE;
   }

   public SubmitSendMoneyClick(SelectBeneficiaryFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
