package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

/**
 * Shows a confirmation dialog before deleting the selected traveller.
 */
public final class DeleteTravellerClickListener extends mb.h_2 implements lb.l_2 {

    public final TravellerDetailsFragment fragment;

    public DeleteTravellerClickListener(TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object onClick) {
        w.l_2.v((View) onClick, "it");
        o2.f_2 dialog = new o2.f_2(
                this.fragment.M0(),
                new p2.c_2(o2.b_2.WRAP_CONTENT));
        TravellerDetailsFragment fragment = this.fragment;
        dialog.e(null, fragment.g0(R.string.delete_traveller));
        o2.f_2.b(dialog, null,
                fragment.g0(R.string.delete_traveller_msg), 4);
        // Each button takes two calls, one setting its text and one setting its action.
        o2.f_2.d(dialog, R.string.yes,
                null, 6);
        o2.f_2.d(dialog, null,
                new DeleteTravellerConfirmListener(fragment), 3);
        o2.f_2.c(dialog, R.string.cancel,
                null, 6);
        o2.f_2.c(dialog, null,
                DismissDialogListener.INSTANCE, 3);
        // Back press or an outside tap closes the dialog without deleting, since only the confirm
        // listener deletes.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return bb.j_2.a;
    }
}
