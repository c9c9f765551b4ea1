package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.ui.travellers.AddTravellerFragment;

/**
 * Opens the date picker on the add traveller screen with value 1.
 */
public  final class AddTravellerFirstActionClickListener extends mb.h_2 implements lb.l_2
{
    public final AddTravellerFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        w.l_2.v((View) view, "it");
        AddTravellerFragment.showDatePicker(fragment, 1);
        return bb.j_2.a;
    }
    
    public  AddTravellerFirstActionClickListener(final AddTravellerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
