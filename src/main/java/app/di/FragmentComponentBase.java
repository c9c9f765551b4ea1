package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.orders.Injectable;
import app.registration.ui.Refreshable;
import app.ui.hilt.DismissCallback;
import app.ui.hilt.FinishCallback;
import ui.StatelessFragmentInjector;

/**
 * Lists every fragment injector and callback interface, and FragmentComponentImpl must implement
 * each of them. Adding a fragment means adding its injector interface here and a matching method
 * there; otherwise the fragment's injection call has nothing to reach. Method names differ between
 * interfaces (inject, bindFragment, attachTo and others), so the parameter type, not the name,
 * tells which fragment a method serves. Several fragments have more than one field to fill, and
 * each of those fields must be set in that fragment's method, since the fields are assigned
 * directly by the implementing component. The fragment injectors are listed as their fragments
 * come in (see FragmentComponentImpl). Where the tree already holds a fragment's injector under
 * another name, that interface is the one to list: EditBeneficiaryFragment and
 * SaveBeneficiaryFragment beneficiary.ui.EditBeneficiaryComponent/SaveBeneficiaryComponent,
 * BranchLocatorFragment app.branches.BranchLocatorInjector, BelbeRenFragment
 * app.belberen.cart.FragmentInjector, DashboardFragment app.home.DashboardInjector,
 * BelbeRenOrderDetailsFragment app.belberen.ui.OrderDetailsInjector, ValidateLoginOTPFragment
 * app.login.ValidateOtpFragmentInjector, SelectBeneficiaryFragment
 * app.ui.sendmoney.BeneficiaryInjector, TravellerDetailsFragment
 * app.travellers.ui.TravellerDetailsInjector, TravllersListingFragment travellers.FragmentInjector,
 * ChoosePGFragment app.ui.hilt.ChoosePGFragmentComponent, FileUploadSheet
 * app.ui.hilt.BottomSheetInjector.
 */
public abstract class FragmentComponentBase implements
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        DismissCallback,
        FinishCallback,
        StatelessFragmentInjector,
        Refreshable,
        Injectable {
}
