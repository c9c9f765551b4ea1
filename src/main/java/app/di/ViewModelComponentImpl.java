/*
 * Supplies Hilt with the set of ViewModel recipes for one ViewModel component. The constructor
 * creates one ViewModelSwitchingProvider per ViewModel, each with an index. getHiltViewModelMap()
 * publishes the providers under each ViewModel's fully qualified class name, and Hilt's factory
 * looks up that name and calls get() on the matching provider. get() switches on the index and
 * builds a new ViewModel each time. It pulls the shared UserRepository and ResourceStringProvider
 * from the singleton component and creates new InputValidator and AmountFormatter objects.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

import org.fenvaren.forex.ui.address.AddressViewModel;
import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.travellers.TravellersViewModel;
import org.fenvaren.forex.ui.fileupload.FileUploadViewModel;
import org.fenvaren.forex.ui.home.HomeViewModel;
import org.fenvaren.forex.ui.home.profile.ProfileViewModel;
import org.fenvaren.forex.ui.orders.MyOrdersViewModel;
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayViewModel;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel;
import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationViewModel;
import org.fenvaren.forex.ui.splash.SplashViewModel;

import app.device.AmountFormatter;
import app.device.InputValidator;

public final class ViewModelComponentImpl extends ViewModelComponentBase {

    /**
     * No caching layer wraps these providers, so each get() builds a new ViewModel; keeping one
     * instance per screen is left to the ViewModelStore that holds the result.
     */
    public ViewModelSwitchingProvider addressViewModelProvider;

    public ViewModelSwitchingProvider authViewModelProvider;

    public ViewModelSwitchingProvider beneficiaryViewModelProvider;

    public ViewModelSwitchingProvider belbeRenViewModelProvider;

    public ViewModelSwitchingProvider fileUploadViewModelProvider;

    public ViewModelSwitchingProvider homeViewModelProvider;

    public ViewModelSwitchingProvider myOrdersViewModelProvider;

    public ViewModelSwitchingProvider paymentGatewayViewModelProvider;

    public ViewModelSwitchingProvider profileViewModelProvider;

    public ViewModelSwitchingProvider sendMoneyViewModelProvider;

    public ViewModelSwitchingProvider swiftEducationViewModelProvider;

    public ViewModelSwitchingProvider swiftPaymentViewModelProvider;

    public ViewModelSwitchingProvider belbeRenTravellersViewModelProvider;

    public ViewModelSwitchingProvider travellersViewModelProvider;

    public ViewModelSwitchingProvider splashViewModelProvider;

    /**
     * Each provider keeps only the singleton component and reads its cached providers on every
     * get().
     */
    public ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
                                  ActivityRetainedCImpl activityRetainedCImpl) {

        // Each index must stay in step with its case in ViewModelSwitchingProvider.get(). Indexes
        // 0 to 14 cover the fifteen ViewModels; any other index fails with an AssertionError.
        addressViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 0);
        authViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 1);
        beneficiaryViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 2);
        belbeRenViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 3);
        fileUploadViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 4);
        homeViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 5);
        myOrdersViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 6);
        paymentGatewayViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 7);
        profileViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 8);
        sendMoneyViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 9);
        swiftEducationViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 10);
        swiftPaymentViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 11);
        belbeRenTravellersViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 12);
        travellersViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 13);
        splashViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 14);
    }

    /**
     * Builds a new map on every call. The keys must equal the class names Hilt looks up, so moving
     * or renaming a ViewModel means changing its key string here as well.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {

        // 15 equals the number of entries put below.
        MapBuilder<String, Provider<ViewModel>> builder =
                MapBuilder.newMapBuilder(15);

        builder.put("org.fenvaren.forex.ui.address.AddressViewModel", addressViewModelProvider);

        builder.put("org.fenvaren.forex.ui.auth.AuthViewModel", authViewModelProvider);

        builder.put("org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel", beneficiaryViewModelProvider);

        builder.put("org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel", belbeRenViewModelProvider);

        builder.put("org.fenvaren.forex.ui.fileupload.FileUploadViewModel", fileUploadViewModelProvider);

        builder.put("org.fenvaren.forex.ui.home.HomeViewModel", homeViewModelProvider);

        builder.put("org.fenvaren.forex.ui.orders.MyOrdersViewModel", myOrdersViewModelProvider);

        builder.put("org.fenvaren.forex.ui.paymentgateway.PaymentGatewayViewModel", paymentGatewayViewModelProvider);

        builder.put("org.fenvaren.forex.ui.home.profile.ProfileViewModel", profileViewModelProvider);

        builder.put("org.fenvaren.forex.ui.send_money.SendMoneyViewModel", sendMoneyViewModelProvider);

        builder.put("org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationViewModel", swiftEducationViewModelProvider);

        builder.put("org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel", swiftPaymentViewModelProvider);

        // Two keys end in TravellersViewModel and differ only in package: buy_forex.travellers
        // goes to index 12, and ui.travellers goes to index 13 on the next line.
        builder.put("org.fenvaren.forex.ui.buy_forex.travellers.TravellersViewModel", belbeRenTravellersViewModelProvider);

        builder.put("org.fenvaren.forex.ui.travellers.TravellersViewModel", travellersViewModelProvider);

        builder.put("org.fenvaren.forex.ui.splash.SplashViewModel", splashViewModelProvider);

        // The built map is read-only, so callers cannot add entries to it.
        return builder.build();
    }

    /**
     * T exists only for the cast. Each index always yields one fixed ViewModel class, so T must
     * match that class at the caller, or a ClassCastException appears there.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {

        public final SingletonComponentImpl singletonCImpl;

        public final int index;

        public ViewModelSwitchingProvider(SingletonComponentImpl singletonCImpl, int index) {
            this.singletonCImpl = singletonCImpl;
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {

            // Every case except index 10 calls repositoryProvider.get(), and that provider is
            // cached, so these ViewModels share one UserRepository and its two API clients.
            return switch (index) {

                // Indexes 0, 1, 2, 6, 8, 9 and 13 share this argument pattern: the repository, a
                // new InputValidator and the shared ResourceStringProvider.
                case 0 -> (T) new AddressViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get()
                );

                case 1 -> (T) new AuthViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get()
                );

                case 2 -> (T) new BeneficiaryViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get()
                );

                // Indexes 3, 11 and 12 add a new AmountFormatter as a fourth argument.
                case 3 -> (T) new BelbeRenViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get(),
                        new AmountFormatter()
                );

                // Indexes 4, 5, 7 and 14 take only the repository.
                case 4 -> (T) new FileUploadViewModel(
                        singletonCImpl.repositoryProvider.get()
                );

                case 5 -> (T) new HomeViewModel(
                        singletonCImpl.repositoryProvider.get()
                );

                case 6 -> (T) new MyOrdersViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get()
                );

                case 7 -> (T) new PaymentGatewayViewModel(
                        singletonCImpl.repositoryProvider.get()
                );

                case 8 -> (T) new ProfileViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get()
                );

                case 9 -> (T) new SendMoneyViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get()
                );

                // This is the only ViewModel built without the repository; it gets a new
                // InputValidator and the shared ResourceStringProvider.
                case 10 -> (T) new SwiftEducationViewModel(
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get()
                );

                case 11 -> (T) new SwiftPaymentViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get(),
                        new AmountFormatter()
                );

                // The simple name resolves to the imported buy_forex.travellers class, whose map
                // key is org.fenvaren.forex.ui.buy_forex.travellers.TravellersViewModel.
                case 12 -> (T) new TravellersViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get(),
                        new AmountFormatter()
                );

                // Written with its full name because the import used at index 12 already takes the
                // simple name TravellersViewModel.
                case 13 -> (T) new org.fenvaren.forex.ui.travellers.TravellersViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get()
                );

                case 14 -> (T) new SplashViewModel(
                        singletonCImpl.repositoryProvider.get()
                );

                // This is thrown on the first get(), not at construction, so a bad index only
                // surfaces when Hilt first requests that ViewModel.
                default -> throw new AssertionError(index);
            };
        }
    }
}
