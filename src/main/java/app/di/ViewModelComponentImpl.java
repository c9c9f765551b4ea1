package app.di;

import androidx.lifecycle.ViewModel;
import app.device.InputValidator;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.splash.SplashViewModel;

/**
 * ViewModel-level graph. These providers are not cached, so each get() builds a new ViewModel. The
 * repository and string provider they receive come from the singleton graph and are shared.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {

    public ViewModelSwitchingProvider authViewModelProvider;
    public ViewModelSwitchingProvider splashViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
                                  ActivityRetainedCImpl activityRetainedCImpl) {

        // Each index must stay in step with its case in ViewModelSwitchingProvider.get(). Indexes
        // 0 to 14 are the app's fifteen ViewModels (0 Address, 1 Auth, 2 Beneficiary, 3 BelbeRen,
        // 4 FileUpload, 5 Home, 6 MyOrders, 7 PaymentGateway, 8 Profile, 9 SendMoney,
        // 10 SwiftEducation, 11 SwiftPayment, 12 buy_forex Travellers, 13 Travellers, 14 Splash);
        // each gets its provider, case and key (also in ActivityCImpl.getViewModelKeys) as it
        // comes in. Any other index fails with an AssertionError.
        splashViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 14);
        authViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, 1);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {

        // 2 equals the number of entries put below.
        MapBuilder<String, Provider<ViewModel>> builder =
                MapBuilder.newMapBuilder(2);

        builder.put("org.fenvaren.forex.ui.auth.AuthViewModel", authViewModelProvider);
        builder.put("org.fenvaren.forex.ui.splash.SplashViewModel", splashViewModelProvider);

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

            return switch (index) {

                case 1 -> (T) new AuthViewModel(singletonCImpl.repositoryProvider.get(), new InputValidator(),
                        singletonCImpl.networkHelperProvider.get());

                case 14 -> (T) new SplashViewModel(
                        singletonCImpl.repositoryProvider.get()
                );

                default -> throw new AssertionError(index);
            };
        }
    }
}
