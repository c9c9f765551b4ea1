package org.fenvaren.forex.ui.orders;

import androidx.fragment.app.Fragment;

import lb.a_2;

import mb.h_2;

/**
 * Supplies the factory argument for the fragment's ViewModelLazy. Like the store supplier, it is
 * evaluated only on the first getViewModel() call.
 */
public final class FragmentFactorySupplier extends h_2 implements a_2 {
    public final Fragment fragment;

    public FragmentFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        return android.support.v4.media.a_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
