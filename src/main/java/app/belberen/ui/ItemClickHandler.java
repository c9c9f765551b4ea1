/*
 * Item click listener for the order details form, with two behaviours chosen by mode. Mode 0 only
 * logs the clicked position with the address details' pin code. Every other mode records the
 * sub-purpose ID at that position in the view model and refreshes the form.
 */
package app.belberen.ui;

import android.view.View;
import android.widget.AdapterView;

import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

import app.coroutines.AppUtils;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {

    public final BelbeRenOrderDetailsFragment fragment;
    public final int mode;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (mode) {
            case 0:
                AppUtils.logMessage(position + " " + fragment.getAddressDetails().getPINCODE());
                break;
            default:
                // position indexes subPurposeList directly, so the dropdown must list entries in
                // the same order; a position past its end throws.
                fragment.getViewModel().subPurposeId =
                        String.valueOf(fragment.getViewModel().subPurposeList.get(position).getSubPurposeID());
                AppUtils.logDebug(android.support.v4.media.d_2.l("Spinner Item - ")
                        .append(fragment.getViewModel().subPurposeList.get(position).getSubPurposeID()).toString());
                fragment.refreshFormState();
                break;
        }
    }

    public ItemClickHandler(BelbeRenOrderDetailsFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

}
