/*
 * Lazily supplies the host activity's ViewModelStore, so the education view model is shared with
 * other fragments of the same activity.
 */
package org.fenvaren.forex.ui.send_money.fragments.swift_education;


import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EducationStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public EducationStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException when the fragment is detached, so it must not be invoked
        // before the fragment is attached.
        return fragment.requireActivity().getViewModelStore();
    }
}
