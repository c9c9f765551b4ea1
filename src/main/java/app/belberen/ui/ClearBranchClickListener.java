/*
 * Click handler that hides the branch input of the fragment's form, then empties the branch
 * dropdown and the PIN code field. It reads the fragment's binding again before each step.
 */
package app.belberen.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.coroutines.AppUtils;
import app.ui.binding.FormDialogBinding;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

/**
 * Used as a Kotlin Function1 on a View. It keeps only the fragment it acts on.
 */
public final class ClearBranchClickListener extends Lambda implements Function1<View, Unit> {

    public final BelbeRenOrderDetailsFragment fragment;

    public ClearBranchClickListener(BelbeRenOrderDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        // The clicked view is only null-checked. The handler does the same work whichever view was
        // clicked.
        Intrinsics.checkNotNullParameter(view, "it");
        // A null binding at any of the three reads throws UninitializedPropertyAccessException.
        // Steps already done stay done, so the branch layout can end up hidden while its fields
        // still hold text.
        FormDialogBinding formDialogBinding = this.fragment.binding;
        if (formDialogBinding != null) {
            TextInputLayout textInputLayout = formDialogBinding.tilBranch;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.tilBranch");
            // Passing false hides the branch layout before its inputs are emptied.
            AppUtils.setVisibleOrGone(textInputLayout, false);
            FormDialogBinding formDialogBinding2 = this.fragment.binding;
            if (formDialogBinding2 != null) {
                // Clearing the Editable in place empties the dropdown without replacing its text
                // object.
                formDialogBinding2.dropdown2.getText().clear();
                FormDialogBinding formDialogBinding3 = this.fragment.binding;
                if (formDialogBinding3 != null) {
                    formDialogBinding3.etPinCode.getText().clear();
                    // Unit is returned only after all three steps succeed.
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
