/*
 * Click handler tied to one EditBeneficiaryFragment that moves one step up the navigation stack.
 * It checks only that the clicked View is not null.
 */
package beneficiary.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import org.fenvaren.forex.ui.beneficiary.EditBeneficiaryFragment;

public final class EditBeneficiaryBackAction extends Lambda implements Function1 {
    public final EditBeneficiaryFragment fragment;

    public EditBeneficiaryBackAction(EditBeneficiaryFragment editBeneficiaryFragment) {
        super(1);
        this.fragment = editBeneficiaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // findNavController needs the fragment to sit inside a NavHostFragment, or it throws. The
        // boolean result of navigateUp is ignored.
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
