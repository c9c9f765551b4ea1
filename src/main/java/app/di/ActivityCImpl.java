/*
 * Activity component that holds the singleton and retained components together with its activity.
 * Hilt calls the matching inject method for each activity. Some of these methods set a new
 * LoaderDialog or the singleton's remote data source on the activity, and the rest do nothing.
 * getHiltInternalFactoryFactory pairs the view model key set with a builder for the view model
 * component. fragmentComponentBuilder passes this component down, so fragment components draw on
 * the same graph.
 */
package app.di;

import android.app.Activity;

import org.fenvaren.forex.ui.address.AddressActivity;
import org.fenvaren.forex.ui.orders.MyOrdersActivity;
import org.fenvaren.forex.ui.travellers.TravellersActivity;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryActivity;
import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity;
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity;
import app.loader.LoaderDialog;
import org.fenvaren.forex.ui.send_money.SendMoneyActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.SetBuilder;

import java.util.Set;

import org.fenvaren.forex.ui.splash.SplashActivity;
import org.fenvaren.forex.ui.auth.AuthActivity;
import org.fenvaren.forex.ui.home.HomeActivity;

/**
 * Activity-level graph of one activity: injects the activity, gives Hilt's default view model
 * factory the keys of the view models the ViewModel component can build, and builds the fragment
 * components of the activity's fragments.
 */
public final class ActivityCImpl extends ApplicationComponentBase {

    /**
     * The parent components are kept so that the view model and fragment builders can be given the
     * same graphs.
     */
    public final SingletonComponentImpl singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final Activity activity;

    public ActivityCImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activity = activity;
    }

    /** The keys of ViewModelComponentImpl.getHiltViewModelMap(): the view models Hilt builds. */
    public Set<String> getViewModelKeys() {
        // The 15 is the expected size, and fifteen keys are added. The keys are fully qualified
        // class names, so the two TravellersViewModel classes in different packages count as two
        // separate keys.
        return SetBuilder.<String>newSetBuilder(15)
                .add("org.fenvaren.forex.ui.home.HomeViewModel")
                .add("org.fenvaren.forex.ui.splash.SplashViewModel")
                .add("org.fenvaren.forex.ui.auth.AuthViewModel")
                .add("org.fenvaren.forex.ui.address.AddressViewModel")
                .add("org.fenvaren.forex.ui.travellers.TravellersViewModel")
                .add("org.fenvaren.forex.ui.buy_forex.travellers.TravellersViewModel")
                .add("org.fenvaren.forex.ui.orders.MyOrdersViewModel")
                .add("org.fenvaren.forex.ui.send_money.SendMoneyViewModel")
                .add("org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel")
                .add("org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationViewModel")
                .add("org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel")
                .add("org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel")
                .add("org.fenvaren.forex.ui.paymentgateway.PaymentGatewayViewModel")
                .add("org.fenvaren.forex.ui.home.profile.ProfileViewModel")
                .add("org.fenvaren.forex.ui.fileupload.FileUploadViewModel")
                .build();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new key set and a new ViewModelComponentBuilderImpl. That builder
        // shares the singleton and retained components, so the view models it builds draw on those
        // two graphs.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
    }

    /** AuthActivity has no injected fields of its own; its fragments are injected one by one. */
    @Override
    public void inject(AuthActivity activity) {
    }

    /**
     * There are no fields to set. The method exists because the component interface declares it.
     */
    @Override
    public void inject(AddressActivity addressActivity) {
    }

    @Override
    public void inject(TravellersActivity travellersActivity) {
    }

    @Override
    public void injectActivity(SendMoneyActivity sendMoneyActivity) {
        // Every injection creates a new LoaderDialog, so one dialog is never shared between
        // activity instances.
        sendMoneyActivity.loader = new LoaderDialog();
    }

    @Override
    public void inject(BeneficiaryActivity beneficiaryActivity) {
    }

    @Override
    public void attachActivity(MyOrdersActivity myOrdersActivity) {
        // As with the other loaders, each injected activity gets its own dialog.
        myOrdersActivity.loader = new LoaderDialog();
    }

    @Override
    public void inject(BelbeRenActivity belbeRenActivity) {
        belbeRenActivity.loader = new LoaderDialog();
    }

    @Override
    public void inject(PaymentGatewayActivity paymentGatewayActivity) {
        paymentGatewayActivity.loader = new LoaderDialog();
    }

    @Override
    public void injectActivity(HomeActivity homeActivity) {
        // Taken from the singleton component's provider, so its lifetime follows that provider
        // rather than this activity.
        homeActivity.remoteDataSource = singletonCImpl.remoteDataSourceProvider.get();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes this component, so each fragment component can reach the activity's graph and the
        // singleton graph.
        return new FragmentComponentBuilderImpl(singletonCImpl, this);
    }

    /** The splash screen has no injected fields. */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }
}
