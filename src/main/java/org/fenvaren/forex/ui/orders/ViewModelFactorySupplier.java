/*
 * A zero-argument function object whose invoke asks the fragment's activity for its default view
 * model factory each time; requireActivity throws IllegalStateException when the fragment is
 * detached.
 */
package org.fenvaren.forex.ui.orders;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's default view model factory
public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
