package org.fenvaren.forex.ui.orders;

import android.support.v4.media.d_2;

import androidx.fragment.app.Fragment;

import lb.a_2;

import mb.h_2;

/**
 * Supplies the store argument for the fragment's ViewModelLazy. It reads from the fragment only
 * when the lazy asks, not during construction, when the fragment has no host yet.
 */
public final class FragmentStoreSupplier extends h_2 implements a_2 {
    public final Fragment fragment;

    public FragmentStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        return d_2.k(fragment, "requireActivity().viewModelStore");
    }
}
