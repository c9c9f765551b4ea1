package app.travellers.ui;

import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;

/**
 * Confirm action of the delete dialog; it deletes the currently selected traveller.
 */
public final class DeleteTravellerConfirmListener extends mb.h_2 implements lb.l_2 {

    public final TravellerDetailsFragment fragment;

    public DeleteTravellerConfirmListener(TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object t) {
        o2.f_2 dialog = (o2.f_2) t;
        w.l_2.v(dialog, "it");
        TravellersViewModel viewModel = this.fragment.getViewModel();
        // The id is read when confirm is clicked, not when the dialog opened.
        String id = this.fragment.getViewModel().selectedTraveller.getID();
        f7.e.l(ac.b_2.G(viewModel), new DeleteTravellerTask(viewModel, id, null));
        // The dialog closes right after the task starts, without waiting for it to finish.
        dialog.dismiss();
        return bb.j_2.a;
    }
}
