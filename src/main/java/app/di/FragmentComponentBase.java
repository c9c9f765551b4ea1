package app.di;

import address.AddressListFragmentInjector;
import app.address.coroutines.EditAddressFragmentInjector;
import address.SaveAddressFragmentInjector;
import beneficiary.BeneficiaryDetailsFragmentInjector;
import beneficiary.BeneficiaryListFragmentInjector;
import beneficiary.ui.EditBeneficiaryComponent;
import beneficiary.ui.SaveBeneficiaryComponent;
import app.branches.BranchLocatorInjector;
import app.belberen.cart.FragmentInjector;
import buyforextravellers.TravellerListFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.home.DashboardInjector;
import app.belberen.ui.OrderDetailsInjector;
import documents.TravelDocumentsFragmentInjector;
import itinerary.SummaryDetailsFragmentInjector;
import app.login.LoginFragmentInjector;
import app.login.ValidateOtpFragmentInjector;
import app.orders.Injectable;
import orders.MyOrdersListFragmentInjector;
import orders.OrderDetailsFragmentInjector;
import profile.CustomerProfileFragmentInjector;
import app.editprofile.EditProfileFragmentInjector;
import app.ui.sendmoney.BeneficiaryInjector;
import sendmoneyfragments.SwiftTransferFragmentInjector;
import app.ui.productlist.SetAlertFragmentInjector;
import app.registration.ui.Refreshable;
import app.registration.ui.RegisterFragmentInjector;
import signup.RegisterMobileFragmentInjector;
import signup.ValidateRegisterOTPFragmentInjector;
import swifteducation.SwiftEducationDetailsFragmentInjector;
import swiftpayment.SwiftPaymentFragmentInjector;
import travellers.AddTravellerFragmentInjector;
import app.travellers.ui.EditTravellerFragmentInjector;
import app.travellers.ui.TravellerDetailsInjector;
import app.ui.hilt.ChoosePGFragmentComponent;
import app.ui.hilt.DismissCallback;
import app.ui.hilt.BottomSheetInjector;
import app.ui.hilt.FinishCallback;
import ui.StatelessFragmentInjector;

/**
 * Lists every fragment injector and callback interface, and FragmentComponentImpl must implement
 * each of them. Adding a fragment means adding its injector interface here and a matching method
 * there; otherwise the fragment's injection call has nothing to reach. Method names differ between
 * interfaces (inject, bindFragment, attachTo and others), so the parameter type, not the name,
 * tells which fragment a method serves. Several fragments have more than one field to fill, and
 * each of those fields must be set in that fragment's method, since the fields are assigned
 * directly by the implementing component.
 */
public abstract class FragmentComponentBase implements
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        ChoosePGFragmentComponent,
        BottomSheetInjector,
        DismissCallback,
        FinishCallback,
        StatelessFragmentInjector,
        AddressListFragmentInjector,
        EditAddressFragmentInjector,
        SaveAddressFragmentInjector,
        LoginFragmentInjector,
        ValidateOtpFragmentInjector,
        RegisterFragmentInjector,
        RegisterMobileFragmentInjector,
        ValidateRegisterOTPFragmentInjector,
        Refreshable,
        BeneficiaryDetailsFragmentInjector,
        BeneficiaryListFragmentInjector,
        EditBeneficiaryComponent,
        SaveBeneficiaryComponent,
        FragmentInjector,
        OrderDetailsInjector,
        TravelDocumentsFragmentInjector,
        SummaryDetailsFragmentInjector,
        TravellerListFragmentInjector,
        BranchLocatorInjector,
        DashboardInjector,
        CustomerProfileFragmentInjector,
        EditProfileFragmentInjector,
        SetAlertFragmentInjector,
        MyOrdersListFragmentInjector,
        OrderDetailsFragmentInjector,
        Injectable,
        BeneficiaryInjector,
        SwiftTransferFragmentInjector,
        SwiftPaymentFragmentInjector,
        SwiftEducationDetailsFragmentInjector,
        AddTravellerFragmentInjector,
        EditTravellerFragmentInjector,
        TravellerDetailsInjector,
        travellers.FragmentInjector {
}
