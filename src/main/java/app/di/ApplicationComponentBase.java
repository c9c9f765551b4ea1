package app.di;

import app.auth.inject.AuthActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import splash.SplashActivityInjector;

/**
 * Activity-level base (of ActivityCImpl) that joins the Hilt entry points with every activity
 * injector interface.
 * A new activity injector must be listed here and implemented by the concrete component
 * (ActivityCImpl). Still to be listed as their activities come in: AddressActivityInjector,
 * BelbeRenActivityInjector, FileUploadActivityInjector, HomeActivityInjector,
 * MyOrdersActivityInjector, PaymentGatewayActivityInjector, SendMoneyActivityInjector,
 * WebViewActivityInjector.
 */
public abstract class ApplicationComponentBase implements
        AuthActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        SplashActivityInjector {
}
