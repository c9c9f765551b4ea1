package app.di;

import app.sendmoney.swift.FragmentCallback;

// left out { names an injector the tree holds under another name: app.address.coroutines.AddressListFragmentInjector, which HiltAddressListFragment calls
import address.AddressListFragmentInjector;
// } left out
import app.address.coroutines.EditAddressFragmentInjector;
import app.address.coroutines.SaveAddressListener;
import beneficiary.ui.BeneficiaryDetailsCallback;
import beneficiary.ui.BeneficiaryListCallback;
import beneficiary.ui.EditBeneficiaryComponent;
import beneficiary.ui.SaveBeneficiaryComponent;
import app.branches.BranchLocatorInjector;
// left out { its simple name clashes with travellers.FragmentInjector; it is listed below by its full name
import app.belberen.cart.FragmentInjector;
// } left out
import buyforextravellers.TravellerListFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.home.DashboardInjector;
import documents.TravelDocumentsFragmentInjector;
import app.belberen.ui.OrderDetailsInjector;
import itinerary.SummaryDetailsFragmentInjector;
import app.login.LoginFragmentInjector;
import app.login.ValidateOtpFragmentInjector;
import app.address.coroutines.AddressListFragmentInjector;
import app.orders.Injectable;
import app.orders.MyOrdersListCallback;
import app.orders.OrderDetailsCallback;
// left out { name injectors the tree holds under other names: app.orders.MyOrdersListCallback, app.orders.OrderDetailsCallback
import orders.MyOrdersListFragmentInjector;
import orders.OrderDetailsFragmentInjector;
// } left out
import app.ui.sendmoney.BeneficiaryInjector;
// left out { names an injector the tree holds under another name: app.ui.sendmoney.SwiftTransferInjector
import sendmoneyfragments.SwiftTransferFragmentInjector;
// } left out
import app.editprofile.EditProfileFragmentInjector;
import app.editprofile.ProfileLoadCallback;
import app.ui.productlist.SetAlertFragmentInjector;
import app.registration.ui.Refreshable;
import app.registration.ui.RegisterFragmentInjector;
import app.registration.ui.RegisterMobileCallback;
import app.registration.ui.OtpFragmentCallback;
// left out { name injectors of a fragment with nothing to inject (SwiftEducationDetailsFragment) and ones the tree holds under other names: app.sendmoney.swift.FragmentCallback, app.travellers.ui.TravellerFragmentCallback
import swifteducation.SwiftEducationDetailsFragmentInjector;
import swiftpayment.SwiftPaymentFragmentInjector;
import travellers.AddTravellerFragmentInjector;
// } left out
import app.travellers.ui.EditTravellerFragmentInjector;
import app.travellers.ui.TravellerDetailsInjector;
import app.ui.hilt.ChoosePGFragmentComponent;
import app.travellers.ui.TravellerFragmentCallback;
import app.ui.hilt.BrowserFragmentComponent;
import app.ui.hilt.DismissCallback;
import app.ui.hilt.BottomSheetInjector;
import app.ui.hilt.FinishCallback;
import travellers.FragmentInjector;
import ui.StatelessFragmentInjector;
import app.ui.sendmoney.SwiftTransferInjector;

/**
 * Lists every fragment injector and callback interface, and FragmentComponentImpl must implement
 * each of them. Adding a fragment means adding its injector interface here and a matching method
 * there; otherwise the fragment's injection call has nothing to reach. Method names differ between
 * interfaces (inject, bindFragment, attachTo and others), so the parameter type, not the name,
 * tells which fragment a method serves. Several fragments have more than one field to fill, and
 * each of those fields must be set in that fragment's method, since the fields are assigned
 * directly by the implementing component.
 * Where the tree already holds a fragment's injector under another name, that interface is the
 * one to list: EditBeneficiaryFragment and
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
        BottomSheetInjector,
        ChoosePGFragmentComponent,
        BrowserFragmentComponent,
        DismissCallback,
        FinishCallback,
        StatelessFragmentInjector,
        AddressListFragmentInjector,
        EditAddressFragmentInjector,
        SaveAddressListener,
        MyOrdersListCallback,
        OrderDetailsCallback,
        LoginFragmentInjector,
        ValidateOtpFragmentInjector,
        RegisterFragmentInjector,
        RegisterMobileCallback,
        OtpFragmentCallback,
        Refreshable,
        BeneficiaryDetailsCallback,
        BeneficiaryListCallback,
        EditBeneficiaryComponent,
        SaveBeneficiaryComponent,
        TravelDocumentsFragmentInjector,
        FragmentInjector,
        OrderDetailsInjector,
        SummaryDetailsFragmentInjector,
        TravellerListFragmentInjector,
        BranchLocatorInjector,
        DashboardInjector,
        ProfileLoadCallback,
        EditProfileFragmentInjector,
        SetAlertFragmentInjector,
        // left out { names injectors the tree holds under other names (listed above): app.orders.OrderDetailsCallback
        OrderDetailsFragmentInjector,
        // } left out
        Injectable,
        BeneficiaryInjector,
        // left out { name injectors the tree holds under other names (listed above): app.ui.sendmoney.SwiftTransferInjector, app.sendmoney.swift.FragmentCallback, app.travellers.ui.TravellerFragmentCallback, and one of a fragment with nothing to inject
        SwiftTransferFragmentInjector,
        SwiftPaymentFragmentInjector,
        SwiftEducationDetailsFragmentInjector,
        AddTravellerFragmentInjector,
        // } left out
        EditTravellerFragmentInjector,
        TravellerDetailsInjector,
        TravellerFragmentCallback,
        // left out { stands twice: FragmentInjector, listed above
        travellers.FragmentInjector {
        // } left out
        SwiftTransferInjector,
        app.belberen.cart.FragmentInjector,
        FragmentCallback {
}
