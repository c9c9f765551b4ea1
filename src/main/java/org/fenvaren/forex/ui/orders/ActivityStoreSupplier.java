package org.fenvaren.forex.ui.orders;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import lb.a_2;

import mb.h_2;

import w.l_2;

/**
 * Supplies the store argument for the activity's ViewModelLazy. It is read on demand, so the
 * activity is not queried while it is still being constructed.
 */
public final class ActivityStoreSupplier extends h_2 implements a_2 {
    public final ComponentActivity activity;

    public ActivityStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        ViewModelStore store = activity.F();
        l_2.u(store, "viewModelStore");
        return store;
    }
}
