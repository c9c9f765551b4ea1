/*
 * A no-argument function that returns the ViewModelStore of the activity hosting the given
 * fragment. This lets view models obtained through it be shared with that activity. invoke throws
 * if the fragment is detached.
 */
package org.fenvaren.forex.ui;


import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModelStoreProvider;

    @Override
    public final Object invoke() {
        return this.$this_activityViewModelStoreProvider.requireActivity().getViewModelStore();
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModelStoreProvider = fragment;
    }
}
