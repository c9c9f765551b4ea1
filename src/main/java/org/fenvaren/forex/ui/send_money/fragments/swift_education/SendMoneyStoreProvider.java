package org.fenvaren.forex.ui.send_money.fragments.swift_education;

import android.support.v4.media.d_2;

import androidx.fragment.app.Fragment;

import functions.Function0;

import internal.Lambda;

/**
 * Store producer for the SendMoneyViewModel holder. The fragment is kept so the store is produced
 * only when invoke() is called.
 */
public final class SendMoneyStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SendMoneyStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return d_2.k(fragment,
                "requireActivity().viewModelStore");
    }
}
