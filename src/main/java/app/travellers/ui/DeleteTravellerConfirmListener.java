/*
 * Runs when deletion is confirmed. It reads the selected traveller's ID from the fragment's view
 * model and starts a coroutine in that view model's scope to remove the traveller from the
 * database. It then dismisses the dialog without waiting for that work.
 */
package app.travellers.ui;

import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;

public final class DeleteTravellerConfirmListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TravellerDetailsFragment fragment;

    public DeleteTravellerConfirmListener(TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object t) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) t;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
        TravellersViewModel viewModel = this.fragment.getViewModel();
        // The ID is read now, before the coroutine starts, so a later change of selection does not
        // alter which traveller is deleted.
        String id = this.fragment.getViewModel().selectedTraveller.getID();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> DeleteTravellerContinuationKt.deleteTravellerFromDB(viewModel, id, continuation));
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
