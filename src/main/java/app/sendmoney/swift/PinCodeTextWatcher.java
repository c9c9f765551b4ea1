/*
 * Runs on each change of the pin code text. At exactly 3 characters it launches
 * PinCodesContinuation with the text. Past 3 characters it shows a warning when no entry in
 * documentTypes starts with the text. At exactly 6 characters with no warning showing, it rebuilds
 * the branch adapter and, if the field has focus, fetches branches for that text. Under 6
 * characters the branch field is hidden. Every call ends by refreshing the pay button.
 */
package app.sendmoney.swift;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinCodeTextWatcher extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;

   public PinCodeTextWatcher(SwiftPaymentFragment fragment) {
      super(1);
      this.fragment = fragment;

   }

   public final void invoke(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Only the exact length 3 starts a lookup, so typing further reuses the list loaded then.
      // Deleting back to 3 characters launches the lookup again.
      if(it.length() == 3) {
         SwiftPaymentViewModel swiftViewModel = this.fragment.getSwiftViewModel();
         kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(swiftViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new PinCodesContinuation(swiftViewModel, it).invoke(continuation));
      }

      // Warn when no known pin code starts with the typed text
      boolean showWarning = false;
      // At 3 characters or fewer, showWarning stays false and the warning is hidden. For example,
      // "1234" shows the warning unless an entry such as "123456" starts with it.
      if(it.length() > 3) {
         showWarning = true;
         for(String pinCode : this.fragment.getSwiftViewModel().documentTypes) {
            if(kotlin.text.StringsKt.startsWith(pinCode, it, false)) {
               showWarning = false;
               break;
            }
         }
      }

      AppCompatTextView pinWarning = this.fragment.getBinding().txtPinWarning;
      Intrinsics.checkNotNullExpressionValue(pinWarning, "binding.txtPinWarning");
      AppUtils.setVisibleOrGone(pinWarning, showWarning);

      if(it.length() == 6) {
         View warningView = this.fragment.getBinding().txtPinWarning;
         Intrinsics.checkNotNullExpressionValue(warningView, "binding.txtPinWarning");
         // This reads the visibility that was set just above, so a 6-character text with no
         // matching entry skips the branch steps.
         if(warningView.getVisibility() != View.VISIBLE) {
            this.fragment.setupBranchAdapter();
            // When the field is not focused, the adapter is still rebuilt but no branch request is
            // launched.
            if(this.fragment.getBinding().pinCodeField.isFocused()) {
               SwiftPaymentViewModel swiftViewModel = this.fragment.getSwiftViewModel();
               kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(swiftViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.sendmoney.swift.GetBranchesByPinJobKt.getBranchesByPinJob(swiftViewModel, it, continuation));
            }
         }
      }

      if(it.length() < 6) {
         TextInputLayout tilBranch = this.fragment.getBinding().tilBranch;
         Intrinsics.checkNotNullExpressionValue(tilBranch, "binding.tilBranch");
         AppUtils.setVisibleOrGone(tilBranch, false);
      }

      this.fragment.updatePayButton();
   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((String)var1);
      return Unit.INSTANCE;
   }
}
