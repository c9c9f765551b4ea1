/*
 * Function0 that, on every call, asks the activity it was built with for its default view model
 * factory, keeping no copy; HomeActivity hands one to ViewModelLazy as its factory supplier.
 */
package org.fenvaren.forex.ui.home;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default view model factory.
 */
public final class DefaultFactoryProvider
        extends Lambda
        implements Function0 {

    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
