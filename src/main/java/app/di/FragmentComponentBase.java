package app.di;

import app.sendmoney.swift.FragmentCallback;

// left out { until the classes it names compile
import address.AddressListFragmentInjector;
// } left out
import app.address.coroutines.EditAddressFragmentInjector;
import app.address.coroutines.SaveAddressListener;
import beneficiary.ui.BeneficiaryDetailsCallback;
import beneficiary.ui.BeneficiaryListCallback;
import beneficiary.ui.EditBeneficiaryComponent;
import beneficiary.ui.SaveBeneficiaryComponent;
import app.branches.BranchLocatorInjector;
// left out { until the classes it names compile
import app.belberen.cart.FragmentInjector;
import buyforextravellers.TravellerListFragmentInjector;
// } left out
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
// left out { until the classes it names compile
import orders.MyOrdersListFragmentInjector;
import orders.OrderDetailsFragmentInjector;
import app.ui.sendmoney.BeneficiaryInjector;
import sendmoneyfragments.SwiftTransferFragmentInjector;
// } left out
import app.editprofile.EditProfileFragmentInjector;
import app.editprofile.ProfileLoadCallback;
import app.ui.productlist.SetAlertFragmentInjector;
import app.registration.ui.Refreshable;
import app.registration.ui.RegisterFragmentInjector;
import app.registration.ui.RegisterMobileCallback;
import app.registration.ui.OtpFragmentCallback;
// left out { until the classes it names compile
import swifteducation.SwiftEducationDetailsFragmentInjector;
import swiftpayment.SwiftPaymentFragmentInjector;
import travellers.AddTravellerFragmentInjector;
// } left out
import app.travellers.ui.EditTravellerFragmentInjector;
import app.travellers.ui.TravellerDetailsInjector;
// left out { stands twice: each entry here is also in the built part of this file
import app.ui.hilt.ChoosePGFragmentComponent;
// } left out
import app.travellers.ui.TravellerFragmentCallback;
import app.ui.hilt.BrowserFragmentComponent;
import app.ui.hilt.DismissCallback;
import app.ui.hilt.ChoosePGFragmentComponent;
import buyforextravellers.TravellerListFragmentInjector;
import app.ui.hilt.BottomSheetInjector;
import app.ui.hilt.FinishCallback;
import travellers.FragmentInjector;
import ui.StatelessFragmentInjector;
import app.ui.sendmoney.SwiftTransferInjector;
import app.ui.sendmoney.BeneficiaryInjector;

/**
 * Lists every fragment injector and callback interface, and FragmentComponentImpl must implement
 * each of them. Adding a fragment means adding its injector interface here and a matching method
 * there; otherwise the fragment's injection call has nothing to reach. Method names differ between
 * interfaces (inject, bindFragment, attachTo and others), so the parameter type, not the name,
 * tells which fragment a method serves. Several fragments have more than one field to fill, and
 * each of those fields must be set in that fragment's method, since the fields are assigned
 // left out { stands twice: each entry here is also in the built part of this file
 * directly by the implementing component.
 // } left out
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
        BottomSheetInjector,
        // left out { stands twice: each entry here is also in the built part of this file
        ChoosePGFragmentComponent,
        // } left out
        BrowserFragmentComponent,
        DismissCallback,
        FinishCallback,
        ChoosePGFragmentComponent,
        TravellerListFragmentInjector,
        StatelessFragmentInjector,
        Refreshable,
        Injectable,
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
        // left out { stands twice: each entry here is also in the built part of this file
        Refreshable,
        // } left out
        BeneficiaryDetailsCallback,
        BeneficiaryListCallback,
        EditBeneficiaryComponent,
        SaveBeneficiaryComponent,
        TravelDocumentsFragmentInjector,
        // left out { until the classes it names compile
        FragmentInjector,
        // } left out
        OrderDetailsInjector,
        SummaryDetailsFragmentInjector,
        // left out { stands twice: each entry here is also in the built part of this file
        TravellerListFragmentInjector,
        // } left out
        BranchLocatorInjector,
        DashboardInjector,
        ProfileLoadCallback,
        EditProfileFragmentInjector,
        SetAlertFragmentInjector,
        // left out { until the classes it names compile
        OrderDetailsFragmentInjector,
        Injectable,
        BeneficiaryInjector,
        SwiftTransferFragmentInjector,
        SwiftPaymentFragmentInjector,
        SwiftEducationDetailsFragmentInjector,
        AddTravellerFragmentInjector,
        // } left out
        EditTravellerFragmentInjector,
        TravellerDetailsInjector,
        TravellerFragmentCallback,
        // left out { until the classes it names compile
        travellers.FragmentInjector {
        // } left out
        SwiftTransferInjector,
        BeneficiaryInjector,
        app.belberen.cart.FragmentInjector,
        FragmentCallback,
        FragmentInjector {
}
