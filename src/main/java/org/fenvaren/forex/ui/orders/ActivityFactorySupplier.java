package org.fenvaren.forex.ui.orders;

import androidx.activity.ComponentActivity;

import lb.a_2;

import mb.h_2;

/**
 * Supplies the factory argument for the activity's ViewModelLazy. It reads from the activity only
 * when the lazy asks, never at construction.
 */
public final class ActivityFactorySupplier extends h_2 implements a_2 {
    public ActivityFactorySupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        return activity.z();
    }
    public final ComponentActivity activity;
}
