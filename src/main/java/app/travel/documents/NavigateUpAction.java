/*
 * Click action that navigates up from the travel documents fragment using its NavController. It
 * takes the clicked view as its one argument, checks that it is not null, and returns Unit.
 */
package app.travel.documents;

import android.view.View;

import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateUpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TravelDocumentsFragment fragment;

    public NavigateUpAction(TravelDocumentsFragment travelDocumentsFragment) {
        super(1);
        this.fragment = travelDocumentsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // navigateUp pops the current destination from the fragment's navigation graph back stack.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
        return kotlin.Unit.INSTANCE;
    }
}
