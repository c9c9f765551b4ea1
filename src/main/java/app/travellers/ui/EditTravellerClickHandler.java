package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.ui.travellers.EditTravellerFragment;

/**
 * Click handler that opens the fragment's date picker with the fixed argument 2, whatever view was
 * clicked.
 */
public final class EditTravellerClickHandler extends mb.h_2 implements lb.l_2 {
    public final EditTravellerFragment fragment;

    @Override
    public final Object invoke(Object onClick) {
        // The argument must be a View; anything else throws ClassCastException.
        w.l_2.v((View) onClick, "it");
        EditTravellerFragment.showDatePicker(fragment, 2);
        return bb.j_2.a;
    }

    public EditTravellerClickHandler(EditTravellerFragment editTravellerFragment) {
        super(1);
        fragment = editTravellerFragment;
    }
}
