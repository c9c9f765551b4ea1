/*
 * Runnable that empties the PIN code field of the fragment's form when it runs. Both branches on
 * kind do the same clearing, so the created value of kind does not change the outcome.
 */
package app.belberen.ui;

import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

import app.ui.binding.FormDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClearPinCodeRunnable implements Runnable {

    /**
     * Chooses the branch in run: 0 takes the first, and every other value takes the second.
     */
    public final int kind;

    public final BelbeRenOrderDetailsFragment fragment;

    public ClearPinCodeRunnable(BelbeRenOrderDetailsFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            BelbeRenOrderDetailsFragment fragment = this.fragment;
            // Fails with a null-pointer error if the runnable was built with a null fragment.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FormDialogBinding formDialogBinding = fragment.binding;
            // If the fragment's binding is not yet set when the runnable runs,
            // UninitializedPropertyAccessException is thrown and nothing is cleared.
            if (formDialogBinding != null) {
                // Clears the existing Editable in place, leaving the field empty.
                formDialogBinding.etPinCode.getText().clear();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            BelbeRenOrderDetailsFragment fragment2 = this.fragment;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            FormDialogBinding formDialogBinding2 = fragment2.binding;
            if (formDialogBinding2 != null) {
                formDialogBinding2.etPinCode.getText().clear();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
