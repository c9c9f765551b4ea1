/*
 * Click callback in Function1 form that navigates DocumentViewerFragment up one level in its
 * navigation graph and returns Unit.
 */
package app.ui.hilt;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.DocumentViewerFragment;

public final class DocumentViewerNavigateUpClick extends Lambda implements Function1 {
   public final DocumentViewerFragment fragment;

   public DocumentViewerNavigateUpClick(DocumentViewerFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object obj) {
      Intrinsics.checkNotNullParameter((View)obj, "it");
      // Throws IllegalStateException if the fragment has no NavController, for example when it is
      // not inside a NavHostFragment.
      NavHostFragment.findNavController(this.fragment).navigateUp();
      return Unit.INSTANCE;
   }
}
