/*
 * Handles the set-alert button click. It hides the keyboard, then either sends the rate alert or,
 * for a rate that is not above zero, shows a caution snackbar. Sending reads the current user id
 * from the home view model's user repository. It then launches SendRateAlertLoader in a coroutine,
 * so the click returns without waiting for it.
 */
package app.ui.productlist;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import home.actions.SendRateAlertLoader;

import app.ui.binding.FragmentSetAlertBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.home.HomeViewModel;
import org.fenvaren.forex.ui.home.setalert.SetAlertFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;


import app.coroutines.AppUtils;

public final class SubmitAlertClick extends Lambda implements Function1 {
   public final SetAlertFragment fragment;

   public SubmitAlertClick(SetAlertFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      this.invoke((View)view);
      return Unit.INSTANCE;
   }

   public final void invoke(View view) {
      Intrinsics.checkNotNullParameter(view, "it");
      FragmentActivity activity = this.fragment.getActivity();
      // The keyboard is hidden only while the fragment has an activity; requireView throws if the
      // fragment has no view.
      if (activity != null) {
         AppUtils.hideKeyboard(activity, this.fragment.requireView());
      }

      FragmentSetAlertBinding binding = this.fragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      CustomTextInputEditText rateInput = binding.etPreferredRate;
      Intrinsics.checkNotNullExpressionValue(rateInput, "binding.etPreferredRate");
      // The trimmed rate text must parse as a number, since parseDouble throws
      // NumberFormatException otherwise. For example, "1.25" sends the alert, while "0" or "-3"
      // parse to 0.0 or -3.0, which are not above zero, and take the snackbar branch.
      if (Double.parseDouble(AppUtils.getTrimmedText(rateInput)) > (double)0.0F) {
         HomeViewModel model = this.fragment.getHomeViewModel();
         // The user id is read before launching and is captured by the coroutine body.
         Integer userId = model.userRepository.getUser().getUserId();
         // Launched in the scope returned for the model, starting at once with no extra context.
         kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new SendRateAlertLoader(model, userId).load(continuation));
      } else {
         binding = this.fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ConstraintLayout root = binding.root;
         Intrinsics.checkNotNullExpressionValue(root, "binding.root");
         String message = this.fragment.getString(R.string.amount_should_be_valid_one);
         StringBuilder builder = new StringBuilder();
         builder.append(message);
         // The snackbar text is the amount_should_be_valid_one string followed by a space and 0.
         builder.append(" 0");
         AppUtils.showCautionSnackbar(root, builder.toString());
      }

   }
}
