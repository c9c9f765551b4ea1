/*
 * Function0 that gives ViewModelLazy the activity's view model store on every call, so
 * HomeViewModel lives in that store and is cleared with it; the Kotlin check throws if the getter
 * returns null.
 */
package org.fenvaren.forex.ui.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   @Override
   public final Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }

   public ViewModelStoreProvider(final ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
