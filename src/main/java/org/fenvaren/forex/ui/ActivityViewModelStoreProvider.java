package org.fenvaren.forex.ui;

import android.support.v4.media.d_2;

import androidx.fragment.app.n_2;

import lb.a_2;

import mb.h_2;

/**
 * Supplies the hosting activity's ViewModelStore to the view-model lookup, which gives
 * activity-scoped view models.
 */
public final class ActivityViewModelStoreProvider extends h_2 implements a_2 {
    public final n_2 $this_activityViewModelStoreProvider;

    @Override
    public final Object a() {
        return d_2.k(this.$this_activityViewModelStoreProvider, "requireActivity().viewModelStore");
    }

    public ActivityViewModelStoreProvider(n_2 fragment) {
        super(0);
        this.$this_activityViewModelStoreProvider = fragment;
    }
}
