/*
 * Dialog callback for the SWIFT transfer screen that applies a chosen transfer purpose. It closes
 * the MaterialDialog and passes the two ints captured at construction to selectTransferPurpose. It
 * then resets the fragment's selections and empties the view model's uploaded document list, so
 * the list starts empty after a purpose change.
 */
package app.ui.sendmoney;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;

public final class ApplyPurposeSelection extends Lambda implements Function1 {
    public final SwiftTransferFragment fragment;
    /**
     * Both values are stored at construction and forwarded unchanged to selectTransferPurpose, in
     * this order.
     */
    public final int firstValue;
    public final int secondValue;

    /**
     * Applies the selected transfer purpose selection.
     */
    @Override
    public final Object invoke(Object alertDialog) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) alertDialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");

        // Dismissing first means the dialog is closed even if a later step throws.
        dialog.dismiss();
        SwiftTransferFragment fragment = this.fragment;
        int first = this.firstValue;
        int second = this.secondValue;
        int currentCurrencyPos = SwiftTransferFragment.DEFAULT_INDEX;
        fragment.selectTransferPurpose(first, second);

        // Reset UI and clear uploaded documents
        this.fragment.clearSelections();
        // Throws NullPointerException if getViewModel returns null, before the document list is
        // touched.
        Objects.requireNonNull(this.fragment.getViewModel());
        // Runs after selectTransferPurpose and clearSelections, so the list is empty when the
        // handler returns.
        this.fragment.getViewModel().uploadedDocuments.clear();

        return Unit.INSTANCE;
    }

    public ApplyPurposeSelection(SwiftTransferFragment fragment, int firstValue, int secondValue) {
        super(1);
        this.fragment = fragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
