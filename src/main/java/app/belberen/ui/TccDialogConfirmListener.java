/*
 * Positive-button handler for the card-verification dialog. It dismisses the dialog, then copies
 * the card number held in the fragment's selectedValue and the unit id from the verification
 * response into the save request. Finally it navigates to the order summary.
 */
package app.belberen.ui;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.VerifyTCCResponse;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

/**
 * Handles positive button click from TCC verification dialog.
 */
public final class TccDialogConfirmListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Both values are captured when the dialog is built, so the unit id applied is the one from
     * the response that dialog was shown for.
     */
    public TccDialogConfirmListener(BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment, VerifyTCCResponse verifyTCCResponse) {
        super(1);
        this.fragment = belbeRenOrderDetailsFragment;
        this.response = verifyTCCResponse;
    }

    @Override public final Object invoke(Object obj) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        BelbeRenOrderDetailsFragment belbeRenOrderDetailsFragment = this.fragment;
        int initialPosition = BelbeRenOrderDetailsFragment.INITIAL_POSITION;
        // selectedValue was set by SubmitOrderClickListener just before it launched verification.
        belbeRenOrderDetailsFragment.getSaveRequest().setTCC_CARDNO(this.fragment.selectedValue);
        // Replaces any branch id chosen earlier with the unit returned by verification.
        this.fragment.getSaveRequest().setDELIVERY_UNIT_ID(this.response.getUNIT_ID());
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_order_details_to_summary, null);
        return kotlin.Unit.INSTANCE;
    }

    public final BelbeRenOrderDetailsFragment fragment;
    public final VerifyTCCResponse response;
}
