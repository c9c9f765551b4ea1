/*
 * Runs one payment for a transaction id and amount taken from the starting intent, then finishes
 * with the outcome for the caller. onCreate reads both extras, cancels at once when either is
 * missing, and otherwise launches a payment coroutine in the view model's scope. Outcomes arrive
 * through h, which takes the code before the first pipe of a message, and through k, which reads
 * an error code and description. Both end in finishWithStatus, which maps the code to a pg_status
 * extra.
 */
package org.fenvaren.forex.ui.paymentgateway;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.callbacks.StateObserver;

import com.weipl.checkout.WLCheckoutActivity;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.loader.LoaderDialog;

import org.fenvaren.forex.R;
import org.json.JSONException;
import org.json.JSONObject;

import paymentgateway.ProcessPaymentCoroutine;


import app.coroutines.AppUtils;

public final class PaymentGatewayActivity extends Hilt_PaymentGatewayActivity implements WLCheckoutActivity.c_2 {
    public static final int DEFAULT_RESULT = RESULT_CANCELED;

    @Inject
    public LoaderDialog loader;

    public final ViewModelLazy viewModel$delegate;
    public String transactionId;
    public String amount;

    public PaymentGatewayActivity() {
        // The view model is created on the first getViewModel call, from this activity's store and
        // its Hilt-wrapped default factory.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaymentGatewayViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), this::getDefaultViewModelCreationExtras);
    }

    public final LoaderDialog getLoader() {
        LoaderDialog loaderDialog = this.loader;

        if (loaderDialog != null) {
            return loaderDialog;
        }

        // Throws when injection has not yet set the loader, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        return null;
    }

    public final PaymentGatewayViewModel getViewModel() {
        return (PaymentGatewayViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        transactionId = getIntent().getStringExtra("transaction_id");
        amount = getIntent().getStringExtra("amount");

        // The observer is attached before the extras are checked, so it is registered even on the
        // cancel path.
        getViewModel().techProcessResult.observe(this, new StateObserver(this, 26));

        if (transactionId == null || amount == null) {
            finishCancelled();
            return;
        }

        String id = transactionId;
        // A local copy, so the coroutine lambda captures the id as it was at launch.
        Intrinsics.checkNotNull(id);

        PaymentGatewayViewModel viewModel = getViewModel();
        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new ProcessPaymentCoroutine(viewModel, id, amount).invoke(continuation));
    }

    /** The backend gave no checkout token, so no payment was started: the caller reads FAILED. */
    public final void showPaymentFailure() {
        finishWithStatus("", getString(R.string.payment_not_started));
    }

    public final void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Every outcome, failures included, ends with RESULT_OK, and the caller tells them apart only
     * by pg_status. For example, code "0392" sends both status and pg_response as "Cancel by user"
     * and drops the gateway's own message.
     */
    public final void finishWithStatus(String errorCode, String message) {
        Intent intent = new Intent();
        String status;

        // Gateway status codes: "0300" is a success, "0392" a cancellation by the user
        switch (errorCode) {
            case "0300":
                intent.putExtra("pg_response", message);
                status = "SUCCESS";
                break;
            case "0392":
                status = "Cancel by user";
                message = "Cancel by user";
                intent.putExtra("pg_response", message);
                break;
            default:
                intent.putExtra("pg_response", message);
                status = "FAILED";
                break;
        }

        intent.putExtra("pg_status", status);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void h(JSONObject paymentDetails) {
        try {
            String transactionMessage = paymentDetails.getString("msg");

            String xByPipe = transactionMessage;
            Intrinsics.checkNotNullExpressionValue(xByPipe, "pgResponse");
            // The code is the text before the first pipe: "0300|..." gives "0300" and a SUCCESS
            // result with the whole message as pg_response. A message with no pipe is used whole
            // as the code.
            String errorCode = (String) kotlin.text.StringsKt.split(xByPipe, new String[]{"|"}, false, 0).get(0);

            finishWithStatus(errorCode, xByPipe);
        } catch (JSONException e) {
            // A missing msg key is rethrown unchecked, because h does not declare JSONException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void k(JSONObject resultObject) throws JSONException {
        // getString throws JSONException when either key is absent, and that exception propagates
        // out of k.
        String errorCode = resultObject.getString("error_code");
        String errorDetails = resultObject.getString("error_desc");

        Intrinsics.checkNotNullExpressionValue(errorCode, "errorCode");
        Intrinsics.checkNotNullExpressionValue(errorDetails, "errorDesc");

        finishWithStatus(errorCode, errorDetails);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
