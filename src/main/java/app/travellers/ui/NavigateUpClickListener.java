package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

/**
 * Click handler on the details screen; the view is only checked, never used.
 */
public  final class NavigateUpClickListener extends mb.h_2 implements lb.l_2
{
    public final TravellerDetailsFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        w.l_2.v((View) view, "it");
        r5.b_2.f(fragment).n();
        return bb.j_2.a;
    }
    
    public  NavigateUpClickListener(final TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
