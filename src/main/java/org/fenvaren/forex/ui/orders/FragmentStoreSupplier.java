/*
 * Supplies the host activity's ViewModelStore, not the fragment's own, so view models resolved
 * through it are scoped to the activity; fails before attachment.
 */
package org.fenvaren.forex.ui.orders;


import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
