package app.di;

import address.AddressListFragmentInjector;
import app.address.coroutines.EditAddressFragmentInjector;
import address.SaveAddressFragmentInjector;
import beneficiary.BeneficiaryDetailsFragmentInjector;
import beneficiary.BeneficiaryListFragmentInjector;
import beneficiary.EditBeneficiaryFragmentInjector;
import beneficiary.SaveBeneficiaryFragmentInjector;
import branchlocator.BranchLocatorFragmentInjector;
import buyforexmain.BelbeRenFragmentInjector;
import buyforextravellers.TravellerListFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dashboard.DashboardFragmentInjector;
import delivery.BuyForexOrderDetailsFragmentInjector;
import documents.TravelDocumentsFragmentInjector;
import itinerary.SummaryDetailsFragmentInjector;
import app.login.LoginFragmentInjector;
import login.ValidateLoginOTPFragmentInjector;
import app.orders.Injectable;
import orders.MyOrdersListFragmentInjector;
import orders.OrderDetailsFragmentInjector;
import profile.CustomerProfileFragmentInjector;
import app.editprofile.EditProfileFragmentInjector;
import sendmoneyfragments.SelectBeneficiaryFragmentInjector;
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
import travellers.TravellerDetailsFragmentInjector;
import travellerslist.TravllersListingFragmentInjector;
import ui.ChoosePGFragmentInjector;
import app.ui.hilt.DismissCallback;
import ui.FileUploadSheetInjector;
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
        ChoosePGFragmentInjector,
        FileUploadSheetInjector,
        DismissCallback,
        FinishCallback,
        StatelessFragmentInjector,
        AddressListFragmentInjector,
        EditAddressFragmentInjector,
        SaveAddressFragmentInjector,
        LoginFragmentInjector,
        ValidateLoginOTPFragmentInjector,
        RegisterFragmentInjector,
        RegisterMobileFragmentInjector,
        ValidateRegisterOTPFragmentInjector,
        Refreshable,
        BeneficiaryDetailsFragmentInjector,
        BeneficiaryListFragmentInjector,
        EditBeneficiaryFragmentInjector,
        SaveBeneficiaryFragmentInjector,
        BelbeRenFragmentInjector,
        BuyForexOrderDetailsFragmentInjector,
        TravelDocumentsFragmentInjector,
        SummaryDetailsFragmentInjector,
        TravellerListFragmentInjector,
        BranchLocatorFragmentInjector,
        DashboardFragmentInjector,
        CustomerProfileFragmentInjector,
        EditProfileFragmentInjector,
        SetAlertFragmentInjector,
        MyOrdersListFragmentInjector,
        OrderDetailsFragmentInjector,
        Injectable,
        SelectBeneficiaryFragmentInjector,
        SwiftTransferFragmentInjector,
        SwiftPaymentFragmentInjector,
        SwiftEducationDetailsFragmentInjector,
        AddTravellerFragmentInjector,
        EditTravellerFragmentInjector,
        TravellerDetailsFragmentInjector,
        TravllersListingFragmentInjector {
}
