/*
 * Click handler that switches the set-alert form to mobile delivery. It highlights and ticks the
 * mobile option, returns the email option to its unselected look, shows the mobile-number field
 * and hides the email field. It then empties EMAIL in the shared rate alert request and in the
 * email input. Only after that does it set ALERT_TYPE to "1", the value MobileInputValidator
 * requires before it does anything. EmailAlertTypeSelected mirrors it with "2".
 */
package app.ui.productlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.FragmentSetAlertBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.home.setalert.SetAlertFragment;

/**
 * Kotlin one-argument function over the clicked View; the 1 passed to Lambda is that arity.
 */
public final class MobileAlertTypeSelected extends Lambda implements Function1 {
   public final SetAlertFragment fragment;

   public MobileAlertTypeSelected(SetAlertFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   /**
    * Entry point used through Function1: casts the argument to View, runs the typed overload and
    * returns Unit.
    */
   @Override
   public final Object invoke(Object view) {
      this.invoke((View)view);
      return Unit.INSTANCE;
   }

   public final void invoke(View view) {
      Intrinsics.checkNotNullParameter(view, "it");
      // The binding is read again before each step. Any null read skips all remaining steps and
      // reaches the throw at the end.
      FragmentSetAlertBinding binding = this.fragment.binding;
      if (binding != null) {
         binding.llSelectMobileInside.setBackgroundResource(R.drawable.green_stroked_green_bg);
         binding = this.fragment.binding;
         if (binding != null) {
            ((AppCompatImageView)binding.ivMobileClickedStatus).setImageResource(R.drawable.ic_done_tick);
            binding = this.fragment.binding;
            if (binding != null) {
               ((AppCompatImageView)binding.ivBottomDownMobile).setImageResource(R.drawable.ic_down_filled);
               binding = this.fragment.binding;
               if (binding != null) {
                  binding.llSelectEmailInside.setBackgroundResource(R.drawable.border_only_background_homepagelist);
                  binding = this.fragment.binding;
                  if (binding != null) {
                     ((AppCompatImageView)binding.ivEmailClickedStatus).setImageResource(R.drawable.border_only_round);
                     binding = this.fragment.binding;
                     if (binding != null) {
                        ((AppCompatImageView)binding.ivBottomDownEmail).setImageResource(R.color.white);
                        binding = this.fragment.binding;
                        if (binding != null) {
                           binding.tilMobileNumber.setVisibility(View.VISIBLE);
                           binding = this.fragment.binding;
                           if (binding != null) {
                              binding.tilEmailId.setVisibility(View.GONE);
                              // EMAIL has to be cleared because PrefRateValidator enables the
                              // button when either EMAIL or MOBILE is non-blank, so a leftover
                              // address would still count.
                              this.fragment.getHomeViewModel().rateAlertRequest.setEMAIL("");
                              binding = this.fragment.binding;
                              if (binding != null) {
                                 binding.etEmailId.setText("");
                                 // Set last, once the fields are reset; from now on
                                 // MobileInputValidator acts on mobile edits and
                                 // EmailInputValidator ignores email ones.
                                 this.fragment.getHomeViewModel().rateAlertRequest.setALERT_TYPE("1");
                                 return;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
   }
}
