package app.di;

import java.util.Objects;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.loader.LoaderDialog;
import app.ui.hilt.FileUploadSheet;
import app.device.AmountFormatter;
import app.device.InputValidator;
import org.fenvaren.forex.ui.address.AddressListFragment;
import org.fenvaren.forex.ui.ChoosePGFragment;
import org.fenvaren.forex.ui.address.EditAddressFragment;
import org.fenvaren.forex.ui.address.SaveAddressFragment;
import org.fenvaren.forex.ui.orders.MyOrdersListFragment;
import org.fenvaren.forex.ui.orders.OrderDetailsFragment;
import org.fenvaren.forex.ui.auth.login.LoginFragment;
import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment;
import org.fenvaren.forex.ui.auth.signup.RegisterFragment;
import org.fenvaren.forex.ui.auth.signup.RegisterMobileFragment;
import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryDetailsFragment;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryListFragment;
import org.fenvaren.forex.ui.beneficiary.EditBeneficiaryFragment;
import org.fenvaren.forex.ui.beneficiary.SaveBeneficiaryFragment;
import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;
import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;
import org.fenvaren.forex.ui.buy_forex.travellers.TravellerListFragment;
import org.fenvaren.forex.ui.home.branch_locator.BranchLocatorFragment;
import org.fenvaren.forex.ui.home.dashboard.DashboardFragment;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;
import org.fenvaren.forex.ui.home.profile.EditProfileFragment;
import org.fenvaren.forex.ui.home.setalert.SetAlertFragment;
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;
import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationDetailsFragment;
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;
import org.fenvaren.forex.ui.travellers.travellerslist.TravllersListingFragment;

/**
 * Fragment-level injector: each method fills the fields of one fragment type. Loaders, validators
 * and formatters are created fresh on every call, so no two fragments share one. Only values read
 * through singletonCImpl are shared.
 */
public final class FragmentComponentImpl extends FragmentComponentBase {

    public final SingletonComponentImpl singletonCImpl;
    public final ActivityCImpl activityCImpl;

