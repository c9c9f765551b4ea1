package app.di;

import androidx.lifecycle.ViewModel;
import app.device.InputValidator;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

import org.fenvaren.forex.ui.splash.SplashViewModel;
import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.address.AddressViewModel;
// left out { until the classes it names compile
import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.travellers.TravellersViewModel;
// } left out
import org.fenvaren.forex.ui.home.HomeViewModel;
import org.fenvaren.forex.ui.home.profile.ProfileViewModel;
import org.fenvaren.forex.ui.fileupload.FileUploadViewModel;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;
import org.fenvaren.forex.ui.orders.MyOrdersViewModel;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel;
import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationViewModel;
import app.device.AmountFormatter;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayViewModel;
import app.device.AmountFormatter;
// left out { stands twice: each entry here is also in the built part of this file
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayViewModel;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel;
import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationViewModel;

import app.device.AmountFormatter;
import app.device.InputValidator;
// } left out

/**
 * ViewModel-level graph. These providers are not cached, so each get() builds a new ViewModel. The
 * repository and string provider they receive come from the singleton graph and are shared.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {

    // left out { until the classes it names compile
    public ViewModelSwitchingProvider addressViewModelProvider;

    public ViewModelSwitchingProvider authViewModelProvider;

    public ViewModelSwitchingProvider beneficiaryViewModelProvider;

    public ViewModelSwitchingProvider belbeRenViewModelProvider;

    public ViewModelSwitchingProvider fileUploadViewModelProvider;

    // } left out
    public ViewModelSwitchingProvider homeViewModelProvider;

    // left out { until the classes it names compile
    public ViewModelSwitchingProvider myOrdersViewModelProvider;

    public ViewModelSwitchingProvider paymentGatewayViewModelProvider;

    public ViewModelSwitchingProvider profileViewModelProvider;

    public ViewModelSwitchingProvider sendMoneyViewModelProvider;

    public ViewModelSwitchingProvider swiftEducationViewModelProvider;

    public ViewModelSwitchingProvider swiftPaymentViewModelProvider;

    public ViewModelSwitchingProvider belbeRenTravellersViewModelProvider;

    public ViewModelSwitchingProvider travellersViewModelProvider;
    // } left out
    public ViewModelSwitchingProvider splashViewModelProvider;
    public final Provider<AuthViewModel> authViewModelProvider;
    public final Provider<MyOrdersViewModel> myOrdersViewModelProvider;
    public final Provider<SendMoneyViewModel> sendMoneyViewModelProvider;
    public final Provider<SwiftEducationViewModel> swiftEducationViewModelProvider;
    public final Provider<SwiftPaymentViewModel> swiftPaymentViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
                                  ActivityRetainedCImpl activityRetainedCImpl) {

        // Each index must stay in step with its case in ViewModelSwitchingProvider.get(). Indexes
        // left out { until the classes it names compile
        // 0 to 13 cover the fourteen ViewModels; any other index fails with an AssertionError.
        addressViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 0);
        authViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 1);
        beneficiaryViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 2);
        belbeRenViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 3);
        fileUploadViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 4);
        // } left out
        homeViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 5);
        // left out { until the classes it names compile
        myOrdersViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 6);
        paymentGatewayViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 7);
        profileViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 8);
        sendMoneyViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 9);
        swiftEducationViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 10);
        swiftPaymentViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 11);
        belbeRenTravellersViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 12);
        travellersViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 13);
        // } left out
        // 0 to 14 are the app's fifteen ViewModels (0 Address, 1 Auth, 2 Beneficiary, 3 BelbeRen,
        // 4 FileUpload, 5 Home, 6 MyOrders, 7 PaymentGateway, 8 Profile, 9 SendMoney,
        // 10 SwiftEducation, 11 SwiftPayment, 12 buy_forex Travellers, 13 Travellers, 14 Splash);
        // each gets its provider, case and key (also in ActivityCImpl.getViewModelKeys) as it
        // comes in. Any other index fails with an AssertionError.
        splashViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 14);
        authViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 1);
        this.addressViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 0);
        this.travellersViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 13);
        myOrdersViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 6);
        sendMoneyViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 9);
        swiftEducationViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 10);
        swiftPaymentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 11);
        beneficiaryViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 2);
        belbeRenViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 3);
        paymentGatewayViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 7);
        profileViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 8);
        fileUploadViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, 4);
    }

    public final Provider<AddressViewModel> addressViewModelProvider;
    public final Provider<ProfileViewModel> profileViewModelProvider;
    public final Provider<FileUploadViewModel> fileUploadViewModelProvider;
    public final Provider<TravellersViewModel> travellersViewModelProvider;
    public final Provider<BeneficiaryViewModel> beneficiaryViewModelProvider;
    public final Provider<BelbeRenViewModel> belbeRenViewModelProvider;
    public final Provider<PaymentGatewayViewModel> paymentGatewayViewModelProvider;

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {

        // left out { stands twice: each entry here is also in the built part of this file
        // 14 equals the number of entries put below.
        // } left out
        // 11 equals the number of entries put below.
        MapBuilder<String, Provider<ViewModel>> builder =
                // left out { until the classes it names compile
                MapBuilder.newMapBuilder(14);
                // } left out
                MapBuilder.newMapBuilder(11);

        // left out { until the classes it names compile
        // Keys are fully qualified class names, which Hilt's ViewModel factory uses to find the
        // provider. A key that does not match the class name leaves that ViewModel unresolvable.
        builder.put("org.fenvaren.forex.ui.address.AddressViewModel", addressViewModelProvider);

        builder.put("org.fenvaren.forex.ui.auth.AuthViewModel", authViewModelProvider);

        builder.put("org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel", beneficiaryViewModelProvider);

        builder.put("org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel", belbeRenViewModelProvider);

        builder.put("org.fenvaren.forex.ui.fileupload.FileUploadViewModel", fileUploadViewModelProvider);

        // } left out
        builder.put("org.fenvaren.forex.ui.home.HomeViewModel", homeViewModelProvider);

        // left out { until the classes it names compile
        builder.put("org.fenvaren.forex.ui.orders.MyOrdersViewModel", myOrdersViewModelProvider);

        builder.put("org.fenvaren.forex.ui.paymentgateway.PaymentGatewayViewModel", paymentGatewayViewModelProvider);

        builder.put("org.fenvaren.forex.ui.home.profile.ProfileViewModel", profileViewModelProvider);

        builder.put("org.fenvaren.forex.ui.send_money.SendMoneyViewModel", sendMoneyViewModelProvider);

        builder.put("org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationViewModel", swiftEducationViewModelProvider);

        builder.put("org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel", swiftPaymentViewModelProvider);

        // Two classes named TravellersViewModel exist in different packages. Only the full name
        // keeps their keys apart, and they map to the distinct indexes 12 and 13.
        builder.put("org.fenvaren.forex.ui.buy_forex.travellers.TravellersViewModel", belbeRenTravellersViewModelProvider);

        builder.put("org.fenvaren.forex.ui.travellers.TravellersViewModel", travellersViewModelProvider);
        // } left out
        builder.put("org.fenvaren.forex.ui.splash.SplashViewModel", splashViewModelProvider);
        builder.put("org.fenvaren.forex.ui.auth.AuthViewModel", (Provider) authViewModelProvider);
        builder.put("org.fenvaren.forex.ui.address.AddressViewModel", (Provider) addressViewModelProvider);
        builder.put("org.fenvaren.forex.ui.travellers.TravellersViewModel", (Provider) travellersViewModelProvider);
        builder.put("org.fenvaren.forex.ui.orders.MyOrdersViewModel", (Provider) myOrdersViewModelProvider);
        builder.put("org.fenvaren.forex.ui.send_money.SendMoneyViewModel", (Provider) sendMoneyViewModelProvider);
        builder.put("org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationViewModel", (Provider) swiftEducationViewModelProvider);
        builder.put("org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel", (Provider) swiftPaymentViewModelProvider);
        builder.put("org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel", (Provider) beneficiaryViewModelProvider);
        builder.put("org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel", (Provider) belbeRenViewModelProvider);
        builder.put("org.fenvaren.forex.ui.paymentgateway.PaymentGatewayViewModel", (Provider) paymentGatewayViewModelProvider);
        builder.put("org.fenvaren.forex.ui.home.profile.ProfileViewModel", (Provider) profileViewModelProvider);
        builder.put("org.fenvaren.forex.ui.fileupload.FileUploadViewModel", (Provider) fileUploadViewModelProvider);

        // Callers get a map they cannot modify.
        return builder.build();
    }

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

            // left out { until the classes it names compile
            return switch (index) {

                // Each ViewModel gets its own new InputValidator, and some also get their own
                // AmountFormatter; neither is shared between ViewModels.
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

                case 3 -> (T) new BelbeRenViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get(),
                        new AmountFormatter()
                );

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

                // The only ViewModel here built without the repository.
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

                case 12 -> (T) new TravellersViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get(),
                        new AmountFormatter()
                );

                // Fully qualified because the imported TravellersViewModel, used in case 12, is
                // the one from the buy_forex package.
                case 13 -> (T) new org.fenvaren.forex.ui.travellers.TravellersViewModel(
                        singletonCImpl.repositoryProvider.get(),
                        new InputValidator(),
                        singletonCImpl.networkHelperProvider.get()
                );

                default -> throw new AssertionError(index);
            };
            // } left out
            switch (index) {
                case 0:
                    return (T) new AddressViewModel(singletonCImpl.repositoryProvider.get(), new InputValidator(),
                            singletonCImpl.networkHelperProvider.get());
                case 13:
                    return (T) new TravellersViewModel(singletonCImpl.repositoryProvider.get(), new InputValidator(),
                            singletonCImpl.networkHelperProvider.get());
                case 1:
                    return (T) new AuthViewModel(singletonCImpl.repositoryProvider.get(), new InputValidator(),
                            singletonCImpl.networkHelperProvider.get());
                case 14:
                    return (T) new SplashViewModel(singletonCImpl.repositoryProvider.get());
                case 5:
                    return (T) new HomeViewModel(singletonCImpl.repositoryProvider.get());
                case 6:
                    return (T) new MyOrdersViewModel(singletonCImpl.repositoryProvider.get(), new InputValidator(),
                            singletonCImpl.networkHelperProvider.get());
                case 9:
                    return (T) new SendMoneyViewModel(singletonCImpl.repositoryProvider.get(), new InputValidator(),
                            singletonCImpl.networkHelperProvider.get());
                case 10:
                    return (T) new SwiftEducationViewModel(new InputValidator(), singletonCImpl.networkHelperProvider.get());
                case 11:
                    return (T) new SwiftPaymentViewModel(singletonCImpl.repositoryProvider.get(), new InputValidator(),
                            singletonCImpl.networkHelperProvider.get(), new AmountFormatter());
                case 2:
                    return (T) new BeneficiaryViewModel(singletonCImpl.repositoryProvider.get(), new InputValidator(),
                            singletonCImpl.networkHelperProvider.get());
                case 3:
                    return (T) new BelbeRenViewModel(singletonCImpl.repositoryProvider.get(), new InputValidator(),
                            singletonCImpl.networkHelperProvider.get(), new AmountFormatter());
                case 7:
                    return (T) new PaymentGatewayViewModel(singletonCImpl.repositoryProvider.get());
                case 8:
                    return (T) new ProfileViewModel(singletonCImpl.repositoryProvider.get(), new InputValidator(),
                            singletonCImpl.networkHelperProvider.get());
                case 4:
                    return (T) new FileUploadViewModel(singletonCImpl.repositoryProvider.get());
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
