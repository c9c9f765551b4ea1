/*
 * Opens the edit-traveller fragment's date picker on a click, through the static
 * EditTravellerFragment.showDatePicker.
 */
package app.travellers.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;

public final class EditTravellerCancelClick extends Lambda implements Function1 {
    public final EditTravellerFragment fragment;

    public EditTravellerCancelClick(EditTravellerFragment editTravellerFragment) {
        super(1);
        this.fragment = editTravellerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The 1 is passed through unchanged, and showDatePicker decides what it selects; this
        // handler keeps no state of its own.
        EditTravellerFragment.showDatePicker(this.fragment, 1);
        return Unit.INSTANCE;
    }
}
