/*
 * Serves SwiftPaymentFragment in two roles: as an ActivityResultCallback it forwards a picked Uri
 * to onImageSelected, and as a LiveData Observer it handles the document-delete result when
 * observerType is 1 and a dropdown list result for any other value. Each observed branch dismisses
 * the progress dialog, shows errors in the root layout, and puts its LiveData back to Result.Idle,
 * so a handled result is not processed again.
 */
package app.sendmoney.swift;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GeneralResponse;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import app.coroutines.AppUtils;
import app.network.Result;

public final class ResultObserver implements androidx.activity.result.ActivityResultCallback, androidx.lifecycle.Observer {
    /**
     * 1 selects the delete branch of onChanged, and every other value falls into the default
     * branch; onActivityResult ignores it.
     */
    public final int observerType;
    public final SwiftPaymentFragment fragment;

    public ResultObserver(SwiftPaymentFragment swiftPaymentFragment, int observerType) {
        this.observerType = observerType;
        this.fragment = swiftPaymentFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intent intent = result.getData();
        // -1 is the OK result code
        if (result.getResultCode() != -1) {
            // Any result code other than OK, cancel included, resets the document views.
            this.fragment.resetDocumentViews();
        } else {
            Uri data = intent != null ? intent.getData() : null;
            // Even with an OK code, a null intent or an intent without data makes checkNotNull
            // throw NullPointerException.
            kotlin.jvm.internal.Intrinsics.checkNotNull(data);
            this.fragment.onImageSelected(data);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        switch (this.observerType) {
            case 1:
                // Result of deleting an uploaded document
                if (result instanceof Result.Loading) {
                    // Loading returns straight after showing the dialog, so the Idle reset below
                    // runs only after Success or Error.
                    this.fragment.getProgressDialog().show(this.fragment.requireContext());
                    return;
                }
                if (result instanceof Result.Success) {
                    this.fragment.getProgressDialog().dismiss();
                    Result.Success success = (Result.Success) result;
                    // Stays false unless the first GeneralResponse value parses to a number above
                    // zero, so an empty list, "0" or a negative count all end in the generic
                    // error; non-numeric text makes Integer.parseInt throw NumberFormatException.
                    boolean deleted = false;
                    if (!((Collection) success.data).isEmpty()) {
                        String value = ((GeneralResponse) ((ArrayList) success.data).get(0)).getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                        if (Integer.parseInt(value) > 0) {
                            int size = this.fragment.getSendMoneyViewModel().uploadedDocuments.size();
                            for (int i = 0; i < size; i++) {
                                // Matches on currentDocType as the click handlers last set it,
                                // removes only the first such entry and breaks at once, so the
                                // size read before the loop never overruns the shortened list.
                                if (this.fragment.getSendMoneyViewModel().uploadedDocuments.get(i).getMDocType() == this.fragment.currentDocType) {
                                    this.fragment.getSendMoneyViewModel().uploadedDocuments.remove(i);
                                    break;
                                }
                            }
                            this.fragment.getSwiftViewModel().selectedIndex = 0;
                            this.fragment.resetDocumentViews();
                            AppUtils.showSuccessMessage(this.fragment.getRootLayout(), this.fragment.getString(R.string.deleted_successfully));
                            deleted = true;
                        }
                    }
                    if (!deleted) {
                        AppUtils.showErrorMessage(this.fragment.getRootLayout(), this.fragment.getString(R.string.something_went_wrong));
                    }
                } else {
                    if (!(result instanceof Result.Error)) {
                        return;
                    }
                    this.fragment.getProgressDialog().dismiss();
                    AppUtils.showErrorMessage(this.fragment.getRootLayout(), ((Result.Error) result).message);
                }
                // After Idle is written, a re-delivered or newly observed value fails every check
                // above and has no effect.
                this.fragment.getSwiftViewModel().generalResponseLiveData.setValue(Result.Idle.INSTANCE);
                return;
            // left out { the dropdown list: no send-money view model holds or fills dropdownList and dropdownListResult
            default:
                // This branch has no Loading case, so Loading returns at the Error check without
                // showing the progress dialog.
                if (result instanceof Result.Success) {
                    Result.Success success = (Result.Success) result;
                    if (!((Collection) success.data).isEmpty()) {
                        // Clearing before addAll replaces the list, so repeated results do not
                        // pile up; an empty result keeps the old entries and only shows the
                        // no-data message.
                        this.fragment.getSendMoneyViewModel().dropdownList.clear();
                        this.fragment.getSendMoneyViewModel().dropdownList.addAll((Collection) success.data);
                    } else {
                        AppUtils.showErrorMessage(this.fragment.getRootLayout(), this.fragment.g0(R.string.no_data_found));
                    }
                } else {
                    if (!(result instanceof Result.Error)) {
                        return;
                    }
                    AppUtils.showErrorMessage(this.fragment.getRootLayout(), ((Result.Error) result).message);
                }
                this.fragment.getProgressDialog().dismiss();
                this.fragment.getSendMoneyViewModel().dropdownListResult.j(Result.Idle.INSTANCE);
                return;
            // } left out
        }
    }
}
