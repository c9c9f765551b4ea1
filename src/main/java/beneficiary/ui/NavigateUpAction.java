/*
 * Click handler on the beneficiary details screen that pops back one step through the fragment's
 * navigation controller.
 */
package beneficiary.ui;

import android.view.View;

import org.fenvaren.forex.ui.beneficiary.BeneficiaryDetailsFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateUpAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final BeneficiaryDetailsFragment fragment;

    public NavigateUpAction(BeneficiaryDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
