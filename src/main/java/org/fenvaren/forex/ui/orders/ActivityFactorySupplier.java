/*
 * Zero-argument supplier that hands the wrapped activity's default ViewModelProvider factory to a
 * ViewModelLazy, read anew on each invoke rather than captured at construction.
 */
package org.fenvaren.forex.ui.orders;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityFactorySupplier extends Lambda implements Function0 {
    public ActivityFactorySupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
    public final ComponentActivity activity;
}
