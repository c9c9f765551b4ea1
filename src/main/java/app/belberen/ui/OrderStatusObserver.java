/*
 * Observes three request results of the order details form, picked by mode: 0 is the purpose list,
 * 1 the branch list, and any other the card verification. Each branch updates the loader and
 * stores list data in the shared BelbeRenViewModel for the fragment's spinner setup. Empty lists
 * and errors get a snackbar instead. After a Success or Error, the branch sets its own LiveData
 * back to Idle. That Idle is delivered to this observer again, matches no handled case and returns
 * without another reset, so the reset cannot loop.
 */
package app.belberen.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.VerifyTCCResponse;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

import app.network.Result;
import app.coroutines.AppUtils;

public final class OrderStatusObserver implements Observer {

    public final BelbeRenOrderDetailsFragment fragment;
    public final int mode;

    @Override
    public final void onChanged(Object it) {
        switch (mode) {
            case 0: {
                BelbeRenOrderDetailsFragment fragment = this.fragment;
                Result result = (Result) it;
                // Loading shows the loader and returns without a reset, so the later Success or
                // Error still arrives.
                if (result instanceof Result.Loading) {
                    fragment.getLoader().show(fragment.requireContext());
                } else {
                    if (result instanceof Result.Success) {
                        fragment.getLoader().hide();
                        Result.Success success = (Result.Success) result;
                        // data must be a Collection; the empty check chooses between filling the
                        // spinner and showing the no-purpose message.
                        if (!((Collection) success.data).isEmpty()) {
                            // The old list is emptied before the reference is swapped for the new
                            // data.
                            fragment.getViewModel().purposeList.clear();
                            BelbeRenViewModel model = fragment.getViewModel();
                            model.purposeList = (ArrayList) success.data;
                            fragment.setupPurposeSpinner();
                            fragment.refreshFormState();
                        } else {
                            View view = fragment.getRootView();
                            String message = fragment.getString(R.string.no_purpose_of_travel_msg);
                            AppUtils.showSnackbar(view, message);
                        }
                    } else {
                        // Idle, or any other state, ends here without a reset.
                        if (!(result instanceof Result.Error)) {
                            return;
                        }
                        fragment.getLoader().hide();
                        AppUtils.showSnackbar(fragment.getRootView(), ((Result.Error) result).message);
                    }
                    fragment.getViewModel().purposeResult.setValue(Result.Idle.INSTANCE);
                }
                return;
            }
            case 1: {
                BelbeRenOrderDetailsFragment fragment = this.fragment;
                Result result = (Result) it;
                View view;
                String message;
                // This branch never shows or hides the loader; anything other than Success or
                // Error, Loading included, returns without a reset.
                if (result instanceof Result.Success) {
                    Result.Success success = (Result.Success) result;
                    if (!((Collection) success.data).isEmpty()) {
                        BelbeRenViewModel model = fragment.getViewModel();
                        model.branchList = (ArrayList) success.data;
                        fragment.setupBranchSpinner();
                    } else {
                        view = fragment.getRootView();
                        message = fragment.getString(R.string.no_branches_available_in_pincode_msg);
                        AppUtils.showSnackbar(view, message);
                    }
                } else {
                    if (!(result instanceof Result.Error)) {
                        return;
                    }
                    Result.Error error = (Result.Error) result;
                    // Code 801 shows the same no-branches text as an empty list; other codes show
                    // the error's own message.
                    if (error.code != 801) {
                        view = fragment.getRootView();
                        message = error.message;
                    } else {
                        view = fragment.getRootView();
                        message = fragment.getString(R.string.no_branches_available_in_pincode_msg);
                    }
                    AppUtils.showSnackbar(view, message);
                }
                fragment.getViewModel().branchResult.setValue(Result.Idle.INSTANCE);
                return;
            }
            default: {
                BelbeRenOrderDetailsFragment fragment = this.fragment;
                Result result = (Result) it;
                if (result instanceof Result.Success) {
                    fragment.getLoader().hide();
                    Result.Success success = (Result.Success) result;
                    // An empty list only hides the loader and resets, with no dialog and no
                    // message.
                    if (!((Collection) success.data).isEmpty()) {
                        // Ask the user to confirm the card holder before continuing
                        VerifyTCCResponse response = (VerifyTCCResponse) kotlin.collections.CollectionsKt.first((List) success.data);
                        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(fragment.requireContext(), new com.afollestad.materialdialogs.bottomsheets.BottomSheet(com.afollestad.materialdialogs.LayoutMode.WRAP_CONTENT));
                        dialog.title(R.string.forex_cart, null);
                        dialog.message(null, fragment.getString(R.string.card_issued_to) + " " + response.getCUST_NAME() + ". "
                                + fragment.getString(R.string.do_u_wish_to_continue), null);
                        // Each button takes two calls, one for its label and one for its callback.
                        // The yes label and TccDialogConfirmListener sit in the negative slot; the
                        // cancel label and DialogDismissListener sit in the positive slot.
                        dialog.negativeButton(R.string.yes, null, null);
                        dialog.negativeButton(null, null, new TccDialogConfirmListener(fragment, response));
                        dialog.positiveButton(R.string.cancel, null, null);
                        dialog.positiveButton(null, null, DialogDismissListener.INSTANCE);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                } else {
                    if (!(result instanceof Result.Error)) {
                        // Loading shows the loader; Loading and Idle both return here without a
                        // reset.
                        if (result instanceof Result.Loading) {
                            fragment.getLoader().show(fragment.requireContext());
                        }
                        return;
                    }
                    fragment.getLoader().hide();
                    Result.Error error = (Result.Error) result;
                    View view;
                    String message;
                    // Code 801 shows the card-not-found text; other codes show the error's own
                    // message.
                    if (error.code == 801) {
                        view = fragment.getRootView();
                        message = fragment.getString(R.string.forex_card_not_found);
                    } else {
                        view = fragment.getRootView();
                        message = error.message;
                    }
                    AppUtils.showSnackbar(view, message);
                }
                // The reset follows both Error and Success, including a Success with an empty
                // list.
                fragment.getViewModel().verifyCardResult.setValue(Result.Idle.INSTANCE);
                return;
            }
        }
    }

    public OrderStatusObserver(BelbeRenOrderDetailsFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }
}
