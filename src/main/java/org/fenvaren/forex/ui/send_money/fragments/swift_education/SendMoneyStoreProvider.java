/*
 * Lazily supplies the host activity's ViewModelStore, so every fragment of that activity gets the
 * same SendMoneyViewModel.
 */
package org.fenvaren.forex.ui.send_money.fragments.swift_education;


import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SendMoneyStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SendMoneyStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Fails with IllegalStateException if the fragment is detached when the view model is
        // first read.
        return fragment.requireActivity().getViewModelStore();
    }
}
