package org.fenvaren.forex.ui.travellers;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import dagger.hilt.android.AndroidEntryPoint;

import org.fenvaren.forex.R;

/**
 * Hosts the traveller screens (navigation graph travellers_graph): the list, adding, details and
 * editing. Its fragments share one TravellersViewModel through it.
 */
@AndroidEntryPoint
public final class TravellersActivity extends Hilt_TravellersActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travellers);
    }

    /**
     * The traveller screens look up views of activity_travellers here (the snackbar host
     * fragmentContainerView_address), which the layout always has once created.
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
