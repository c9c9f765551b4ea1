/*
 * Checks each preferred-rate text and keeps PREF_RATE in the shared rate alert request, and the
 * set-alert button, in step with it. A valid rate clears the rate error and is stored as
 * PREF_RATE. The button is then enabled only when an email or mobile number is already stored. The
 * contact validators make the matching check from their side, turning the button on once a valid
 * contact arrives and a rate is already stored.
 */
package app.ui.productlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.binding.FragmentSetAlertBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.home.setalert.SetAlertFragment;


/**
 * Function1 over the current rate text as a String.
 */
public final class PrefRateValidator extends Lambda implements Function1 {
   public final SetAlertFragment fragment;

   public PrefRateValidator(SetAlertFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object text) {
      this.invoke((String)text);
      return Unit.INSTANCE;
   }

   public final void invoke(String text) {
      Intrinsics.checkNotNullParameter(text, "it");
      // An invalid rate disables the button and shows the required message. PREF_RATE is
      // cleared, so an earlier valid rate does not stay in the request.
      if (this.fragment.getValidator().isPrefRateInvalid(text)) {
         this.fragment.getHomeViewModel().rateAlertRequest.setPREF_RATE("");
         FragmentSetAlertBinding binding = this.fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((AppCompatButton)binding.btnSetAlert).setBackgroundResource(R.drawable.grey_button_background);
         binding = this.fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         View button = (AppCompatButton)binding.btnSetAlert;
         Intrinsics.checkNotNullExpressionValue(button, "binding.btnSetAlert");
         button.setEnabled(false);
         SetAlertFragment owner = this.fragment;
         FragmentSetAlertBinding ownerBinding = owner.binding;
         if (ownerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ownerBinding.tilPrefAmount.setError(owner.getString(R.string.pref_rate_required));
      } else {
         FragmentSetAlertBinding binding = this.fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // A valid rate first clears the field error and is then stored exactly as typed, without
         // trimming.
         binding.tilPrefAmount.setError("");
         this.fragment.getHomeViewModel().rateAlertRequest.setPREF_RATE(text);
         if (kotlin.text.StringsKt.trim(String.valueOf(this.fragment.getHomeViewModel().rateAlertRequest.getEMAIL())).toString().length() > 0 || kotlin.text.StringsKt.trim(String.valueOf(this.fragment.getHomeViewModel().rateAlertRequest.getMOBILE())).toString().length() > 0) {
            binding = this.fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((AppCompatButton)binding.btnSetAlert).setBackgroundResource(R.drawable.button_background);
            binding = this.fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            View button = (AppCompatButton)binding.btnSetAlert;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnSetAlert");
            button.setEnabled(true);
         }
      }

   }
}
