/*
 * Click handler, as a Kotlin one-argument function, that opens the add-traveller date picker by
 * passing 2 to showDatePicker. TravellerDateSetListener treats any target other than 1 as the
 * passport expiry date. A null view fails the parameter check, and the handler returns Unit.
 */
package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.ui.travellers.AddTravellerFragment;

public  final class AddTravellerSecondActionClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final AddTravellerFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        AddTravellerFragment.showDatePicker(fragment, 2);
        return kotlin.Unit.INSTANCE;
    }
    
    public  AddTravellerSecondActionClickListener(final AddTravellerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
