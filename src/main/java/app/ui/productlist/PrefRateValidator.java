package app.ui.productlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.binding.AddPersonalBinding;

import checks.Checks;

import core.UnitResult;

import functions.OneArgFunction;

import lambdas.ArityLambda;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.home.setalert.SetAlertFragment;

import text.StringUtils2;

/**
 * Text-change handler for the preferred rate. Unlike the contact validators, it runs whatever the
 * alert type.
 */
public final class PrefRateValidator extends ArityLambda implements OneArgFunction {
   public final SetAlertFragment fragment;

   public PrefRateValidator(SetAlertFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object text) {
      this.invoke((String)text);
      return UnitResult.INSTANCE;
   }

   public final void invoke(String text) {
      Checks.checkParameterNotNull(text, "it");
      // An invalid rate disables the button and shows the required message. PREF_RATE is not
      // overwritten, so an earlier valid rate stays in the request.
      if (this.fragment.getValidator().isPrefRateInvalid(text)) {
         AddPersonalBinding binding = this.fragment.binding;
         if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
         }
         ((AppCompatButton)binding.btnSetAlert).setBackgroundResource(R.drawable.grey_button_background);
         binding = this.fragment.binding;
         if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
         }
         View button = (AppCompatButton)binding.btnSetAlert;
         Checks.checkExpressionNotNull(button, "binding.btnSetAlert");
         button.setEnabled(false);
         SetAlertFragment owner = this.fragment;
         AddPersonalBinding ownerBinding = owner.binding;
         if (ownerBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
         }
         ownerBinding.tilPreferredRate.setError(owner.getString(R.string.pref_rate_required));
      } else {
         AddPersonalBinding binding = this.fragment.binding;
         if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
         }
         binding.tilPreferredRate.setError("");
         // Only a rate that passed the check reaches the request.
         this.fragment.getHomeViewModel().rateAlertRequest.setPREF_RATE(text);
         // Either contact is enough to enable the button; switching alert type clears the other
         // one. With neither present, the button keeps its current state.
         if (StringUtils2.trim(String.valueOf(this.fragment.getHomeViewModel().rateAlertRequest.getEMAIL())).toString().length() > 0 || StringUtils2.trim(String.valueOf(this.fragment.getHomeViewModel().rateAlertRequest.getMOBILE())).toString().length() > 0) {
            binding = this.fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("binding");
               throw null;
            }
            ((AppCompatButton)binding.btnSetAlert).setBackgroundResource(R.drawable.button_background);
            binding = this.fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("binding");
               throw null;
            }
            View button = (AppCompatButton)binding.btnSetAlert;
            Checks.checkExpressionNotNull(button, "binding.btnSetAlert");
            button.setEnabled(true);
         }
      }

   }
}
