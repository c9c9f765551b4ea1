/*
 * Asks the user to confirm deleting a traveller. On any view click it builds a bottom-sheet dialog
 * whose title and message come from the held fragment's strings. It wires the positive button to
 * DeleteTravellerConfirmListener and the negative button to DismissDialogListener, then shows the
 * dialog.
 */
package app.travellers.ui;

import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

public final class DeleteTravellerClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Supplies the dialog's context and strings, and is passed on to the confirm listener, which
     * reaches the view model through it.
     */
    public final TravellerDetailsFragment fragment;

    public DeleteTravellerClickListener(TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object onClick) {
        // The view is only checked for null; which view was clicked does not change the dialog.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) onClick, "it");
        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(
                this.fragment.requireContext(),
                new com.afollestad.materialdialogs.bottomsheets.BottomSheet(com.afollestad.materialdialogs.LayoutMode.WRAP_CONTENT));
        TravellerDetailsFragment fragment = this.fragment;
        dialog.title(null, fragment.getString(R.string.delete_traveller));
        dialog.message(null, fragment.getString(R.string.delete_traveller_msg), null);
        // The label and the click action go in through separate calls; this call sets only the
        // text.
        dialog.positiveButton(R.string.yes, null, null);
        dialog.positiveButton(null, null, new DeleteTravellerConfirmListener(fragment));
        dialog.negativeButton(R.string.cancel, null, null);
        dialog.negativeButton(null, null, DismissDialogListener.INSTANCE);
        // Back press and taps outside the sheet close the dialog without deleting anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return kotlin.Unit.INSTANCE;
    }
}
