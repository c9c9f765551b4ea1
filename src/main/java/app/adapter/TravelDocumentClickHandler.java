/*
 * Click callback for one travel-document row, built at bind time with that row's document and
 * position. When invoked with the clicked view, it passes both to the adapter's listener.
 */
package app.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.data.model.TravelDocumentsData;

public final class TravelDocumentClickHandler extends Lambda implements Function1 {

    public final TravelDocumentsAdapter adapter;
    public final TravelDocumentsData document;
    public final int position;


    public TravelDocumentClickHandler(TravelDocumentsAdapter activity, TravelDocumentsData document, int position) {
        super(1);
        this.adapter = activity;
        this.document = document;
        this.position = position;
    }

    @Override
    public Object invoke(Object o) {
        // A null argument fails this check, and a non-View fails the cast.
        Intrinsics.checkNotNullParameter((View) o, "it");
        adapter.listener.onDocumentClick(document,position);

        return Unit.INSTANCE;
    }
}
