package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

public  final class EditTravellerClickListener extends mb.h_2 implements lb.l_2
{
    public final TravellerDetailsFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        w.l_2.v((View) view, "it");
        r5.b_2.f(fragment).l(R.id.action_details_to_editTravellerFragment, null);
        return bb.j_2.a;
    }
    
    public  EditTravellerClickListener(final TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
