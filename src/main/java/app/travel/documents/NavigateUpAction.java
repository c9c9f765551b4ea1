package app.travel.documents;

import android.view.View;

import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

import w.l_2;

public final class NavigateUpAction extends mb.h_2 implements lb.l_2 {
    public final TravelDocumentsFragment fragment;

    public NavigateUpAction(TravelDocumentsFragment travelDocumentsFragment) {
        super(1);
        this.fragment = travelDocumentsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view does not affect the destination; only the bound fragment does.
        l_2.v((View) obj, "it");
        r5.b_2.f(this.fragment).n();
        return bb.j_2.a;
    }
}
