package app.di;

// left out { until the classes it names compile
import address.AddressActivityInjector;
// } left out
import app.auth.inject.AuthActivityInjector;
import belberen.BelbeRenActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
// left out { until the classes it names compile
import fileupload.FileUploadActivityInjector;
// } left out
import home.actions.HomeActivityInjector;
import app.orders.MyOrdersActivityCallback;
// left out { stands twice: each entry here is also in the built part of this file
import paymentgateway.PaymentGatewayActivityInjector;
import sendmoney.SendMoneyActivityInjector;
// } left out
import splash.SplashActivityInjector;
// left out { until the classes it names compile
import webview.WebViewActivityInjector;
// } left out

import app.address.coroutines.AddressActivityInjector;
import paymentgateway.PaymentGatewayActivityInjector;
import org.fenvaren.forex.ui.travellers.TravellersActivityInjector;
import sendmoney.SendMoneyActivityInjector;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryActivityInjector;

/**
 // left out { stands twice: each entry here is also in the built part of this file
 * Application-level base that joins the Hilt entry points with every activity injector interface.
 * A new activity injector must be listed here and implemented by the concrete component.
 // } left out
 * Activity-level base (of ActivityCImpl) that joins the Hilt entry points with every activity
 * injector interface.
 * A new activity injector must be listed here and implemented by the concrete component
 * (ActivityCImpl). Still to be listed as their activities come in:
 * FileUploadActivityInjector,
 * MyOrdersActivityInjector, SendMoneyActivityInjector,
 * WebViewActivityInjector.
 */
public abstract class ApplicationComponentBase implements
        AuthActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        SplashActivityInjector,
        AddressActivityInjector,
        BelbeRenActivityInjector,
        PaymentGatewayActivityInjector,
        // left out { until the classes it names compile
        AuthActivityInjector,
        BelbeRenActivityInjector,
        FileUploadActivityInjector,
        // } left out
        HomeActivityInjector,
        MyOrdersActivityCallback,
        // left out { until the classes it names compile
        PaymentGatewayActivityInjector,
        SendMoneyActivityInjector,
        SplashActivityInjector,
        WebViewActivityInjector {
        // } left out
        SendMoneyActivityInjector,
        BeneficiaryActivityInjector,
        TravellersActivityInjector {
}
