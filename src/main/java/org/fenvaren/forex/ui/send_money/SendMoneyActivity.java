/*
 * Hosts the send money flow in a navigation container. It takes optional order details from the
 * intent and moves between the transfer, education, payment and status screens. It launches the
 * save coroutine in the view model's scope and opens PaymentGatewayActivity for payment, whose
 * result comes back through paymentLauncher to a SendMoneyObserver. The fields amount, referenceId
 * and transactionId hold the current payment, and navigateToPaymentStatus passes transactionId and
 * paymentStatus on to the status screen.
 */
package org.fenvaren.forex.ui.send_money;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.Navigation;

import app.callbacks.StateObserver;


import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import app.loader.LoaderDialog;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.OrderDetailsResponse;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.ui.ChoosePGFragment;
import org.fenvaren.forex.ui.PaymentStatusFragment;
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity;

import sendmoney.SendMoneyObserver;

import app.coroutines.AppUtils;

public final class SendMoneyActivity extends Hilt_SendMoneyActivity
        implements ChoosePGFragment.OnPaymentGatewayListener
        {
    public static final int DEFAULT_RESULT = RESULT_CANCELED;

    @Inject
    public LoaderDialog loader;

    public final ViewModelLazy viewModel$delegate;
    public String amount;
    public String transactionId;
    public String referenceId;
    public String paymentStatus;
    /** The order id (Value) of the last saved transfer, which the payment-status update names. */
    public String transactionValue = "";
    public OrderDetailsResponse orderDetails;

    /**
     * Registered in the constructor, because AndroidX requires result launchers to be registered
     * before the activity is started.
     */
    public ActivityResultLauncher paymentLauncher;

    public SendMoneyActivity() {
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SendMoneyViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), this::getDefaultViewModelCreationExtras);

        // These start as empty strings, not null, until a payment sets them.
        this.amount = "";
        this.transactionId = "";
        this.referenceId = "";
        this.paymentStatus = "";
        this.paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SendMoneyObserver(this, 1));
    }

    public final SendMoneyViewModel getViewModel() {
        return (SendMoneyViewModel) viewModel$delegate.getValue();
    }

    /**
     * The gateway reads these two extras and cancels itself if either one is null.
     */
    public final void launchPaymentGateway(String transactionId, String amount) {
        Intent intent = new Intent(this, PaymentGatewayActivity.class);

        intent.putExtra("transaction_id", transactionId);
        intent.putExtra("amount", amount);

        paymentLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_money);

        // Both observers are attached on every create, before the optional order details are read.
        getViewModel().saveTransactionResetState.observe(this, new StateObserver(this, 27));

        getViewModel().pgTypeUpdateState.observe(this, new SendMoneyObserver(this, 0));

        // Order details are optional; when present, they are copied into the view model's
        // orderDetails field.
        if (getIntent().getExtras() != null && getIntent().hasExtra("order_details")) {
            Parcelable parcelable = getIntent().getParcelableExtra("order_details");
            Intrinsics.checkNotNull(parcelable);
            this.orderDetails = (OrderDetailsResponse) parcelable;

            SendMoneyViewModel viewModel = getViewModel();
            OrderDetailsResponse orderData = this.orderDetails;

            if (orderData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orderData");
                throw null;
            }
            Objects.requireNonNull(viewModel);
            viewModel.orderDetails = orderData;
        }
    }

    /**
     * After the transfer details: an education remittance asks for the student's details first,
     * any other purpose goes straight to documents, charges and payment.
     */
    public final void getFragment(boolean isEducation) {
        Navigation.findNavController(this, R.id.fragment_container_send_money)
                .navigate(isEducation ? R.id.action_swift_transfer_to_education_details : R.id.action_swift_transfer_to_payment);
    }

    /** Pays a saved transfer: the gateway is opened with its reference number and amount. */
    public final void startPayment(String referenceNo, String amount) {
        // Kept on the activity so the current reference and amount outlive the launch.
        this.referenceId = referenceNo;
        this.amount = amount;
        launchPaymentGateway(referenceNo, amount);
    }

    public final View getRootView() {
        return getFragmentContainer();
    }

    public final View getFragmentContainer() {
        View findViewById = findViewById(R.id.fragment_container_send_money);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<FragmentCon\u2026ent_container_send_money)");
        return findViewById;
    }

    @Override
    public final void onBackPressed() {
        // Only the first fragment in the container's child manager is checked. If it is the
        // payment status screen, back closes the whole activity instead of returning into the
        // completed payment steps; otherwise normal back navigation applies.
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        Fragment findFragmentById = supportFragmentManager.findFragmentById(R.id.fragment_container_send_money);

        FragmentManager childFragmentManager = findFragmentById != null ? findFragmentById.getChildFragmentManager() : null;
        List<Fragment> fragments = childFragmentManager != null ? childFragmentManager.getFragments() : null;

        Fragment fragment = fragments != null ? fragments.get(0) : null;

        if (fragment instanceof PaymentStatusFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onProceed() {
        SendMoneyViewModel viewModel = getViewModel();

        // The values are held in Ref holders so the coroutine lambda can capture them.
        Ref.ObjectRef<String> parsedDobHolder = new Ref.ObjectRef<>();
        String dob = viewModel.userRepository.getUserProfile().getDOB();
        // A missing date of birth is passed on as null instead of being parsed.
        parsedDobHolder.element = dob != null ? AppUtils.parseDateByFormat(dob, 6) : null;

        Ref.ObjectRef<String> idTypeHolder = new Ref.ObjectRef<>();
        Integer isReferral = viewModel.requestBuilder.getIS_REFERRAL();
        // The id type is "7" only when IS_REFERRAL is exactly 1. A null or any other value gives
        // "6", so a user with IS_REFERRAL 0 sends "6".
        idTypeHolder.element = isReferral == null || isReferral.intValue() != 1 ? "6" : "7";

        // Saving runs as a coroutine in the scope AppUtils gives for the view model, with the
        // chosen id type and the parsed date of birth.
        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.sendmoney.SaveSwiftPaymentActivityCoroutineKt.SaveSwiftPaymentActivityCoroutine(viewModel, idTypeHolder.element, parsedDobHolder.element, continuation));
    }

    public final void navigateToPaymentStatus(boolean updateOrder, String orderNum) {
        Bundle bundle = new Bundle();

        String formattedAmount;
        // Payment mode 1 takes the local-currency amount of the selected currency, which stays
        // null if no currency is chosen. Any other mode uses the advance amount. Both amounts are
        // parsed as doubles before formatting, so non-numeric text throws NumberFormatException.
        if (getViewModel().requestBuilder.getPAYMENT_MODE() == 1) {
            SaveTransactionCurrencies selectedCurrency = getViewModel().requestBuilder.getSELECTED_CURRENCY();
            formattedAmount = selectedCurrency != null ? selectedCurrency.getLC_AMOUNT() : null;

            if (formattedAmount != null) {
                formattedAmount = AppUtils.formatTwoDecimals(Double.parseDouble(formattedAmount));
            }
        } else {
            formattedAmount = getViewModel().requestBuilder.getADVANCE_AMOUNT();
            formattedAmount = AppUtils.formatTwoDecimals(Double.parseDouble(formattedAmount));
        }

        bundle.putString("amount", formattedAmount);
        bundle.putString("transaction_id", transactionId);
        bundle.putString("pg_status", paymentStatus);
        bundle.putBoolean("update_status", updateOrder);
        bundle.putBoolean("is_online_payment_key", true);
        // The concatenation turns a null orderNum into the text "null".
        bundle.putString("order_id", "" + orderNum);

        Navigation.findNavController(this, R.id.fragment_container_send_money).navigate(R.id.action_root_to_payment_status, bundle);
    }

    public final LoaderDialog getLoader() {
        LoaderDialog loaderDialog = this.loader;

        if (loaderDialog != null) {
            return loaderDialog;
        }

        // Throws when injection has not set the loader, so the return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        return null;
    }
}
