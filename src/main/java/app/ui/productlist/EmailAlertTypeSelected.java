/*
 * Click handler that switches the set-alert form to email delivery. It highlights and ticks the
 * email option, returns the mobile option to its unselected look, hides the mobile-number field
 * and shows the email field. It then empties MOBILE in the shared rate alert request and in the
 * mobile input. Only after that does it set ALERT_TYPE to "2", the value EmailInputValidator
 * requires before it does anything. MobileAlertTypeSelected is the mirror image and uses "1".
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
public final class EmailAlertTypeSelected extends Lambda implements Function1 {
   public final SetAlertFragment fragment;

   public EmailAlertTypeSelected(SetAlertFragment fragment) {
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
      // The binding is read again from the fragment before each step. If any read finds it null,
      // control drops out of the nesting to the throw at the end.
      FragmentSetAlertBinding binding = this.fragment.binding;
      if (binding != null) {
         binding.llSelectEmailInside.setBackgroundResource(R.drawable.green_stroked_green_bg);
         binding = this.fragment.binding;
         if (binding != null) {
            ((AppCompatImageView)binding.ivEmailClickedStatus).setImageResource(R.drawable.ic_done_tick);
            binding = this.fragment.binding;
            if (binding != null) {
               ((AppCompatImageView)binding.ivBottomDownEmail).setImageResource(R.drawable.ic_down_filled);
               binding = this.fragment.binding;
               if (binding != null) {
                  binding.llSelectMobileInside.setBackgroundResource(R.drawable.border_only_background_homepagelist);
                  binding = this.fragment.binding;
                  if (binding != null) {
                     ((AppCompatImageView)binding.ivMobileClickedStatus).setImageResource(R.drawable.border_only_round);
                     binding = this.fragment.binding;
                     if (binding != null) {
                        ((AppCompatImageView)binding.ivBottomDownMobile).setImageResource(R.color.white);
                        binding = this.fragment.binding;
                        if (binding != null) {
                           binding.tilMobileNumber.setVisibility(View.GONE);
                           binding = this.fragment.binding;
                           if (binding != null) {
                              binding.tilEmailId.setVisibility(View.VISIBLE);
                              // MOBILE has to be cleared because PrefRateValidator turns the
                              // button on when either EMAIL or MOBILE is non-blank, so a leftover
                              // number would still count.
                              this.fragment.getHomeViewModel().rateAlertRequest.setMOBILE("");
                              binding = this.fragment.binding;
                              if (binding != null) {
                                 binding.etMobileNumber.setText("");
                                 // Set last, once the fields are reset; from now on
                                 // EmailInputValidator acts on email edits and
                                 // MobileInputValidator ignores mobile ones.
                                 this.fragment.getHomeViewModel().rateAlertRequest.setALERT_TYPE("2");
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

      // Reached only when a binding read found null; it throws
      // UninitializedPropertyAccessException naming the "binding" property.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
   }
}
