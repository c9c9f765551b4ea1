/*
 * One class serves two roles. It observes the payment-status update, and it receives the gateway
 * activity's result. onActivityResult reads the pg_response and pg_status extras, stores the
 * status on the activity and passes the amounts from the shared request builder to
 * updatePGResponse. onChanged shows the loader on Idle and dismisses it on Success or Failure.
 * Both outcomes end in navigateToPaymentStatus, with transactionValue as the fallback order id.
 */
package sendmoney;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import org.fenvaren.forex.data.api.response.UpdatePGTypeResponse;
import org.fenvaren.forex.data.model.SendMoneyRequestBuilder;
import org.fenvaren.forex.ui.send_money.SendMoneyActivity;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;

import app.coroutines.AppUtils;
import app.network.Result;

/**
 * Callbacks of SendMoneyActivity; kind 0 observes the payment-status update (pgTypeUpdateState)
 * and shows the status screen, kind 1 takes the payment gateway's result and sends it to the
 * backend.
 */
public final class SendMoneyObserver implements Observer<Object>, ActivityResultCallback<ActivityResult> {
    public final SendMoneyActivity activity;
    public final int kind;

    public SendMoneyObserver(SendMoneyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Declared as Observer<Object>, so the value is cast here; a value that is not a Result
        // fails the cast with ClassCastException.
        Result result = (Result) value;
        if (result instanceof Result.Idle) {
            activity.getLoader().show(activity);
        } else if (result instanceof Result.Success) {
            activity.getLoader().dismiss();
            ArrayList<UpdatePGTypeResponse> responses = (ArrayList<UpdatePGTypeResponse>) ((Result.Success) result).value;
            // Only the first entry's value is used. Example: [{Value "ORD9"}] navigates with
            // (true, "ORD9"), while an empty list navigates with (false, transactionValue).
            String orderId = responses.isEmpty() ? activity.transactionValue : responses.get(0).getValue();
            // The order was updated when the backend answers with its order id.
            activity.navigateToPaymentStatus(!responses.isEmpty(), orderId);
        } else if (result instanceof Result.Failure) {
            activity.getLoader().dismiss();
            AppUtils.showWarningSnackbar(activity.getRootView(), ((Result.Failure) result).errorMessage);
            // A failure still leads to the status screen, after the warning, marked not updated
            // and carrying the activity's own transaction value.
            activity.navigateToPaymentStatus(false, activity.transactionValue);
        }
    }

    /** A result without pg_status counts as FAILED. */
    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A null result Intent gives null for both extras, so the status falls back to FAILED and
        // the response to an empty string.
        String pgResponse = data != null ? data.getStringExtra("pg_response") : null;
        String pgStatus = data != null ? data.getStringExtra("pg_status") : null;
        activity.paymentStatus = pgStatus != null ? pgStatus : "FAILED";
        SendMoneyViewModel viewModel = activity.getViewModel();
        SendMoneyRequestBuilder request = viewModel.requestBuilder;
        // Payment mode 1 with a selected currency sends that currency's LC_AMOUNT as the total.
        // Any other case, for example mode 2, sends the advance amount both as the advance and as
        // the total.
        String total = request.getPAYMENT_MODE() == 1 && request.getSELECTED_CURRENCY() != null
                ? request.getSELECTED_CURRENCY().getLC_AMOUNT() : request.getADVANCE_AMOUNT();
        // A missing pg_response goes out as an empty string; the status passed here is the value
        // just stored on the activity.
        viewModel.updatePGResponse(pgResponse != null ? pgResponse : "", activity.paymentStatus, activity.transactionId,
                request.getADVANCE_AMOUNT(), String.valueOf(total), activity.referenceId, request.getPAYMENT_MODE(),
                activity.transactionValue);
    }
}
