/*
 * Click handler that asks for confirmation before a beneficiary is removed. It shows a
 * bottom-sheet dialog sized to its content. Yes runs SaveBeneficiaryAction, which sends the record
 * with IS_ACTIVE 0. Cancel dismisses the dialog through the shared DismissDialogAction.
 */
package beneficiary.ui;

import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryDetailsFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.LayoutMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final BeneficiaryDetailsFragment fragment;

    public DeleteConfirmAction(BeneficiaryDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        MaterialDialog dialog = new MaterialDialog(fragment.requireContext(), new BottomSheet(LayoutMode.WRAP_CONTENT));
        dialog.title(null, fragment.getString(R.string.delete_beneficiary_heading));
        dialog.message(null, fragment.getString(R.string.delete_beneficiary_msg), null);
        // The button label and its click callback are set in separate calls, with null for
        // whatever each call does not set.
        dialog.positiveButton(R.string.yes, null, null);
        dialog.positiveButton(null, null, new SaveBeneficiaryAction(fragment));
        dialog.negativeButton(R.string.cancel, null, null);
        dialog.negativeButton(null, null, DismissDialogAction.INSTANCE);
        // Back press or a tap outside the sheet also closes the dialog, and neither runs the
        // delete.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return Unit.INSTANCE;
    }
}
