/*
 * Shows a failure dialog whose reload button dismisses it, then reports the dismissal to a
 * listener. onCreateView inflates the layout, checks each required view in turn and stores them in
 * a NavDrawerBinding. onViewCreated then wires the button through ClickDispatcher kind 0, so
 * binding must be assigned before it runs. Injection and context wrapping come from
 * HiltDialogFragmentBase, and a sheet restored from saved state closes itself in onCreate.
 */
package app.ui.hilt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.coroutines.AppUtils;
import app.ui.binding.NavDrawerBinding;

import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class FailCallbackSheetFragment extends HiltDialogFragmentBase {
   /**
    * Called from onDismiss; the no-argument constructor fills it with a no-op.
    */
   public FailCallbackSheetListener listener;
   /**
    * Assigned in onCreateView and read in onViewCreated; it stays null until the view is built.
    */
   public NavDrawerBinding binding;

    /**
     * onDismiss calls the listener without a null check, so a null listener throws on dismiss.
     */
    public FailCallbackSheetFragment(FailCallbackSheetListener listener) {
        this.listener = listener;
    }

    /**
     * The system re-creates a sheet that was showing with this constructor. Its listener is gone
     * then, so it closes itself (onCreate).
     */
    public FailCallbackSheetFragment() {
        // The empty lambda gives a re-created sheet a non-null listener for onDismiss to call.
        this(() -> { });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle is the only sign of re-creation used here; a first show passes null.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
   public final int getTheme() {
      return R.style.DialogTheme;
   }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       Intrinsics.checkNotNullParameter(inflater, "inflater");
       // attachToRoot is false, so the view is handed back to the dialog rather than added to
       // container.
       View inflaterView = inflater.inflate(R.layout.fragment_home_fail_callback_sheet, container, false);
       // id always holds the view being looked up, so a failed lookup leaves it naming that view.
       // For example, if guide_1 is absent, id stays R.id.guide_1 and the exception below reports
       // it.
       int id = R.id.bt_reload;
       AppCompatButton button = (AppCompatButton) AppUtils.findViewRecursive(inflaterView, id);
       if (button != null) {
          id = R.id.guide_1;
          Guideline guideline = (Guideline) AppUtils.findViewRecursive(inflaterView, id);
          if (guideline != null) {
             id = R.id.iv_tick;
             AppCompatImageView imageView = (AppCompatImageView) AppUtils.findViewRecursive(inflaterView, id);
             if (imageView != null) {
                id = R.id.tv_registration_successful;
                TypefacedTextView typefacedTextView = (TypefacedTextView) AppUtils.findViewRecursive(inflaterView, id);
                if (typefacedTextView != null) {
                   id = R.id.tv_reload_msg;
                   TypefacedTextView typefacedTextView2 = (TypefacedTextView) AppUtils.findViewRecursive(inflaterView, id);
                   if (typefacedTextView2 != null) {
                      id = R.id.view_horizontal;
                      View view = AppUtils.findViewRecursive(inflaterView, id);
                      if (view != null) {
                         // onViewCreated casts binding.cardEdit to AppCompatButton, so this
                         // constructor call must place the reload button in that slot.
                         binding = new NavDrawerBinding((ConstraintLayout) inflaterView, button, guideline, imageView, typefacedTextView, typefacedTextView2, view, 2);
                         ConstraintLayout root = binding.getRoot();
                         Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                         return root;
                      }
                   }
                }
             }
          }
       }

       // Reached only when a lookup returned null; the resource name of id becomes part of the
       // NullPointerException message.
       String missingId = inflaterView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
       Intrinsics.checkNotNullParameter(view, "view");

       NavDrawerBinding binding = this.binding;
       // Throws if onCreateView did not run first or threw before assigning binding.
       if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
       }

       ((AppCompatButton)binding.cardEdit).setOnClickListener(new ClickDispatcher(this, 0));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // super closes the dialog first; the listener is told only afterwards.
        super.onDismiss(dialog);
        listener.onDismissed();
    }

    public interface FailCallbackSheetListener {
        void onDismissed();
    }
}
