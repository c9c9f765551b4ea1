package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.ui.travellers.AddTravellerFragment;

/**
 * Opens the same date picker as the first action, but with value 2.
 */
public  final class AddTravellerSecondActionClickListener extends mb.h_2 implements lb.l_2
{
    public final AddTravellerFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        w.l_2.v((View) view, "it");
        AddTravellerFragment.showDatePicker(fragment, 2);
        return bb.j_2.a;
    }
    
    public  AddTravellerSecondActionClickListener(final AddTravellerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
