/*
 * Click handler on the traveller details screen that opens the edit-traveller dialog through the
 * fragment's static showEditTravellerDialog. The PAN and passport handlers fall back to this same
 * dialog when no document image is stored.
 */
package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

public  final class DocumentPickerClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final TravellerDetailsFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        TravellerDetailsFragment.showEditTravellerDialog(fragment);
        return kotlin.Unit.INSTANCE;
    }
    
    public  DocumentPickerClickListener(final TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
