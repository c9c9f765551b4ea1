/*
 * Observes two request results of the order details form, picked by mode: 0 is the pin code
 * lookup, and any other the sub-purpose list. The pin code branch fills two parallel lists in
 * BelbeRenViewModel and feeds the pin codes to the form's pin code dropdown. The sub-purpose
 * branch stores the list and builds its spinner, or hides the purpose category field when the list
 * is empty. Each branch resets its own LiveData to Idle after a Success or Error, and the Idle
 * delivered back falls through to an early return.
 */
package app.belberen.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetPinCodeData;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

import app.ui.binding.FormDialogBinding;
import app.network.Result;
import app.coroutines.AppUtils;

public final class PinCodeAndPurposeObserver implements Observer {

    public final BelbeRenOrderDetailsFragment fragment;
    public final int mode;

    @Override
    public final void onChanged(Object it) {
        switch (mode) {
            case 0: {
                BelbeRenOrderDetailsFragment fragment = this.fragment;
                Result result = (Result) it;
                if (result instanceof Result.Success) {
                    Result.Success success = (Result.Success) result;
                    if (!((Collection) success.data).isEmpty()) {
                        // Both lists are cleared together and filled in one loop, so pinCodeList
                        // and orgUnitIdList stay index-aligned: entry i of one belongs to entry i
                        // of the other.
                        fragment.getViewModel().pinCodeList.clear();
                        fragment.getViewModel().orgUnitIdList.clear();
                        for (GetPinCodeData data : (ArrayList<GetPinCodeData>) success.data) {
                            ArrayList<String> pinCodes = fragment.getViewModel().pinCodeList;
                            String pinCode = data.getPIN_CODE();
                            // A null pin code throws NullPointerException midway, leaving the
                            // lists with only the entries before it.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(pinCode);
                            pinCodes.add(pinCode);
                            fragment.getViewModel().orgUnitIdList.add(String.valueOf(data.getORG_UNITID()));
                        }
                        FragmentActivity activity = fragment.getActivity();
                        // With no activity attached, the adapter is null and the dropdown is given
                        // none.
                        ArrayAdapter adapter = activity != null
                                ? AppUtils.createDropdownAdapter(activity, fragment.getViewModel().pinCodeList)
                                : null;
                        FormDialogBinding binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.actvPinCode.setAdapter(adapter);
                        fragment.getViewModel().pinCodeResult.setValue(Result.Idle.INSTANCE);
                        return;
                    }
                } else {
                    // Loading and Idle return without a reset; this branch never shows the loader.
                    if (!(result instanceof Result.Error)) {
                        return;
                    }
                    Result.Error error = (Result.Error) result;
                    // Code 801 falls through to the same no-pin-codes message as an empty list.
                    if (error.code != 801) {
                        AppUtils.showSnackbar(fragment.getRootView(), error.message);
                        fragment.getViewModel().pinCodeResult.setValue(Result.Idle.INSTANCE);
                        return;
                    }
                }
                // Empty list or error code 801: no pin codes to offer
                View view = fragment.getRootView();
                String message = fragment.getString(R.string.no_pincodes_available);
                AppUtils.showSnackbar(view, message);
                fragment.getViewModel().pinCodeResult.setValue(Result.Idle.INSTANCE);
                return;
            }
            default: {
                BelbeRenOrderDetailsFragment fragment = this.fragment;
                Result result = (Result) it;
                // Loading shows the loader and returns without a reset, so the result that follows
                // still hides it.
                if (result instanceof Result.Loading) {
                    fragment.getLoader().show(fragment.requireContext());
                } else {
                    if (result instanceof Result.Success) {
                        Result.Success success = (Result.Success) result;
                        if (!((Collection) success.data).isEmpty()) {
                            fragment.getViewModel().subPurposeList.clear();
                            BelbeRenViewModel model = fragment.getViewModel();
                            model.subPurposeList = (ArrayList) success.data;
                            fragment.setupSubPurposeSpinner();
                        } else {
                            // With no sub-purposes, the category field is hidden and the form is
                            // refreshed without building a spinner.
                            FormDialogBinding binding = fragment.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextInputLayout tilPurposeCategory = binding.tilPurposeCategory;
                            AppUtils.setVisible(tilPurposeCategory, false);
                            fragment.refreshFormState();
                        }
                    } else if (!(result instanceof Result.Error)) {
                        return;
                    }
                    // The reset comes before hiding the loader. The Idle it delivers returns
                    // early, so the hide still runs.
                    fragment.getViewModel().subPurposeResult.setValue(Result.Idle.INSTANCE);
                    fragment.getLoader().hide();
                }
                return;
            }
        }
    }

    public PinCodeAndPurposeObserver(BelbeRenOrderDetailsFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }
}
