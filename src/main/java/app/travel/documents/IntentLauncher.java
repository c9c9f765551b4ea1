/*
 * Function that receives a ready-made pick intent, shows the fragment's upload progress, and
 * launches the intent through the fragment's galleryLauncher. The activity-result handlers in this
 * package hide that progress again when the result is not OK.
 */
package app.travel.documents;

import android.content.Intent;

import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class IntentLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TravelDocumentsFragment fragment;

    public IntentLauncher(TravelDocumentsFragment travelDocumentsFragment) {
        super(1);
        this.fragment = travelDocumentsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "intent");
        TravelDocumentsFragment travelDocumentsFragment = this.fragment;
        int i = TravelDocumentsFragment.INITIAL_DOCUMENT_INDEX;
        // Progress is shown before launch so it is already visible while the picker is open.
        travelDocumentsFragment.setUploadProgressVisible(true);
        this.fragment.galleryLauncher.launch(intent);
        return kotlin.Unit.INSTANCE;
    }
}
