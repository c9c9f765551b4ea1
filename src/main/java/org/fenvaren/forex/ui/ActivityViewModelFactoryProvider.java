package org.fenvaren.forex.ui;

import androidx.fragment.app.n_2;

import lb.a_2;

import mb.h_2;

/**
 * Supplies the hosting activity's default ViewModel factory. It pairs with
 * ActivityViewModelStoreProvider for activity-scoped view models.
 */
public final class ActivityViewModelFactoryProvider extends h_2 implements a_2 {
    public final n_2 $this_activityViewModels;

    @Override
    public final Object a() {
        return android.support.v4.media.a_2.b(this.$this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }

    public ActivityViewModelFactoryProvider(n_2 fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }
}
