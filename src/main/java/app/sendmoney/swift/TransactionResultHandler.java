/*
 * Handles two kinds of input for SwiftPaymentFragment: an activity result carrying an image
 * location in the "image_uri" extra, and the saved-transaction LiveData result. On success the
 * handler navigates to the payment status screen with the order id and the amount. After Success
 * or Error it calls resetTransactionResult on the send-money view model.
 */
package app.sendmoney.swift;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.SaveTransactionResponse;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import app.coroutines.AppUtils;
import app.network.Result;

public final class TransactionResultHandler implements androidx.activity.result.ActivityResultCallback, androidx.lifecycle.Observer {
    public final SwiftPaymentFragment fragment;

    public TransactionResultHandler(SwiftPaymentFragment swiftPaymentFragment) {
        this.fragment = swiftPaymentFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intent data = result.getData();
        String stringExtra = data != null ? data.getStringExtra("image_uri") : null;
        // A missing intent and an extra that is absent, empty or the literal text "null" all fall
        // through to resetDocumentViews, and so does a parse that gives null.
        if (stringExtra != null && stringExtra.length() != 0 && !"null".equals(stringExtra)) {
            Uri uri = Uri.parse(stringExtra);
            if (uri != null) {
                this.fragment.onImageSelected(uri);
                return;
            }
        }
        this.fragment.resetDocumentViews();
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        // Loading only shows the dialog; being neither Success nor Error, it returns at the check
        // below without resetting the result.
        if (result instanceof Result.Loading) {
            this.fragment.getProgressDialog().show(this.fragment.requireContext());
        }
        String amount = null;
        if (result instanceof Result.Success) {
            this.fragment.getProgressDialog().dismiss();
            Result.Success success = (Result.Success) result;
            // An empty success list skips navigation but still dismisses the dialog and resets the
            // transaction result.
            if (!((Collection) success.data).isEmpty()) {
                String orderId = String.valueOf(((SaveTransactionResponse) ((ArrayList) success.data).get(0)).getValue());
                Bundle bundle = new Bundle();
                SaveTransactionCurrencies selectedCurrency = this.fragment.getSendMoneyViewModel().requestBuilder.getSELECTED_CURRENCY();
                if (selectedCurrency != null) {
                    amount = selectedCurrency.getLC_AMOUNT();
                }
                // Throws NullPointerException when no currency is selected or it has no LC_AMOUNT;
                // for example "2500.5" parses to 2500.5 before formatAmount builds the amount
                // argument, while non-numeric text throws NumberFormatException.
                kotlin.jvm.internal.Intrinsics.checkNotNull(amount);
                bundle.putString("amount", AppUtils.formatAmount(Double.parseDouble(amount)));
                bundle.putString("transaction_id", "");
                bundle.putString("pg_status", "");
                // transaction_id and pg_status are sent empty and both flags false, while order_id
                // carries the first response value as text.
                bundle.putBoolean("update_status", false);
                bundle.putBoolean("is_online_payment_key", false);
                bundle.putString("order_id", "" + orderId);
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_summary_to_payment_status, bundle);
            }
        } else {
            if (!(result instanceof Result.Error)) {
                return;
            }
            this.fragment.getProgressDialog().dismiss();
            AppUtils.showErrorMessage(this.fragment.getRootLayout(), ((Result.Error) result).message);
        }
        this.fragment.getSendMoneyViewModel().resetTransactionResult();
    }
}
