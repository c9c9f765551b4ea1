/*
 * Zero-argument supplier that returns the wrapped activity's ViewModelStore for a ViewModelLazy;
 * the Kotlin not-null check throws a NullPointerException naming viewModelStore if the activity
 * returns null.
 */
package org.fenvaren.forex.ui.orders;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStoreSupplier extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
