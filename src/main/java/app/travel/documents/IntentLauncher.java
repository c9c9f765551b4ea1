package app.travel.documents;

import android.content.Intent;

import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

import w.l_2;

public final class IntentLauncher extends mb.h_2 implements lb.l_2 {
    public final TravelDocumentsFragment fragment;

    public IntentLauncher(TravelDocumentsFragment travelDocumentsFragment) {
        super(1);
        this.fragment = travelDocumentsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        l_2.v(intent, "intent");
        TravelDocumentsFragment travelDocumentsFragment = this.fragment;
        int i = TravelDocumentsFragment.INITIAL_DOCUMENT_INDEX;
        // Progress goes on before the launch; the handlers' d methods switch it off only for a
        // result code other than -1.
        travelDocumentsFragment.setUploadProgressVisible(true);
        this.fragment.galleryLauncher.a(intent);
        return bb.j_2.a;
    }
}
