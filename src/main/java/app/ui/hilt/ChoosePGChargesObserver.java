/*
 * Reacts to each state of the gateway charges request: Idle shows the fragment's loader, Failure
 * and Success dismiss it, and any other state is ignored. On success only the first gateway in the
 * list is shown, and its charge rows are rebuilt from scratch in llChargesContainer. The table is
 * built through the fragment's addDivider and addChargeRow helpers, which addGroup calls in group
 * order.
 */
package app.ui.hilt;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.AppUtils;
import app.network.Result;

import org.fenvaren.forex.data.api.response.GateWayChargesResponse;
import org.fenvaren.forex.data.api.response.PGCharge;
import org.fenvaren.forex.data.api.response.PGDisplayItems;
import org.fenvaren.forex.ui.ChoosePGFragment;

/**
 * Shows the gateway's name and its charge table in ChoosePGFragment: net banking, debit cards,
 * then wallets and UPI under "other", a divider between groups; each group's first row carries
 * its header. A failure shows the server's message.
 */
public final class ChoosePGChargesObserver implements Observer<Object> {
    public final ChoosePGFragment fragment;

    public ChoosePGChargesObserver(ChoosePGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object state) {
        // The cast has no check, so anything other than a Result reaching this observer throws
        // ClassCastException.
        Result result = (Result) state;
        if (result instanceof Result.Idle) {
            fragment.loader.show(fragment.requireContext());
            return;
        }
        if (result instanceof Result.Failure) {
            fragment.loader.dismiss();
            AppUtils.showWarningSnackbar(fragment.requireView(), ((Result.Failure) result).errorMessage);
            return;
        }
        if (!(result instanceof Result.Success)) {
            return;
        }
        fragment.loader.dismiss();
        ArrayList<GateWayChargesResponse> gateways = (ArrayList<GateWayChargesResponse>) ((Result.Success) result).value;
        // An empty list returns after the loader is dismissed, and the earlier name and rows stay
        // on screen because the container is not cleared.
        if (gateways.isEmpty()) {
            return;
        }
        GateWayChargesResponse gateway = gateways.get(0);
        fragment.getBinding().tvPgName.setText(gateway.getPGName());
        LinearLayout container = fragment.getBinding().llChargesContainer;
        // Cleared before the null check below, so a gateway without charges shows its name over an
        // empty table rather than stale rows.
        container.removeAllViews();
        PGCharge charges = gateway.getPGCharge();
        if (charges == null) {
            return;
        }
        addGroup(container, charges.getNetbanking_transaction(), true, false, false);
        addGroup(container, charges.getDebit_card_transaction(), false, true, false);
        // Wallet and UPI rows are merged into one list so they share a single header, on the first
        // wallet row or on the first UPI row when there are no wallets; either source list may be
        // null.
        List<PGDisplayItems> other = new ArrayList<>();
        List<PGDisplayItems> wallets = charges.getWallet_or_cash_card();
        if (wallets != null) {
            other.addAll(wallets);
        }
        if (charges.getUPI() != null) {
            other.addAll(charges.getUPI());
        }
        addGroup(container, other, false, false, true);
    }

    /**
     * Exactly one flag is true per call and it is passed only for index 0, so a group of three
     * rows gets its header on the first row alone. A null or empty group adds nothing, not even a
     * divider.
     */
    private void addGroup(LinearLayout container, List<PGDisplayItems> rows, boolean isNetbanking, boolean isDebit, boolean isOther) {
        if (rows == null || rows.isEmpty()) {
            return;
        }
        // A divider goes in only when something is already in the container, so none appears above
        // the first non-empty group. Example: net banking with 2 rows, no debit rows and 1 other
        // row gives row, row, divider, row.
        if (container.getChildCount() > 0) {
            fragment.addDivider(container);
        }
        for (int i = 0; i < rows.size(); i++) {
            PGDisplayItems row = rows.get(i);
            fragment.addChargeRow(container, row.getDisplay_key(), row.getDisplay_value(), isNetbanking && i == 0, isDebit && i == 0, isOther && i == 0);
        }
    }
}
