/*
 * Leaves the edit-traveller screen on a click by finding the fragment's NavController and calling
 * navigateUp; no form input is read or saved.
 */
package app.travellers.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;

public final class EditTravellerBackClick extends Lambda implements Function1 {
    public final EditTravellerFragment fragment;

    public EditTravellerBackClick(EditTravellerFragment editTravellerFragment) {
        super(1);
        this.fragment = editTravellerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // findNavController throws IllegalStateException if the fragment is not hosted in a
        // navigation graph.
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
