/*
 * Collapses the add-traveller form when invoked as a one-argument click function: it checks that
 * the view is non-null, calls setExpanded(false) on its fragment and returns Unit.
 */
package app.travellers.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;

public final class AddTravellerHideClick extends Lambda implements Function1 {
    public final AddTravellerFragment fragment;

    public AddTravellerHideClick(AddTravellerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        // The view is only null-checked and is not otherwise used.
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.fragment.setExpanded(false);
        return Unit.INSTANCE;
    }
}
