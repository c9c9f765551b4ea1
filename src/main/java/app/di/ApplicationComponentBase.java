package app.di;

import address.AddressActivityInjector;
import app.auth.inject.AuthActivityInjector;
import belberen.BelbeRenActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import fileupload.FileUploadActivityInjector;
import home.actions.HomeActivityInjector;
import orders.MyOrdersActivityInjector;
import paymentgateway.PaymentGatewayActivityInjector;
import sendmoney.SendMoneyActivityInjector;
import splash.SplashActivityInjector;
import webview.WebViewActivityInjector;

/**
 * Application-level base that joins the Hilt entry points with every activity injector interface.
 * A new activity injector must be listed here and implemented by the concrete component.
 */
public abstract class ApplicationComponentBase implements
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        AddressActivityInjector,
        AuthActivityInjector,
        BelbeRenActivityInjector,
        FileUploadActivityInjector,
        HomeActivityInjector,
        MyOrdersActivityInjector,
        PaymentGatewayActivityInjector,
        SendMoneyActivityInjector,
        SplashActivityInjector,
        WebViewActivityInjector {
}
