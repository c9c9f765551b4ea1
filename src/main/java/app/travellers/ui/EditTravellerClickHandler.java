/*
 * On any click of its view, opens the held EditTravellerFragment's date picker, always passing 2
 * as the second argument; the clicked view is only null-checked.
 */
package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.ui.travellers.EditTravellerFragment;

public final class EditTravellerClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditTravellerFragment fragment;

    @Override
    public final Object invoke(Object onClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) onClick, "it");
        EditTravellerFragment.showDatePicker(fragment, 2);
        return kotlin.Unit.INSTANCE;
    }

    public EditTravellerClickHandler(EditTravellerFragment editTravellerFragment) {
        super(1);
        fragment = editTravellerFragment;
    }
}
