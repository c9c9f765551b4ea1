package app.di;

// left out { names an injector the tree holds under another name: app.address.coroutines.AddressActivityInjector, which AddressActivity calls
import address.AddressActivityInjector;
// } left out
import app.auth.inject.AuthActivityInjector;
import belberen.BelbeRenActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
// left out { registered by none: no file holds or starts a FileUploadActivity
import fileupload.FileUploadActivityInjector;
// } left out
import home.actions.HomeActivityInjector;
import app.orders.MyOrdersActivityCallback;
import paymentgateway.PaymentGatewayActivityInjector;
import sendmoney.SendMoneyActivityInjector;
import splash.SplashActivityInjector;
// left out { registered by none: no file holds or starts a WebViewActivity
import webview.WebViewActivityInjector;
// } left out

import app.address.coroutines.AddressActivityInjector;
import org.fenvaren.forex.ui.travellers.TravellersActivityInjector;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryActivityInjector;

/**
 * Application-level base that joins the Hilt entry points with every activity injector interface.
 * A new activity injector must be listed here and implemented by the concrete component.
 * That component is ActivityCImpl, one per activity.
 */
public abstract class ApplicationComponentBase implements
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        AddressActivityInjector,
        AuthActivityInjector,
        BelbeRenActivityInjector,
        // left out { registered by none: no file holds or starts a FileUploadActivity
        FileUploadActivityInjector,
        // } left out
        HomeActivityInjector,
        MyOrdersActivityCallback,
        PaymentGatewayActivityInjector,
        SendMoneyActivityInjector,
        SplashActivityInjector,
        // left out { registered by none: no file holds or starts a WebViewActivity
        WebViewActivityInjector {
        // } left out
        BeneficiaryActivityInjector,
        TravellersActivityInjector {
}
