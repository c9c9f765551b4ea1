/*
 * Serves as one View.OnClickListener for three screens, chosen by kind at construction. Kind 0
 * closes a FailCallbackSheetFragment, kind 1 handles a HomeActivity drawer entry, and any other
 * value opens the currency picker on a SetAlertFragment. The target is stored as Object and cast
 * on each click, so it must match its kind or onClick throws ClassCastException.
 */
package app.ui.hilt;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.belberen.cart.CurrencyListDialog;
import app.ui.binding.NavDrawerBinding;

import home.actions.HomeNavigationTask;

import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.ui.home.HomeActivity;
import org.fenvaren.forex.ui.home.setalert.SetAlertFragment;

public final class ClickDispatcher implements View.OnClickListener {
   public final Object target;
   /**
    * Only 0 and 1 are named cases; 2, -1 or any other value falls to the SetAlertFragment branch.
    */
   public final int kind;

   public ClickDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0:
            FailCallbackSheetFragment sheet = (FailCallbackSheetFragment)target;
            Intrinsics.checkNotNullParameter(sheet, "this$0");
            sheet.dismiss();
            break;
         case 1:
            HomeActivity activity = (HomeActivity)target;
            int homeCode = HomeActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // When logged in, this schedules HomeNavigationTask(activity, 0) on the main looper
            // after activity.delayMillis and closes the drawer without waiting for the task. When
            // logged out, it goes to login and leaves the drawer as it is.
            if (activity.getViewModel().isLoggedIn()) {
               (new Handler(Looper.getMainLooper())).postDelayed(new HomeNavigationTask(activity, 0), activity.delayMillis);

               NavDrawerBinding binding = activity.binding;
               // A click that arrives before the activity has assigned binding throws
               // UninitializedPropertyAccessException.
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ((DrawerLayout)binding.cardEdit).closeDrawers();
            } else {
               activity.navigateToLogin();
            }
            break;
         default:
            SetAlertFragment fragment = (SetAlertFragment)target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The picker is built from the home view model's alert-page currency list, with the
            // fragment as its second argument. It is shown through the child fragment manager, so
            // it belongs to the fragment rather than the activity.
            CurrencyListDialog dialog = new CurrencyListDialog(fragment.getHomeViewModel().currencyListForAlertPage, fragment);
            dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
      }
   }
}
