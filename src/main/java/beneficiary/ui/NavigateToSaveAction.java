/*
 * Click handler on the beneficiary list that navigates along the list_beneficiary_to_save action
 * without arguments. The target screen therefore starts with no beneficiary passed in.
 */
package beneficiary.ui;

import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryListFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateToSaveAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final BeneficiaryListFragment fragment;

    public NavigateToSaveAction(BeneficiaryListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        NavHostFragment.findNavController(fragment).navigate(R.id.list_beneficiary_to_save, null);
        return Unit.INSTANCE;
    }
}
