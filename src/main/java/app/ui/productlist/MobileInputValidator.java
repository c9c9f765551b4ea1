/*
 * Reacts to each new mobile-number text while ALERT_TYPE in the shared rate alert request is "1",
 * and keeps that request and the set-alert button in step. A valid number is copied into MOBILE
 * and the field error is cleared. The button is switched on only if a preferred rate is already
 * stored. An invalid number greys out and disables the button and shows one of two messages,
 * chosen by whether the text is empty. With any other alert type the call changes nothing.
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
import org.fenvaren.forex.data.api.request.SaveRateAlertRequest;
import org.fenvaren.forex.ui.home.setalert.SetAlertFragment;


/**
 * Function1 over the current mobile-number text as a String.
 */
public final class MobileInputValidator extends Lambda implements Function1 {
   public final SetAlertFragment fragment;

   public MobileInputValidator(SetAlertFragment fragment) {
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
      // Only the mobile type is handled; with "2" (email) selected, edits here cannot change
      // MOBILE or the button.
      if (Intrinsics.areEqual(this.fragment.getHomeViewModel().rateAlertRequest.getALERT_TYPE(), "1")) {
         if (this.fragment.getValidator().isValidMobileNumber(text)) {
            SaveRateAlertRequest request = this.fragment.getHomeViewModel().rateAlertRequest;
            FragmentSetAlertBinding binding = this.fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // MOBILE is read back from the mobile input itself rather than taken from the
            // argument.
            request.setMOBILE(binding.etMobileNumber.getText().toString());
            // The button is enabled only when the trimmed PREF_RATE text is non-empty. A rate of "
            // " trims to length 0, and the button then keeps whatever state it already had.
            if (kotlin.text.StringsKt.trim(String.valueOf(this.fragment.getHomeViewModel().rateAlertRequest.getPREF_RATE())).toString().length() > 0) {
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

            binding = this.fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Runs for every valid number, whether or not the button was changed, replacing any
            // earlier error with empty text.
            binding.tilMobileNumber.setError("");
         } else {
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
            // Empty text gets mob_number_validate_msg1. Any non-empty text that fails the check
            // gets mob_number_validate_msg3.
            if (text.length() == 0) {
               SetAlertFragment owner = this.fragment;
               FragmentSetAlertBinding ownerBinding = owner.binding;
               if (ownerBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ownerBinding.tilMobileNumber.setError(owner.getString(R.string.mob_number_validate_msg1));
            } else {
               SetAlertFragment owner = this.fragment;
               FragmentSetAlertBinding ownerBinding = owner.binding;
               if (ownerBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ownerBinding.tilMobileNumber.setError(owner.getString(R.string.mob_number_validate_msg3));
            }
         }
      }

   }
}
