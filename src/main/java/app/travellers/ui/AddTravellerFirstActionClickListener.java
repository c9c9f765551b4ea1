/*
 * Click handler, as a Kotlin one-argument function, that opens the add-traveller date picker by
 * passing 1 to showDatePicker. TravellerDateSetListener reads a target of 1 as the date of birth.
 * A null view fails the parameter check, and the handler returns Unit.
 */
package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.ui.travellers.AddTravellerFragment;

public  final class AddTravellerFirstActionClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final AddTravellerFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        AddTravellerFragment.showDatePicker(fragment, 1);
        return kotlin.Unit.INSTANCE;
    }
    
    public  AddTravellerFirstActionClickListener(final AddTravellerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
