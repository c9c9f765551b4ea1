/*
 * Supplies the default ViewModelProvider factory of the fragment's host activity; requireActivity
 * throws IllegalStateException when invoked before the fragment is attached.
 */
package org.fenvaren.forex.ui.orders;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
