package beneficiary.ui;

import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryDetailsFragment;

import app.dialog.AlertDialogBuilder;
import app.dialog.DialogLayoutParams;
import app.dialog.DialogSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmAction extends Lambda implements Function1<View, Unit> {
    public final BeneficiaryDetailsFragment fragment;

    public DeleteConfirmAction(BeneficiaryDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        // The dialog is sized to its content.
        AlertDialogBuilder dialog = new AlertDialogBuilder(fragment.requireContext(), new DialogLayoutParams(DialogSize.WRAP_CONTENT));
        dialog.setTitle(null, fragment.getString(R.string.delete_beneficiary_heading));
        dialog.setMessage(null, fragment.getString(R.string.delete_beneficiary_msg), null);
        // The label is set in the first call. The second call passes null text and null for the
        // middle argument and attaches the handler.
        dialog.setPositiveButton(R.string.yes, null, null);
        // Confirming runs SaveBeneficiaryAction.
        dialog.setPositiveButton(null, null, new SaveBeneficiaryAction(fragment));
        dialog.setNegativeButton(R.string.cancel, null, null);
        dialog.setNegativeButton(null, null, DismissDialogAction.INSTANCE);
        // The dialog can also be dismissed with back or by touching outside it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return Unit.INSTANCE;
    }
}
