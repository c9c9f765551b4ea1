/*
 * Click handler that opens the edit screen for the beneficiary currently shown in the details
 * fragment.
 */
package beneficiary.ui;

import android.os.Bundle;
import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryDetailsFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditBeneficiaryAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final BeneficiaryDetailsFragment fragment;

    public EditBeneficiaryAction(BeneficiaryDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        Bundle bundle = new Bundle();
        // The record travels under "beneficiary_key", which the destination must read with the
        // same key. If fragment.beneficiary is null, the bundle carries null under that key.
        bundle.putParcelable("beneficiary_key", fragment.beneficiary);
        NavHostFragment.findNavController(fragment).navigate(R.id.beneficiary_details_to_edit, bundle);
        return Unit.INSTANCE;
    }
}
