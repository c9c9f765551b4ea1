package org.fenvaren.forex.ui.buy_forex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.Navigation;

import app.belberen.cart.CartBottomSheetFragment;
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment;
import app.callbacks.StateObserver;
import app.callbacks.UiResultHandler;
import app.coroutines.AppUtils;
import app.loader.LoaderDialog;
import app.network.Result;

import belberen.coroutines.InitSaveTransactionCoroutine;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.request.SaveTransactionRequest;
import org.fenvaren.forex.data.api.response.OrderDetailsResponse;
import org.fenvaren.forex.ui.ChoosePGFragment;
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity;

/**
 * Buy forex: hosts the travellers, cart, delivery, summary, documents, payment-gateway and
 * payment-status screens (belberen_graph) around one BelbeRenViewModel. An "order_details" extra
 * (an OrderDetailsResponse) starts it as a re-order of that order. Once a gateway is chosen it
 * saves the order; the save's reply starts the payment, whose outcome is recorded on the order.
 */
public final class BelbeRenActivity extends Hilt_BelbeRenActivity implements ChoosePGFragment.OnPaymentGatewayListener {

    @Inject
    public LoaderDialog loader;

    public final ViewModelLazy viewModel$delegate;
    public ActivityResultLauncher<Intent> paymentLauncher;
    public View rootLayout;
    /** Set from the save's reply: the gateway transaction id, the payment reference and the order id. */
    public String gatewayTransId = "";
    public String referenceNo = "";
    public String transactionValue = "";
    /** The gateway's pg_status for the last payment. */
    public String paymentStatus;

    public BelbeRenActivity() {
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BelbeRenViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        paymentLauncher = registerForActivityResult(new StartActivityForResult(), (ActivityResultCallback) new UiResultHandler(this, 21));
    }

    public final LoaderDialog getLoader() {
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }
        return loader;
    }

    public final BelbeRenViewModel getViewModel() {
        return (BelbeRenViewModel) viewModel$delegate.getValue();
    }

    /** The order being built; the screens fill it in step by step. */
    public final SaveTransactionRequest getOrderRequest() {
        return getViewModel().getSaveRequest();
    }

    /** The screens carry their own toolbars; their messages are anchored to the activity's root. */
    public final View getToolbar() {
        return rootLayout;
    }

    public final View getRootView() {
        return rootLayout;
    }

    /** The root layout the order details screen anchors its messages to. */
    public final View getRootLayout() {
        return rootLayout;
    }

    /** The root layout, for the snackbars of the screens inside. */
    public final View rootView() {
        return rootLayout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belberen);
        rootLayout = findViewById(R.id.cl_belberen_root);
        OrderDetailsResponse orderDetails = getIntent().getParcelableExtra("order_details");
        if (orderDetails != null) {
            getViewModel().setOrderDetails(orderDetails);
        }
        getViewModel().getSaveTransactionResult().observe(this, new StateObserver(this, 20));
        // The gateway's outcome, once recorded on the order (MFUpdatePGTypeForMobile), is shown on
        // the status screen; if it could not be recorded, the screen says so.
        getViewModel().getPgTypeResult().observe(this, result -> {
            if (result instanceof Result.Idle) {
                getLoader().show(this);
            } else if (result instanceof Result.Success || result instanceof Result.Error) {
                getLoader().hide();
                navigateToPaymentStatus(result instanceof Result.Success);
            }
        });
    }

    /** The status screen of an online payment: the amount paid, the gateway's reference and outcome. */
    public final void navigateToPaymentStatus(boolean updateStatus) {
        SaveTransactionRequest order = getOrderRequest();
        Number amount = Integer.valueOf(1).equals(order.getPAYMENT_TYPE()) ? order.getLC_AMOUNT() : order.getTOTAL_ADVANCE_AMOUNT();
        Bundle bundle = new Bundle();
        bundle.putString("amount", AppUtils.formatTwoDecimals(amount == null ? 0.0 : amount.doubleValue()));
        bundle.putString("transaction_id", gatewayTransId);
        bundle.putString("pg_status", paymentStatus);
        bundle.putBoolean("update_status", updateStatus);
        bundle.putBoolean("is_online_payment_key", true);
        bundle.putString("order_id", transactionValue);
        Navigation.findNavController(this, R.id.fragment_container_buy_forex).navigate(R.id.paymentStatusFragment, bundle);
    }

    /** A gateway was chosen: the order is saved, and the save's reply starts the payment. */
    @Override
    public final void onProceed() {
        BelbeRenViewModel viewModel = getViewModel();
        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new InitSaveTransactionCoroutine(viewModel).run(continuation));
    }

    /** Opens the payment gateway for the saved order's payment reference and amount. */
    public final void startPayment(String referenceNo, String amount) {
        paymentLauncher.launch(new Intent(this, PaymentGatewayActivity.class)
                .putExtra("transaction_id", referenceNo)
                .putExtra("amount", amount));
    }

    /** Shows the cart of the buy forex screen on top, if it holds anything. */
    public final void attachCartBottomSheet() {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.fragment_container_buy_forex);
        if (host == null) return;
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof BelbeRenFragment && !((BelbeRenFragment) fragment).getCartTravellers().isEmpty()) {
                BelbeRenFragment buyForex = (BelbeRenFragment) fragment;
                new CartBottomSheetFragment(buyForex.getCartTravellers(), buyForex).show(buyForex.getChildFragmentManager(), "cart");
            }
        }
    }
}
