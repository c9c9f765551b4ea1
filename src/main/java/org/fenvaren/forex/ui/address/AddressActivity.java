package org.fenvaren.forex.ui.address;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

import org.fenvaren.forex.R;

/**
 * Hosts the saved-address screens (navigation graph address_graph): the list, and the new and
 * edit forms.
 */
@AndroidEntryPoint
public final class AddressActivity extends Hilt_AddressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
    }
}
