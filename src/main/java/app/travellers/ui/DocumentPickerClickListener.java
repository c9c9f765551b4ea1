package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

/**
 * Every click opens the edit traveller dialog, whatever document is stored.
 */
public  final class DocumentPickerClickListener extends mb.h_2 implements lb.l_2
{
    public final TravellerDetailsFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        w.l_2.v((View) view, "it");
        TravellerDetailsFragment.showEditTravellerDialog(fragment);
        return bb.j_2.a;
    }
    
    public  DocumentPickerClickListener(final TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