    /**
     * Both parent components are kept so that fragment injection can reach the singleton graph and
     * the host activity's ViewModel factory.
     */
    public FragmentComponentImpl(SingletonComponentImpl singletonCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public final void onProfileLoaded(CustomerProfileFragment fragment) {
        fragment.loader = new LoaderDialog();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

        // Delegates to the host activity's component, so a fragment and its activity resolve
        // ViewModels from the same factory source.
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(FileUploadSheet fileUploadSheet) {

        fileUploadSheet.loader = new LoaderDialog();
    }

    @Override
    public final void onMobileRegistered(RegisterMobileFragment fragment) {

        fragment.injectedDependency = new InputValidator();
        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void attachTo(AddTravellerFragment fragment) {

        fragment.loader = new LoaderDialog();
        fragment.validator = new InputValidator();

        fragment.formatter = new AmountFormatter();
    }

    @Override
    public final void inject(BelbeRenFragment fragment) {

        fragment.loader = new LoaderDialog();

        fragment.formatter = new AmountFormatter();
    }

    @Override
    public final void inject(SelectBeneficiaryFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void inject(EditAddressFragment fragment) {

        fragment.loader = new LoaderDialog();
    // left out { stands twice: first form of inject(AddressListFragment) below, under the name of an injector (address.AddressListFragmentInjector) the Hilt base does not call
    }

    @Override
    public final void bindFragment(AddressListFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    // } left out
    }

    @Override
    public final void attachFragment(MyOrdersListFragment fragment) {

        fragment.loader = new LoaderDialog();
        fragment.formatter = new AmountFormatter();
    }

    @Override
    public final void injectTravelDocumentsFragment(TravelDocumentsFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void inject(LoginFragment fragment) {

        fragment.validator = new InputValidator();
        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void inject(RegisterFragment fragment) {

        fragment.loader = new LoaderDialog();
        fragment.viewModelFactory = new InputValidator();
    }

    @Override
    public final void injectSummaryDetailsFragment(SummaryDetailsFragment fragment) {

        fragment.formatter = new AmountFormatter();

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void inject(EditBeneficiaryFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void injectFragment(TravllersListingFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    /**
     * Nothing is set for this entry point, but the base type still requires the method.
     */
    @Override
    public final void injectStatelessFragment() {

    }

    @Override
    public final void inject(ChoosePGFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void injectTravellerListFragment(TravellerListFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void onBeneficiaryDetails(BeneficiaryDetailsFragment fragment) {

        fragment.loader = new LoaderDialog();
    // left out { registered by none: SwiftEducationDetailsFragment extends ui.BaseFragment, a plain fragment with nothing to inject, and no injector interface declares this method
    }

    @Override
    public final void injectSwiftEducationDetailsFragment(SwiftEducationDetailsFragment fragment) {
        // This only rejects a null fragment with a NullPointerException. No fields are set for
        // this type.
        Objects.requireNonNull(fragment);
    // } left out
    }

    @Override
    public final void inject(EditProfileFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void inject(BelbeRenOrderDetailsFragment fragment) {

        fragment.formatter = new AmountFormatter();

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void onDetailsFragment(OrderDetailsFragment fragment) {

        fragment.loader = new LoaderDialog();
        fragment.tracker = new AmountFormatter();
    }

    /**
     * This is a no-op that exists only because the base type declares it.
     */
    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onFinished() {

    }

    @Override
    public final void inject(EditTravellerFragment fragment) {

        fragment.loader = new LoaderDialog();

        fragment.formatter = new AmountFormatter();
    }

    /**
     * This is a no-op that exists only because the base type declares it.
     */
    @Override
    public final void refresh() {

    }

    /**
     * This is a no-op that exists only because the base type declares it.
     */
    @Override
    public final void inject() {

    }

    @Override
    public final void inject(SaveBeneficiaryFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void inject(AddressListFragment fragment) {
        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void inject(TravellerDetailsFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void bindFragment(SaveAddressFragment fragment) {

        fragment.loader = new LoaderDialog();
    }


    @Override
    public final void handle(SwiftPaymentFragment fragment) {

        fragment.formatter = new AmountFormatter();

        fragment.loader = new LoaderDialog();

        // Receives the cached singleton RemoteDataSource. It is the same instance the repository's
        // clients take their interceptor and hostname verifier from.
        fragment.paymentApi = singletonCImpl.remoteDataSourceProvider.get();
    }

    @Override
    public final void onBeneficiaryListCreated(BeneficiaryListFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void injectSwiftTransferFragment(SwiftTransferFragment fragment) {

        fragment.loader = new LoaderDialog();

        fragment.formatter = new AmountFormatter();
    }

    @Override
    public final void onFragmentReady(ValidateRegisterOTPFragment fragment) {

        SingletonComponentImpl.provideSharedPrefsHelper(singletonCImpl);
        // A null fragment fails here with a NullPointerException, after the preferences lookup
        // above has already run.
        Objects.requireNonNull(fragment);
        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void inject(ValidateLoginOTPFragment fragment) {

        SingletonComponentImpl.provideSharedPrefsHelper(singletonCImpl);
        // A null fragment fails here, before the loader field is written.
        Objects.requireNonNull(fragment);
        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void injectFragment(BranchLocatorFragment fragment) {

        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void injectSetAlertFragment(SetAlertFragment fragment) {

        fragment.formatter = new AmountFormatter();

        fragment.validator = new InputValidator();

        SingletonComponentImpl.provideSharedPrefsHelper(singletonCImpl);
        fragment.loader = new LoaderDialog();
    }

    @Override
    public final void inject(DashboardFragment fragment) {

        fragment.formatter = new AmountFormatter();
        fragment.loader = new LoaderDialog();
        SingletonComponentImpl.provideSharedPrefsHelper(singletonCImpl);
    }

}
