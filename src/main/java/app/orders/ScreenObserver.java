/*
 * Refresh listener for the orders list and one LiveData observer for several screens. onChanged
 * picks a branch by caseIndex and casts target to that branch's fragment or activity. Idle shows a
 * loader. Success fills the screen's views and view model, and Failure hides the loader and
 * reports the error. After a Success or Failure, most branches write Result.Empty back to the
 * LiveData they observe, so the same result is not handled again. The Empty that arrives next
 * reaches a final branch that does nothing. The splash branch instead passes the raw value to the
 * activity.
 */
package app.orders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.CURRENCIES;
import org.fenvaren.forex.data.api.response.DistrictResponse;
import org.fenvaren.forex.data.api.response.GetConfigValuesResponse;
import org.fenvaren.forex.data.api.response.GetCurrencyResponse;
import org.fenvaren.forex.data.api.response.GetMyOrdersResponse;
import org.fenvaren.forex.data.api.response.OrderDetailsResponse;
import org.fenvaren.forex.data.api.response.TRAVELLERS;
import org.fenvaren.forex.data.api.response.TransactionCountResponse;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.ui.address.SaveAddressFragment;
import org.fenvaren.forex.ui.orders.MyOrdersListFragment;
import org.fenvaren.forex.ui.orders.MyOrdersViewModel;
import org.fenvaren.forex.ui.orders.OrderDetailsFragment;
import org.fenvaren.forex.ui.orders.TransactionHistoryFragment;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;
import org.fenvaren.forex.ui.send_money.fragments.SelectBeneficiaryFragment;
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;
import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationDetailsFragment;
import org.fenvaren.forex.ui.splash.SplashActivity;
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;
import org.fenvaren.forex.data.api.response.StateResponse;

import app.coroutines.AppUtils;
import app.device.AmountFormatter;
import app.network.Result;
import app.repository.UserRepository;
import app.travellers.PickerDialog;
import app.ui.binding.FragmentMyOrdersBinding;
import app.ui.binding.OrderDetailsBinding;
import app.ui.binding.TransactionHistoryBinding;
import app.ui.sendmoney.DismissDialogLambda;

/**
 * Refresh listener for the orders list and state observer shared by several screens;
 * [caseIndex] selects the screen whose state is handled in onChanged.
 */
public final class ScreenObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {

    /**
     * Selects the branch in onChanged. It also fixes which class target is cast to, so the two
     * must be set as a matching pair.
     */
    public final int caseIndex;
    /**
     * The screen this observer acts on. It is kept as Object and cast in each branch, so a
     * mismatch with caseIndex fails only when a refresh or a change arrives, never at
     * construction.
     */
    public final Object target;

    /**
     * Handles a pull to refresh on the orders list; target must be a MyOrdersListFragment. Both
     * filter dropdowns are reset to their first label, then orders are reloaded. A null binding at
     * either step throws UninitializedPropertyAccessException instead of skipping the reset.
     */
    @Override
    public final void onRefresh() {
        MyOrdersListFragment myOrdersListFragment = (MyOrdersListFragment) this.target;
        int initialIndex = MyOrdersListFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(myOrdersListFragment, "this$0");
        FragmentMyOrdersBinding myOrdersBinding = myOrdersListFragment.binding;
        if (myOrdersBinding != null) {
            ((MaterialAutoCompleteTextView) myOrdersBinding.typeDropdown).setText((CharSequence) myOrdersListFragment.getViewModel().typeLabels.get(0), false);
            FragmentMyOrdersBinding myOrdersBinding2 = myOrdersListFragment.binding;
            if (myOrdersBinding2 != null) {
                ((MaterialAutoCompleteTextView) myOrdersBinding2.statusDropdown).setText((CharSequence) myOrdersListFragment.getViewModel().statusLabels.get(0), false);
                // The refresh spinner is still turning when this load starts. That is why case 0
                // shows no loader for Idle while isRefreshing() is true, and why its Success and
                // Failure branches stop the spinner.
                myOrdersListFragment.loadOrders();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Every branch except case 5 casts obj to Result. Each handles only Idle, Success and Failure
     * and ignores any other Result, such as the Empty it writes back itself. Each branch also
     * casts target, so a wrong target type throws ClassCastException here.
     */
    @Override
    public final void onChanged(Object obj) {
        // Case 0 is the orders list; cases 1 to 6 are order details, transaction history, select
        // beneficiary, swift transfer, splash and add traveller; 20 is the A2 form upload of order
        // details. Any other index is handled as the traveller details screen.
        switch (this.caseIndex) {
            case 0: {
                // The orders list: the current filters are applied to the orders received.
                MyOrdersListFragment myOrdersListFragment = (MyOrdersListFragment) this.target;
                Result result = (Result) obj;
                if (result instanceof Result.Success) {
                    myOrdersListFragment.getLoader().dismiss();
                    // Stops the pull-to-refresh spinner. This is needed whether or not the load
                    // began from a swipe, since onRefresh leaves it running.
                    myOrdersListFragment.binding.swipeRefresh.setRefreshing(false);
                    // The view model's list is replaced, not appended to. Each load therefore
                    // shows exactly the orders of the latest result, and the unfiltered copy stays
                    // available for later filtering.
                    myOrdersListFragment.getViewModel().orders.clear();
                    myOrdersListFragment.getViewModel().orders.addAll((Collection) ((Result.Success) result).value);
                    ArrayList<GetMyOrdersResponse> shown = myOrdersListFragment.filterOrders(myOrdersListFragment.getViewModel().orders, myOrdersListFragment.getSelectedStatus(), myOrdersListFragment.getSelectedType());
                    // Receives true when at least one order passes the selected status and type
                    // filters. The failure branch below always passes false.
                    myOrdersListFragment.showEmptyState(!shown.isEmpty());
                    // A new vertical, non-reversed LinearLayoutManager is set on every successful
                    // load, together with a new adapter. The list is rebuilt from scratch each
                    // time.
                    myOrdersListFragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(myOrdersListFragment.requireContext(), 1, false));
                    // The adapter gets only the filtered copy, while the view model keeps every
                    // order. Changing a filter can therefore re-filter without reloading.
                    myOrdersListFragment.binding.recyclerView.setAdapter(new OrdersAdapter2(myOrdersListFragment, shown, myOrdersListFragment.getFormatter()));
                } else if (result instanceof Result.Failure) {
                    myOrdersListFragment.getLoader().dismiss();
                    myOrdersListFragment.binding.swipeRefresh.setRefreshing(false);
                    myOrdersListFragment.showEmptyState(false);
                    // A failure leaves the previous adapter in place and only reports errorMessage
                    // in a warning snackbar.
                    AppUtils.showWarningSnackbar(myOrdersListFragment.requireView(), ((Result.Failure) result).errorMessage);
                } else {
                    // A pull to refresh shows its own spinner instead of the loader.
                    if (result instanceof Result.Idle && !myOrdersListFragment.binding.swipeRefresh.isRefreshing()) {
                        myOrdersListFragment.getLoader().show(myOrdersListFragment.requireContext());
                    }
                    return;
                }
                // Reached after Success or Failure only. Writing Empty means a later observer of
                // ordersState, or this one again, does not reprocess the same orders.
                myOrdersListFragment.getViewModel().ordersState.setValue(Result.Empty.INSTANCE);
                return;
            }
            case 1: {
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                Result result = (Result) obj;
                int requestCodeHolder = OrderDetailsFragment.DEFAULT_REQUEST_CODE_HOLDER;
                Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
                if (result instanceof Result.Success) {
                    orderDetailsFragment.getLoader().hide();
                    // An empty Success list is treated like a missing order: the else branch below
                    // shows order_not_loaded_msg in a dialog and fills nothing.
                    if (!((Collection) ((Result.Success) result).value).isEmpty()) {
                        ArrayList orders = (ArrayList) ((Result.Success) result).value;
                        OrderDetailsBinding orderDetailsBinding = orderDetailsFragment.binding;
                        if (orderDetailsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout = orderDetailsBinding.clUiRootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clUiRootView");
                        AppUtils.setVisibleOrGone(constraintLayout, true);
                        // Only the first element of the list is used; any further orders in the
                        // result are ignored. The fragment keeps this order in orderData for the
                        // later reads below.
                        OrderDetailsResponse orderData = (OrderDetailsResponse) kotlin.collections.CollectionsKt.first(orders);
                        Intrinsics.checkNotNullParameter(orderData, "<set-?>");
                        orderDetailsFragment.orderData = orderData;
                        // Currency type "7" is rewritten to "6" before anything else reads it.
                        // From here on the order is labelled and laid out as type "6": the swift
                        // label, beneficiary heading, bank charges and A2 form checks.
                        if (Intrinsics.areEqual(orderDetailsFragment.getOrderData().getCURRENCY_TYPE(), "7")) {
                            orderDetailsFragment.getOrderData().setCURRENCY_TYPE("6");
                        }
                        MyOrdersViewModel viewModel = orderDetailsFragment.getViewModel();
                        String order_id = orderDetailsFragment.getOrderData().getORDER_ID();
                        Intrinsics.checkNotNull(order_id);
                        // ORDER_ID is parsed as a double and rounded to a long, so "10452" gives
                        // 10452. A null id throws at checkNotNull, and a non-numeric id throws
                        // NumberFormatException before any view is filled.
                        viewModel.lastUpdateTime = kotlin.math.MathKt.roundToLong(Double.parseDouble(order_id));
                        OrderDetailsBinding orderDetailsBinding2 = orderDetailsFragment.binding;
                        if (orderDetailsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Shown as the order_id string, a colon and a space, then the raw ORDER_ID
                        // text.
                        orderDetailsBinding2.tvOrderId.setText(orderDetailsFragment.getString(R.string.order_id) + ": " + orderDetailsFragment.getOrderData().getORDER_ID());
                        OrderDetailsBinding orderDetailsBinding3 = orderDetailsFragment.binding;
                        if (orderDetailsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView statusTextView = orderDetailsBinding3.tvStatusMessage;
                        String status = orderDetailsFragment.getOrderData().getSTATUS();
                        Intrinsics.checkNotNull(status);
                        String currency_type = orderDetailsFragment.getOrderData().getCURRENCY_TYPE();
                        Intrinsics.checkNotNull(currency_type);
                        String statusLabel;
                        // Maps STATUS to a label. "0" and "3" give failed, "1"
                        // transaction_cancelled, "2" success and "5" cancelled. "6" gives
                        // upload_a2_form when the currency type is "6", otherwise success. Any
                        // other code gives an empty label. Example: status "6" with type "6" shows
                        // upload_a2_form, matching the A2 upload box shown further down.
                        switch (status) {
                            case "0":
                                statusLabel = orderDetailsFragment.getString(R.string.failed);
                                break;
                            case "1":
                                statusLabel = orderDetailsFragment.getString(R.string.transaction_cancelled);
                                break;
                            case "2":
                                statusLabel = orderDetailsFragment.getString(R.string.success);
                                break;
                            case "3":
                                statusLabel = orderDetailsFragment.getString(R.string.failed);
                                break;
                            case "5":
                                statusLabel = orderDetailsFragment.getString(R.string.cancelled);
                                break;
                            case "6":
                                if (!Intrinsics.areEqual(currency_type, "6")) {
                                    statusLabel = orderDetailsFragment.getString(R.string.success);
                                    break;
                                } else {
                                    statusLabel = orderDetailsFragment.getString(R.string.upload_a2_form);
                                    break;
                                }
                            default:
                                statusLabel = "";
                                break;
                        }
                        Intrinsics.checkNotNullExpressionValue(statusLabel, "when {\n            this …\"\n            }\n        }");
                        statusTextView.setText(statusLabel);
                        OrderDetailsBinding orderDetailsBinding4 = orderDetailsFragment.binding;
                        if (orderDetailsBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView transactionDateTextView = orderDetailsBinding4.tvTransactionDateValue;
                        String transaction_date = orderDetailsFragment.getOrderData().getTRANSACTION_DATE();
                        Intrinsics.checkNotNull(transaction_date);
                        // The transaction, arrival and departure dates all go through
                        // parseDateByFormat with the same format code 7, so the three render
                        // alike. Each date must be non-null or checkNotNull throws.
                        transactionDateTextView.setText(AppUtils.parseDateByFormat(transaction_date, 7));
                        OrderDetailsBinding orderDetailsBinding5 = orderDetailsFragment.binding;
                        if (orderDetailsBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView currencyTypeTextView = orderDetailsBinding5.tvCurrencyTypeValue;
                        String currency_type2 = orderDetailsFragment.getOrderData().getCURRENCY_TYPE();
                        Intrinsics.checkNotNull(currency_type2);
                        String currencyTypeLabel;
                        // Currency type label: "1" currency, "3" travel_c_card, "4" tcc_load, "6"
                        // swift and "7" refereal. Other codes show nothing.
                        switch (currency_type2) {
                            case "1":
                                currencyTypeLabel = orderDetailsFragment.getString(R.string.currency);
                                break;
                            case "3":
                                currencyTypeLabel = orderDetailsFragment.getString(R.string.travel_c_card);
                                break;
                            case "4":
                                currencyTypeLabel = orderDetailsFragment.getString(R.string.tcc_load);
                                break;
                            case "6":
                                currencyTypeLabel = orderDetailsFragment.getString(R.string.swift);
                                break;
                            case "7":
                                currencyTypeLabel = orderDetailsFragment.getString(R.string.refereal);
                                break;
                            default:
                                currencyTypeLabel = "";
                                break;
                        }
                        currencyTypeTextView.setText(currencyTypeLabel);
                        OrderDetailsBinding orderDetailsBinding6 = orderDetailsFragment.binding;
                        if (orderDetailsBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        orderDetailsBinding6.tvDestinationValue.setText(orderDetailsFragment.getOrderData().getDESTINATION());
                        OrderDetailsBinding orderDetailsBinding7 = orderDetailsFragment.binding;
                        if (orderDetailsBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView arrivalDateTextView = orderDetailsBinding7.tvArrivalDateValue;
                        String date_of_arrival = orderDetailsFragment.getOrderData().getDATE_OF_ARRIVAL();
                        Intrinsics.checkNotNull(date_of_arrival);
                        arrivalDateTextView.setText(AppUtils.parseDateByFormat(date_of_arrival, 7));
                        OrderDetailsBinding orderDetailsBinding8 = orderDetailsFragment.binding;
                        if (orderDetailsBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView departureDateTextView = orderDetailsBinding8.tvDepartureDateValue;
                        String date_of_departure = orderDetailsFragment.getOrderData().getDATE_OF_DEPARTURE();
                        Intrinsics.checkNotNull(date_of_departure);
                        departureDateTextView.setText(AppUtils.parseDateByFormat(date_of_departure, 7));
                        OrderDetailsBinding orderDetailsBinding9 = orderDetailsFragment.binding;
                        if (orderDetailsBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView paymentTypeTextView = orderDetailsBinding9.tvPaymentTypeValue;
                        Double payment_type = orderDetailsFragment.getOrderData().getPAYMENT_TYPE();
                        Intrinsics.checkNotNull(payment_type);
                        // PAYMENT_TYPE is a Double, so it is rounded to the nearest int and turned
                        // into text before matching. Example: 2.0 becomes "2" and shows
                        // minimum_amount. A null payment type throws at checkNotNull above.
                        String paymentCode = String.valueOf(kotlin.math.MathKt.roundToInt(payment_type.doubleValue()));
                        String paymentTypeLabel = "";
                        // For a one-character string, hashCode equals its character code. So 49 to
                        // 52 select "1" to "4", and equals confirms the match. Codes outside 1 to
                        // 4 leave the label empty.
                        switch (paymentCode.hashCode()) {
                            case 49:
                                if (paymentCode.equals("1")) {
                                    paymentTypeLabel = orderDetailsFragment.requireContext().getString(R.string.full_amount);
                                    break;
                                }
                                break;
                            case 50:
                                if (paymentCode.equals("2")) {
                                    paymentTypeLabel = orderDetailsFragment.requireContext().getString(R.string.minimum_amount);
                                    break;
                                }
                                break;
                            case 51:
                                if (paymentCode.equals("3")) {
                                    paymentTypeLabel = orderDetailsFragment.requireContext().getString(R.string.other_amount);
                                    break;
                                }
                                break;
                            case 52:
                                if (paymentCode.equals("4")) {
                                    paymentTypeLabel = orderDetailsFragment.requireContext().getString(R.string.pay_at_branch);
                                    break;
                                }
                                break;
                        }
                        Intrinsics.checkNotNullExpressionValue(paymentTypeLabel, "when {\n            this …\"\n            }\n        }");
                        paymentTypeTextView.setText(paymentTypeLabel);
                        OrderDetailsBinding orderDetailsBinding10 = orderDetailsFragment.binding;
                        if (orderDetailsBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView transactionTypeTextView = orderDetailsBinding10.tvTransactionTypeValue;
                        String transaction_type = orderDetailsFragment.getOrderData().getTRANSACTION_TYPE();
                        String transactionTypeLabel;
                        // A null TRANSACTION_TYPE passes null to setText, which TextView shows as
                        // empty text. "2" shows sell; any other value shows an empty string.
                        if (transaction_type != null) {
                            if (Intrinsics.areEqual(transaction_type, "2")) {
                                transactionTypeLabel = orderDetailsFragment.getString(R.string.sell);
                            } else {
                                transactionTypeLabel = "";
                            }
                            Intrinsics.checkNotNullExpressionValue(transactionTypeLabel, "when {\n            this …             \"\"\n        }");
                        } else {
                            transactionTypeLabel = null;
                        }
                        transactionTypeTextView.setText(transactionTypeLabel);
                        OrderDetailsBinding orderDetailsBinding11 = orderDetailsFragment.binding;
                        if (orderDetailsBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The advance amount is formatted from the Double's text form, for example
                        // 2500.0 becomes "2500.0" before formatCurrency.
                        orderDetailsBinding11.tvAdvanceAmountValue.setText(AppUtils.formatCurrency(String.valueOf(orderDetailsFragment.getOrderData().getTOTAL_ADVANCE_AMOUNT())));
                        Double lc_amount = orderDetailsFragment.getOrderData().getLC_AMOUNT();
                        Intrinsics.checkNotNull(lc_amount);
                        double lcAmount = lc_amount.doubleValue();
                        Double total_advance_amount = orderDetailsFragment.getOrderData().getTOTAL_ADVANCE_AMOUNT();
                        Intrinsics.checkNotNull(total_advance_amount);
                        // The remaining amount is LC_AMOUNT minus TOTAL_ADVANCE_AMOUNT. Example:
                        // 10000.0 − 2500.0 = 7500.0. Both fields must be non-null. The result is
                        // stored as both amount and totalAmount so later payment code starts from
                        // the unpaid balance.
                        double remainingAmount = lcAmount - total_advance_amount.doubleValue();
                        orderDetailsFragment.getViewModel().amount = remainingAmount;
                        orderDetailsFragment.getViewModel().totalAmount = remainingAmount;
                        MyOrdersViewModel viewModel2 = orderDetailsFragment.getViewModel();
                        Double payment_type2 = orderDetailsFragment.getOrderData().getPAYMENT_TYPE();
                        Intrinsics.checkNotNull(payment_type2);
                        // The rounded payment type is kept as the selected type index, so a later
                        // payment screen starts on the same option shown here.
                        viewModel2.selectedTypeIndex = kotlin.math.MathKt.roundToInt(payment_type2.doubleValue());
                        OrderDetailsBinding orderDetailsBinding12 = orderDetailsFragment.binding;
                        if (orderDetailsBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The pay button reads the pay string followed by the formatted remaining
                        // amount, for example pay plus the formatted 7500.0.
                        orderDetailsBinding12.btnPayRemainingAmount.setText(orderDetailsFragment.getString(R.string.pay) + " " + AppUtils.formatCurrency(String.valueOf(remainingAmount)));
                        OrderDetailsBinding orderDetailsBinding13 = orderDetailsFragment.binding;
                        if (orderDetailsBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        orderDetailsBinding13.tvTotalValue.setText(AppUtils.formatCurrency(String.valueOf(orderDetailsFragment.getOrderData().getLC_AMOUNT())));
                        // The fragment's travellers list is cleared and refilled from the order.
                        // The same list object is later handed to the traveller adapter, and the
                        // amount and charge sums below read it.
                        orderDetailsFragment.travellers.clear();
                        ArrayList<TRAVELLERS> travellers = orderDetailsFragment.travellers;
                        ArrayList<TRAVELLERS> travellers2 = orderDetailsFragment.getOrderData().getTRAVELLERS();
                        Intrinsics.checkNotNull(travellers2);
                        travellers.addAll(travellers2);
                        LinearLayout destinationView;
                        boolean destinationVisible;
                        // Types other than "6" and "7" get an empty state label, the
                        // traveller_details heading and a visible destination row. Swift types get
                        // the state "SWIFT", the beneficiary_details heading and a hidden
                        // destination. The state value is passed to the traveller adapter below.
                        if (!Intrinsics.areEqual(orderDetailsFragment.getOrderData().getCURRENCY_TYPE(), "6") && !Intrinsics.areEqual(orderDetailsFragment.getOrderData().getCURRENCY_TYPE(), "7")) {
                            orderDetailsFragment.state = "";
                            OrderDetailsBinding orderDetailsBinding14 = orderDetailsFragment.binding;
                            if (orderDetailsBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            orderDetailsBinding14.tvBeneficiaryDetails.setText(orderDetailsFragment.getString(R.string.traveller_details));
                            OrderDetailsBinding orderDetailsBinding15 = orderDetailsFragment.binding;
                            if (orderDetailsBinding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            destinationView = orderDetailsBinding15.llDestinationView;
                            Intrinsics.checkNotNullExpressionValue(destinationView, "binding.llDestinationView");
                            destinationVisible = true;
                        } else {
                            orderDetailsFragment.state = "SWIFT";
                            OrderDetailsBinding orderDetailsBinding14 = orderDetailsFragment.binding;
                            if (orderDetailsBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            orderDetailsBinding14.tvBeneficiaryDetails.setText(orderDetailsFragment.getString(R.string.beneficiary_details));
                            OrderDetailsBinding orderDetailsBinding15 = orderDetailsFragment.binding;
                            if (orderDetailsBinding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            destinationView = orderDetailsBinding15.llDestinationView;
                            Intrinsics.checkNotNullExpressionValue(destinationView, "binding.llDestinationView");
                            destinationVisible = false;
                        }
                        AppUtils.setVisibleOrGone(destinationView, destinationVisible);
                        Double payment_type3 = orderDetailsFragment.getOrderData().getPAYMENT_TYPE();
                        Intrinsics.checkNotNull(payment_type3);
                        // The remaining-amount rows are set here only when all of these hold: the
                        // payment type rounds to neither 1 nor 4, the remaining amount is not
                        // zero, and every traveller is posted. Any other case leaves the choice to
                        // updateAmountVisibility. Example: type 2, remaining 7500.0 and all
                        // travellers posted shows the remaining row.
                        if (kotlin.math.MathKt.roundToInt(payment_type3.doubleValue()) != 1) {
                            Double payment_type4 = orderDetailsFragment.getOrderData().getPAYMENT_TYPE();
                            Intrinsics.checkNotNull(payment_type4);
                            if (kotlin.math.MathKt.roundToInt(payment_type4.doubleValue()) != 4 && remainingAmount != 0.0d) {
                                ArrayList<TRAVELLERS> travellers3 = orderDetailsFragment.travellers;
                                // Amount views are shown only when every traveller has IS_LEPTA_POSTED equal to 1.0
                                boolean hasUnpostedTraveller = false;
                                // An empty travellers list skips the loop, so hasUnpostedTraveller
                                // stays false. An order with no travellers therefore counts as
                                // fully posted.
                                if (!(travellers3 instanceof Collection) || !travellers3.isEmpty()) {
                                    Iterator<TRAVELLERS> iterator = travellers3.iterator();
                                    while (iterator.hasNext()) {
                                        // The Double is compared with 1.0 by equality after
                                        // boxing, so a null IS_LEPTA_POSTED also counts as
                                        // unposted.
                                        if (!Intrinsics.areEqual(iterator.next().getIS_LEPTA_POSTED(), 1.0d)) {
                                            hasUnpostedTraveller = true;
                                            break;
                                        }
                                    }
                                }
                                if (!hasUnpostedTraveller) {
                                    // The advance row is hidden only when TOTAL_ADVANCE_AMOUNT
                                    // equals exactly 0.0. Any other advance, however small, shows
                                    // it.
                                    if (Intrinsics.areEqual(orderDetailsFragment.getOrderData().getTOTAL_ADVANCE_AMOUNT(), 0.0d)) {
                                        OrderDetailsBinding orderDetailsBinding16 = orderDetailsFragment.binding;
                                        if (orderDetailsBinding16 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        LinearLayout advanceAmountView = orderDetailsBinding16.llAdvanceAmountView;
                                        Intrinsics.checkNotNullExpressionValue(advanceAmountView, "binding.llAdvanceAmountView");
                                        AppUtils.setVisibleOrGone(advanceAmountView, false);
                                    } else {
                                        OrderDetailsBinding orderDetailsBinding16 = orderDetailsFragment.binding;
                                        if (orderDetailsBinding16 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        LinearLayout advanceAmountView = orderDetailsBinding16.llAdvanceAmountView;
                                        Intrinsics.checkNotNullExpressionValue(advanceAmountView, "binding.llAdvanceAmountView");
                                        AppUtils.setVisibleOrGone(advanceAmountView, true);
                                    }
                                    OrderDetailsBinding orderDetailsBinding17 = orderDetailsFragment.binding;
                                    if (orderDetailsBinding17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    LinearLayout remainingAmountView = orderDetailsBinding17.llRemainingAmountView;
                                    Intrinsics.checkNotNullExpressionValue(remainingAmountView, "binding.llRemainingAmountView");
                                    AppUtils.setVisibleOrGone(remainingAmountView, true);
                                } else {
                                    orderDetailsFragment.updateAmountVisibility();
                                }
                            } else {
                                orderDetailsFragment.updateAmountVisibility();
                            }
                        } else {
                            orderDetailsFragment.updateAmountVisibility();
                        }
                        // Non-swift orders hide the nostro charge row. Swift orders show it with
                        // the sum of every traveller's NOSTRO_CHARGE text.
                        if (!Intrinsics.areEqual(orderDetailsFragment.getOrderData().getCURRENCY_TYPE(), "6") && !Intrinsics.areEqual(orderDetailsFragment.getOrderData().getCURRENCY_TYPE(), "7")) {
                            OrderDetailsBinding orderDetailsBinding18 = orderDetailsFragment.binding;
                            if (orderDetailsBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout nostroChargeView = orderDetailsBinding18.llNostroCharge;
                            Intrinsics.checkNotNullExpressionValue(nostroChargeView, "binding.llNostroCharge");
                            AppUtils.setVisibleOrGone(nostroChargeView, false);
                        } else {
                            OrderDetailsBinding orderDetailsBinding18 = orderDetailsFragment.binding;
                            if (orderDetailsBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout nostroChargeView = orderDetailsBinding18.llNostroCharge;
                            Intrinsics.checkNotNullExpressionValue(nostroChargeView, "binding.llNostroCharge");
                            AppUtils.setVisibleOrGone(nostroChargeView, true);
                            double nostroTotal = 0.0d;
                            for (TRAVELLERS traveller : orderDetailsFragment.travellers) {
                                String nostro_charge = traveller.getNOSTRO_CHARGE();
                                // Null or empty charge strings are skipped, so "150" and "" sum to
                                // 150.0. A non-numeric string throws NumberFormatException from
                                // parseDouble.
                                if (nostro_charge != null && nostro_charge.length() != 0) {
                                    String nostro_charge2 = traveller.getNOSTRO_CHARGE();
                                    Intrinsics.checkNotNull(nostro_charge2);
                                    nostroTotal += Double.parseDouble(nostro_charge2);
                                }
                            }
                            OrderDetailsBinding orderDetailsBinding19 = orderDetailsFragment.binding;
                            if (orderDetailsBinding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            orderDetailsBinding19.tvNostroChargeValue.setText(AppUtils.formatCurrency(String.valueOf(nostroTotal)));
                        }
                        if (orderDetailsFragment.getOrderData().getCGST() != null) {
                            Double cgst = orderDetailsFragment.getOrderData().getCGST();
                            Intrinsics.checkNotNull(cgst);
                            cgst.doubleValue();
                        }
                        if (orderDetailsFragment.getOrderData().getSGST() != null) {
                            Double sgst = orderDetailsFragment.getOrderData().getSGST();
                            Intrinsics.checkNotNull(sgst);
                            sgst.doubleValue();
                        }
                        // Taxes and charges are the sum of each traveller's GST, read by index
                        // from the order's own TRAVELLERS list. Example: 90.0 and 45.5 give 135.5.
                        // A null GST on any traveller throws.
                        ArrayList<TRAVELLERS> travellers4 = orderDetailsFragment.getOrderData().getTRAVELLERS();
                        Intrinsics.checkNotNull(travellers4);
                        int travellerCount = travellers4.size();
                        double gstTotal = 0.0d;
                        for (int index = 0; index < travellerCount; index++) {
                            ArrayList<TRAVELLERS> travellers5 = orderDetailsFragment.getOrderData().getTRAVELLERS();
                            Intrinsics.checkNotNull(travellers5);
                            Double gst = travellers5.get(index).getGST();
                            Intrinsics.checkNotNull(gst);
                            gstTotal += gst.doubleValue();
                        }
                        OrderDetailsBinding orderDetailsBinding20 = orderDetailsFragment.binding;
                        if (orderDetailsBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        orderDetailsBinding20.tvTaxesAndChargesValue.setText(AppUtils.formatCurrency(String.valueOf(gstTotal)));
                        // Bank charges apply only to type "6" orders. The BANK_CHARGE strings are
                        // summed in the same way as the nostro charges, skipping null or empty
                        // values.
                        if (Intrinsics.areEqual(orderDetailsFragment.getOrderData().getCURRENCY_TYPE(), "6")) {
                            double bankChargeTotal = 0.0d;
                            for (TRAVELLERS traveller : orderDetailsFragment.travellers) {
                                String bank_charge = traveller.getBANK_CHARGE();
                                if (bank_charge != null && bank_charge.length() != 0) {
                                    String bank_charge2 = traveller.getBANK_CHARGE();
                                    Intrinsics.checkNotNull(bank_charge2);
                                    bankChargeTotal += Double.parseDouble(bank_charge2);
                                }
                            }
                            // The bank charge row is shown only for a positive total. All-blank
                            // charges give 0.0, and the row is hidden.
                            if (bankChargeTotal > 0.0d) {
                                OrderDetailsBinding orderDetailsBinding21 = orderDetailsFragment.binding;
                                if (orderDetailsBinding21 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                orderDetailsBinding21.tvBankChargeValue.setText(AppUtils.formatCurrency(String.valueOf(bankChargeTotal)));
                                OrderDetailsBinding orderDetailsBinding22 = orderDetailsFragment.binding;
                                if (orderDetailsBinding22 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LinearLayout bankChargeView = orderDetailsBinding22.llBankChargeCharge;
                                Intrinsics.checkNotNullExpressionValue(bankChargeView, "binding.llBankChargeCharge");
                                AppUtils.setVisibleOrGone(bankChargeView, true);
                            } else {
                                OrderDetailsBinding orderDetailsBinding21 = orderDetailsFragment.binding;
                                if (orderDetailsBinding21 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LinearLayout bankChargeView = orderDetailsBinding21.llBankChargeCharge;
                                Intrinsics.checkNotNullExpressionValue(bankChargeView, "binding.llBankChargeCharge");
                                AppUtils.setVisibleOrGone(bankChargeView, false);
                            }
                        } else {
                            OrderDetailsBinding orderDetailsBinding21 = orderDetailsFragment.binding;
                            if (orderDetailsBinding21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout bankChargeView = orderDetailsBinding21.llBankChargeCharge;
                            Intrinsics.checkNotNullExpressionValue(bankChargeView, "binding.llBankChargeCharge");
                            AppUtils.setVisibleOrGone(bankChargeView, false);
                        }
                        OrderDetailsBinding orderDetailsBinding23 = orderDetailsFragment.binding;
                        if (orderDetailsBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The A2 upload box is hidden first and shown again only for status "6"
                        // with currency type "6". A reused view therefore never keeps it visible
                        // for other orders.
                        ConstraintLayout uploadA2FormView = orderDetailsBinding23.clUploadA2Form;
                        Intrinsics.checkNotNullExpressionValue(uploadA2FormView, "binding.clUploadA2Form");
                        AppUtils.setVisibleOrGone(uploadA2FormView, false);
                        // Status colours: "1" uses cancelled blue on a blue background, and "2"
                        // uses success green on a green background. "6" is handled below. Every
                        // other status, including "0", "3", "5" and unknown codes, falls to the
                        // theme colour on the red background.
                        String orderStatus = orderDetailsFragment.getOrderData().getSTATUS();
                        if ("1".equals(orderStatus)) {
                            OrderDetailsBinding orderDetailsBinding24 = orderDetailsFragment.binding;
                            if (orderDetailsBinding24 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            orderDetailsBinding24.tvStatusMessage.setTextColor(ContextCompat.getColor(orderDetailsFragment.requireContext(), R.color.cancelled_blue));
                            OrderDetailsBinding orderDetailsBinding25 = orderDetailsFragment.binding;
                            if (orderDetailsBinding25 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            orderDetailsBinding25.tvStatusMessage.setBackgroundResource(R.drawable.shaded_blue_round_bg);
                        } else if ("2".equals(orderStatus)) {
                            OrderDetailsBinding orderDetailsBinding24 = orderDetailsFragment.binding;
                            if (orderDetailsBinding24 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            orderDetailsBinding24.tvStatusMessage.setTextColor(ContextCompat.getColor(orderDetailsFragment.requireContext(), R.color.success_green));
                            OrderDetailsBinding orderDetailsBinding25 = orderDetailsFragment.binding;
                            if (orderDetailsBinding25 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            orderDetailsBinding25.tvStatusMessage.setBackgroundResource(R.drawable.shaded_green_round_bg);
                        } else if ("6".equals(orderStatus)) {
                            // Status "6" with type "6" is styled like a failure, in the theme
                            // colour on red, and reveals the A2 upload box. Status "6" with any
                            // other type is styled as success green.
                            if (Intrinsics.areEqual(orderDetailsFragment.getOrderData().getCURRENCY_TYPE(), "6")) {
                                OrderDetailsBinding orderDetailsBinding24 = orderDetailsFragment.binding;
                                if (orderDetailsBinding24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                orderDetailsBinding24.tvStatusMessage.setTextColor(ContextCompat.getColor(orderDetailsFragment.requireContext(), R.color.theme));
                                OrderDetailsBinding orderDetailsBinding25 = orderDetailsFragment.binding;
                                if (orderDetailsBinding25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                orderDetailsBinding25.tvStatusMessage.setBackgroundResource(R.drawable.shaded_red_round_bg);
                                OrderDetailsBinding orderDetailsBinding26 = orderDetailsFragment.binding;
                                if (orderDetailsBinding26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConstraintLayout uploadA2FormView2 = orderDetailsBinding26.clUploadA2Form;
                                Intrinsics.checkNotNullExpressionValue(uploadA2FormView2, "binding.clUploadA2Form");
                                AppUtils.setVisibleOrGone(uploadA2FormView2, true);
                            } else {
                                OrderDetailsBinding orderDetailsBinding24 = orderDetailsFragment.binding;
                                if (orderDetailsBinding24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                orderDetailsBinding24.tvStatusMessage.setTextColor(ContextCompat.getColor(orderDetailsFragment.requireContext(), R.color.success_green));
                                OrderDetailsBinding orderDetailsBinding25 = orderDetailsFragment.binding;
                                if (orderDetailsBinding25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                orderDetailsBinding25.tvStatusMessage.setBackgroundResource(R.drawable.shaded_green_round_bg);
                            }
                        } else {
                            OrderDetailsBinding orderDetailsBinding24 = orderDetailsFragment.binding;
                            if (orderDetailsBinding24 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            orderDetailsBinding24.tvStatusMessage.setTextColor(ContextCompat.getColor(orderDetailsFragment.requireContext(), R.color.theme));
                            OrderDetailsBinding orderDetailsBinding25 = orderDetailsFragment.binding;
                            if (orderDetailsBinding25 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            orderDetailsBinding25.tvStatusMessage.setBackgroundResource(R.drawable.shaded_red_round_bg);
                        }
                        ArrayList<TRAVELLERS> travellers6 = orderDetailsFragment.travellers;
                        // The adapter is built from the travellers list filled above, the
                        // fragment's formatter and the state label chosen earlier, "" or "SWIFT".
                        // It is kept in the fragment's field before being attached.
                        AmountFormatter amountFormatter = orderDetailsFragment.tracker;
                        if (amountFormatter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("formatter");
                            throw null;
                        }
                        String transactionLabel = orderDetailsFragment.state;
                        orderDetailsFragment.documentUploader = new TravellerListAdapter(travellers6, amountFormatter, transactionLabel);
                        OrderDetailsBinding orderDetailsBinding27 = orderDetailsFragment.binding;
                        if (orderDetailsBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView travellersRecyclerView = orderDetailsBinding27.rvOrdersList;
                        // A vertical layout with the default animator; the adapter set afterwards
                        // is the one stored in the fragment's field.
                        travellersRecyclerView.setLayoutManager(new LinearLayoutManager(orderDetailsFragment.requireContext(), 1, false));
                        OrderDetailsBinding orderDetailsBinding28 = orderDetailsFragment.binding;
                        if (orderDetailsBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        orderDetailsBinding28.rvOrdersList.setItemAnimator(new DefaultItemAnimator());
                        OrderDetailsBinding orderDetailsBinding29 = orderDetailsFragment.binding;
                        if (orderDetailsBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = orderDetailsBinding29.rvOrdersList;
                        TravellerListAdapter travellerListAdapter = orderDetailsFragment.documentUploader;
                        if (travellerListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        recyclerView.setAdapter(travellerListAdapter);
                    } else {
                        // The empty-list case still falls through to the state reset at the end,
                        // so the dialog is not repeated on re-observation.
                        String message = orderDetailsFragment.getString(R.string.order_not_loaded_msg);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.order_not_loaded_msg)");
                        orderDetailsFragment.showOrderDialog(message);
                    }
                } else {
                    // Idle shows the loader; Empty or any other non-failure result returns at once
                    // without resetting the state.
                    if (!(result instanceof Result.Failure)) {
                        if (result instanceof Result.Idle) {
                            orderDetailsFragment.getLoader().show(orderDetailsFragment.requireContext());
                        }
                        return;
                    }
                    // Failure hides the loader and shows the server message in the same order
                    // dialog used for an empty result.
                    orderDetailsFragment.getLoader().hide();
                    orderDetailsFragment.showOrderDialog(((Result.Failure) result).errorMessage);
                }
                // Reached after Success or Failure, so the details are not rendered a second time
                // from the same result.
                orderDetailsFragment.getViewModel().resetOrderDetailsState();
                return;
            }
            case 2: {
                TransactionHistoryFragment transactionHistoryFragment = (TransactionHistoryFragment) this.target;
                Result result = (Result) obj;
                int initialState = TransactionHistoryFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(transactionHistoryFragment, "this$0");
                // Success calls updateLayoutState with both flags false before looking at the
                // list. Idle passes (true, false) and Failure passes (false, true).
                if (result instanceof Result.Success) {
                    transactionHistoryFragment.updateLayoutState(false, false);
                    // An empty history sets no adapter, so the list keeps whatever adapter it had
                    // before.
                    if (!((Collection) ((Result.Success) result).value).isEmpty()) {
                        ArrayList transactions = (ArrayList) ((Result.Success) result).value;
                        TransactionHistoryBinding transactionHistoryBinding = transactionHistoryFragment.binding;
                        if (transactionHistoryBinding != null) {
                            RecyclerView historyRecyclerView = (RecyclerView) transactionHistoryBinding.rvTransactionList;
                            // Vertical layout, default animator, then an OrdersAdapter over the
                            // transactions with the fragment passed in. A null binding at any of
                            // the three steps throws.
                            historyRecyclerView.setLayoutManager(new LinearLayoutManager(transactionHistoryFragment.requireContext(), 1, false));
                            TransactionHistoryBinding transactionHistoryBinding2 = transactionHistoryFragment.binding;
                            if (transactionHistoryBinding2 != null) {
                                ((RecyclerView) transactionHistoryBinding2.rvTransactionList).setItemAnimator(new DefaultItemAnimator());
                                TransactionHistoryBinding transactionHistoryBinding3 = transactionHistoryFragment.binding;
                                if (transactionHistoryBinding3 != null) {
                                    ((RecyclerView) transactionHistoryBinding3.rvTransactionList).setAdapter(new OrdersAdapter(transactionHistoryFragment, transactions));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    // Idle switches the layout state and returns without a reset; other
                    // non-failure results return untouched.
                    if (!(result instanceof Result.Failure)) {
                        if (result instanceof Result.Idle) {
                            transactionHistoryFragment.updateLayoutState(true, false);
                        }
                        return;
                    }
                    // Failure switches the layout state, explicitly hides the progress bar, and
                    // then shows the error in a warning snackbar.
                    transactionHistoryFragment.updateLayoutState(false, true);
                    TransactionHistoryBinding transactionHistoryBinding4 = transactionHistoryFragment.binding;
                    if (transactionHistoryBinding4 != null) {
                        ProgressBar progressBar = (ProgressBar) transactionHistoryBinding4.progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                        AppUtils.setVisibleOrGone(progressBar, false);
                        AppUtils.showWarningSnackbar(transactionHistoryFragment.requireView(), ((Result.Failure) result).errorMessage);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Reset after Success or Failure so the history result is handled once.
                transactionHistoryFragment.getViewModel().transactionHistoryState.setValue(Result.Empty.INSTANCE);
                return;
            }
            case 3: {
                SelectBeneficiaryFragment selectBeneficiaryFragment = (SelectBeneficiaryFragment) this.target;
                Result result = (Result) obj;
                int defaultIndex = SelectBeneficiaryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(selectBeneficiaryFragment, "this$0");
                // Idle shows the loader against the activity, then falls through to the Failure
                // check, which returns for any result that is not a Failure.
                if (result instanceof Result.Idle) {
                    selectBeneficiaryFragment.getLoader().show(selectBeneficiaryFragment.requireActivity());
                }
                if (result instanceof Result.Success) {
                    selectBeneficiaryFragment.getLoader().hide();
                    if (!((Collection) ((Result.Success) result).value).isEmpty()) {
                        // Scans each account's PENDING_TXN_COUNT and stops at the first positive
                        // one. A null count throws at checkNotNull. Example: counts 0.0 and 2.0
                        // block the transfer; all 0.0 allows it.
                        ArrayList transactionCounts = (ArrayList) ((Result.Success) result).value;
                        int size = transactionCounts.size();
                        boolean noPendingTransactions = true;
                        for (int index = 0; index < size; index++) {
                            Double pending_txn_count = ((TransactionCountResponse) transactionCounts.get(index)).getPENDING_TXN_COUNT();
                            Intrinsics.checkNotNull(pending_txn_count);
                            if (pending_txn_count.doubleValue() > 0.0d) {
                                noPendingTransactions = false;
                                break;
                            }
                        }
                        if (noPendingTransactions) {
                            // With no pending transactions the flow moves straight on to the swift
                            // transfer screen.
                            androidx.navigation.fragment.NavHostFragment.findNavController(selectBeneficiaryFragment).navigate(R.id.action_benficiary_list_to_swift_transfer, null);
                        } else {
                            // The greeting is the PASS_TITLE when present, a space, the
                            // DISPLAY_NAME, ", Your ", then the block_swift_transaction text. With
                            // no title the message starts with a bare space.
                            String passTitle = "";
                            String pass_title = selectBeneficiaryFragment.getViewModel().userRepository.userDetails.getPASS_TITLE();
                            if (pass_title != null && pass_title.length() != 0) {
                                passTitle = selectBeneficiaryFragment.getViewModel().userRepository.userDetails.getPASS_TITLE();
                                Intrinsics.checkNotNull(passTitle);
                            }
                            String message = passTitle + " " + selectBeneficiaryFragment.getViewModel().userRepository.userDetails.getDISPLAY_NAME() + ", Your "
                                    + selectBeneficiaryFragment.getString(R.string.block_swift_transaction);
                            Context requireContext = selectBeneficiaryFragment.requireContext();
                            // A bottom-sheet MaterialDialog sized to its content, with the
                            // pending_transaction title and the built message.
                            com.afollestad.materialdialogs.bottomsheets.BottomSheet dialogBehavior = new com.afollestad.materialdialogs.bottomsheets.BottomSheet(com.afollestad.materialdialogs.LayoutMode.WRAP_CONTENT);
                            com.afollestad.materialdialogs.MaterialDialog pendingDialog = new com.afollestad.materialdialogs.MaterialDialog(requireContext, dialogBehavior);
                            pendingDialog.title(R.string.pending_transaction, null);
                            pendingDialog.message(null, message, null);
                            pendingDialog.positiveButton(R.string.ok, null, null);
                            // The second positiveButton call passes no text, only a click handler,
                            // DismissDialogLambda. The button keeps the ok label from the first
                            // call.
                            pendingDialog.positiveButton(null, null, DismissDialogLambda.INSTANCE);
                            // Back and outside taps cannot close the dialog, so the button is the
                            // only way out.
                            pendingDialog.setCancelable(false);
                            pendingDialog.setCanceledOnTouchOutside(false);
                            pendingDialog.show();
                            // The transfer details are cleared right after the dialog is shown, so
                            // the blocked transfer does not carry its inputs forward.
                            selectBeneficiaryFragment.resetTransferDetails();
                        }
                    } else {
                        // An empty count list counts as an error and shows something_went_wrong on
                        // the activity root view.
                        View rootView = selectBeneficiaryFragment.getActivityRootView();
                        String message = selectBeneficiaryFragment.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
                        AppUtils.showWarningSnackbar(rootView, message);
                    }
                } else {
                    if (!(result instanceof Result.Failure)) {
                        return;
                    }
                    selectBeneficiaryFragment.getLoader().hide();
                    Result.Failure failure = (Result.Failure) result;
                    // Error code 801 is handled like a list with no pending transactions and
                    // navigates to the swift transfer screen. Any other code shows its message.
                    if (failure.errorCode == 801) {
                        androidx.navigation.fragment.NavHostFragment.findNavController(selectBeneficiaryFragment).navigate(R.id.action_benficiary_list_to_swift_transfer, null);
                    } else {
                        AppUtils.showWarningSnackbar(selectBeneficiaryFragment.getActivityRootView(), failure.errorMessage);
                    }
                }
                // Reset after every handled Success or Failure, including the dialog and
                // navigation paths.
                selectBeneficiaryFragment.getViewModel().transactionCountState.setValue(Result.Empty.INSTANCE);
                return;
            }
            case 4: {
                SwiftTransferFragment swiftTransferFragment = (SwiftTransferFragment) this.target;
                Result result = (Result) obj;
                int defaultIndex = SwiftTransferFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(swiftTransferFragment, "this$0");
                // Only Success and Failure are handled here; Idle shows no loader in this branch
                // and simply returns below.
                if (result instanceof Result.Success) {
                    Result.Success success = (Result.Success) result;
                    if (((ArrayList) success.value).size() > 0) {
                        // The currency list is rebuilt from the response each time. The old
                        // entries are dropped first so repeated results do not duplicate
                        // currencies.
                        swiftTransferFragment.getViewModel().saveTransactionCurrencies.clear();
                        int currencyCount = ((ArrayList) success.value).size();
                        for (int index = 0; index < currencyCount; index++) {
                            ArrayList<SaveTransactionCurrencies> currencyList = swiftTransferFragment.getViewModel().saveTransactionCurrencies;
                            swiftTransferFragment.getViewModel();
                            Object currencyItem = ((ArrayList) success.value).get(index);
                            Intrinsics.checkNotNullExpressionValue(currencyItem, "it.value[i]");
                            GetCurrencyResponse getCurrencyResponse = (GetCurrencyResponse) currencyItem;
                            // Each entry starts empty. The amounts and general rates are then
                            // zeroed, while the id, code, name, ISO code, and card, currency and
                            // swift rates are copied from the response item.
                            SaveTransactionCurrencies saveTransactionCurrencies = new SaveTransactionCurrencies(null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, -1, null);
                            saveTransactionCurrencies.setCURRENCY_ID(getCurrencyResponse.getCURRENCY_ID());
                            Integer zeroInteger = 0;
                            saveTransactionCurrencies.setCURRENCY_TYPE(zeroInteger);
                            saveTransactionCurrencies.setBC_AMOUNT("0.0");
                            Double zeroDouble = 0.0;
                            saveTransactionCurrencies.setBC_EXCHANGE_RATE(zeroDouble);
                            saveTransactionCurrencies.setBC_LC_RATE("0.0");
                            saveTransactionCurrencies.setDEALING_ROOM_RATE(zeroDouble);
                            saveTransactionCurrencies.setEXHANGE_RATE_ID(zeroInteger);
                            saveTransactionCurrencies.setFC_AMOUNT(zeroInteger);
                            saveTransactionCurrencies.setLC_AMOUNT("0.0");
                            saveTransactionCurrencies.setREALIZATION_RATE(zeroDouble);
                            saveTransactionCurrencies.setTRANS_RATE(zeroDouble);
                            saveTransactionCurrencies.setCARD_BC_EXCHNGE_RATE(getCurrencyResponse.getCARD_BC_EXCHNGE_RATE());
                            saveTransactionCurrencies.setCARD_DEALING_ROOM_RATE(getCurrencyResponse.getCARD_DEALING_ROOM_RATE());
                            saveTransactionCurrencies.setCARD_EXCHNGE_RATE_ID(getCurrencyResponse.getCARD_EXCHNGE_RATE_ID());
                            saveTransactionCurrencies.setCARD_REALIZATION_RATE(getCurrencyResponse.getCARD_REALIZATION_RATE());
                            saveTransactionCurrencies.setCONVERSION_MODE(getCurrencyResponse.getCONVERSION_MODE());
                            saveTransactionCurrencies.setCURRENCY_BC_EXCHNGE_RATE(getCurrencyResponse.getCURRENCY_BC_EXCHNGE_RATE());
                            saveTransactionCurrencies.setCURRENCY_CODE(getCurrencyResponse.getCURRENCY_CODE());
                            saveTransactionCurrencies.setCURRENCY_DEALING_ROOM_RATE(getCurrencyResponse.getCURRENCY_DEALING_ROOM_RATE());
                            saveTransactionCurrencies.setCURRENCY_EXCHNGE_RATE_ID(getCurrencyResponse.getCURRENCY_EXCHNGE_RATE_ID());
                            saveTransactionCurrencies.setCURRENCY_MAX_RATE(getCurrencyResponse.getCURRENCY_MAX_RATE());
                            saveTransactionCurrencies.setCURRENCY_NAME(getCurrencyResponse.getCURRENCY_NAME());
                            saveTransactionCurrencies.setCURRENCY_REALIZATION_RATE(getCurrencyResponse.getCURRENCY_REALIZATION_RATE());
                            saveTransactionCurrencies.setISO_CODE2(getCurrencyResponse.getISO_CODE2());
                            saveTransactionCurrencies.setSWIFT_BC_EXCHNGE_RATE(getCurrencyResponse.getSWIFT_BC_EXCHNGE_RATE());
                            saveTransactionCurrencies.setSWIFT_DEALING_ROOM_RATE(getCurrencyResponse.getSWIFT_DEALING_ROOM_RATE());
                            saveTransactionCurrencies.setSWIFT_EXCHNGE_RATE_ID(getCurrencyResponse.getSWIFT_EXCHNGE_RATE_ID());
                            saveTransactionCurrencies.setSWIFT_MAX_RATE(getCurrencyResponse.getSWIFT_MAX_RATE());
                            saveTransactionCurrencies.setSWIFT_REALIZATION_RATE(getCurrencyResponse.getSWIFT_REALIZATION_RATE());
                            currencyList.add(saveTransactionCurrencies);
                        }
                        // Searches for the first currency whose code is "USD". If none is present,
                        // NoSuchElementException is thrown and nothing after this point runs,
                        // including the state reset.
                        Iterator<SaveTransactionCurrencies> iterator = swiftTransferFragment.getViewModel().saveTransactionCurrencies.iterator();
                        SaveTransactionCurrencies usdCurrency;
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            usdCurrency = iterator.next();
                        } while (!Intrinsics.areEqual(usdCurrency.getCURRENCY_CODE(), "USD"));
                        SendMoneyViewModel viewModel = swiftTransferFragment.getViewModel();
                        Double swift_max_rate = usdCurrency.getSWIFT_MAX_RATE();
                        Intrinsics.checkNotNull(swift_max_rate);
                        double swiftMaxRate = swift_max_rate.doubleValue();
                        GetConfigValuesResponse configValues = viewModel.userRepository.configValues;
                        // The USD swift maximum rate is written into the repository's config
                        // values, so later screens read it from there. A null rate throws at
                        // checkNotNull.
                        configValues.setIndianCurrencyRateForSwift(swiftMaxRate);
                        UserRepository userRepository = viewModel.userRepository;
                        Objects.requireNonNull(userRepository);
                        userRepository.configValues = configValues;
                        String address_id = swiftTransferFragment.getViewModel().orderDetails.getADDRESS_ID();
                        Intrinsics.checkNotNull(address_id);
                        // A non-empty ADDRESS_ID makes the screen select the currency of the
                        // existing order. An empty one selects the first currency. A null
                        // ADDRESS_ID throws at checkNotNull.
                        if (address_id.length() > 0) {
                            int lastIndex = swiftTransferFragment.getViewModel().saveTransactionCurrencies.size() - 1;
                            if (lastIndex >= 0) {
                                int index = 0;
                                while (true) {
                                    // Both currency ids are turned to text and parsed as floats,
                                    // so an id of 12 and one of 12.0 compare equal. A missing
                                    // order currency becomes the text "null", and parseFloat then
                                    // throws NumberFormatException.
                                    float currencyId = Float.parseFloat(String.valueOf(swiftTransferFragment.getViewModel().saveTransactionCurrencies.get(index)
                                            .getCURRENCY_ID()));
                                    ArrayList<TRAVELLERS> travellers = swiftTransferFragment.getViewModel().orderDetails.getTRAVELLERS();
                                    TRAVELLERS firstTraveller;
                                    ArrayList<CURRENCIES> travellerCurrencies;
                                    CURRENCIES firstCurrency;
                                    Double currency_id;
                                    // Reads the first currency of the first traveller. An empty
                                    // TRAVELLERS or CURRENCIES list throws
                                    // IndexOutOfBoundsException from get(0); a null list or
                                    // element yields a null id.
                                    if (travellers != null && (firstTraveller = travellers.get(0)) != null
                                            && (travellerCurrencies = firstTraveller.getCURRENCIES()) != null
                                            && (firstCurrency = travellerCurrencies.get(0)) != null) {
                                        currency_id = firstCurrency.getCURRENCY_ID();
                                    } else {
                                        currency_id = null;
                                    }
                                    // On the first match the currency is selected, the FC and LC
                                    // amounts of the order are filled in, and the loop ends. The
                                    // loop ends without selecting anything when no currency
                                    // matches.
                                    if (currencyId == Float.parseFloat(String.valueOf(currency_id))) {
                                        SaveTransactionCurrencies selectedCurrency = swiftTransferFragment.getViewModel().saveTransactionCurrencies.get(index);
                                        Intrinsics.checkNotNullExpressionValue(selectedCurrency, "viewModel.currencyList[i]");
                                        swiftTransferFragment.onCurrencySelected(selectedCurrency);
                                        TextView fcAmountTextView = swiftTransferFragment.getBinding().fcAmountText;
                                        ArrayList<TRAVELLERS> travellers2 = swiftTransferFragment.getViewModel().orderDetails.getTRAVELLERS();
                                        TRAVELLERS firstTraveller2;
                                        ArrayList<CURRENCIES> travellerCurrencies2;
                                        CURRENCIES firstCurrency2;
                                        Double fc_amount;
                                        if (travellers2 != null && (firstTraveller2 = travellers2.get(0)) != null
                                                && (travellerCurrencies2 = firstTraveller2.getCURRENCIES()) != null
                                                && (firstCurrency2 = travellerCurrencies2.get(0)) != null) {
                                            fc_amount = firstCurrency2.getFC_AMOUNT();
                                        } else {
                                            fc_amount = null;
                                        }
                                        // String.valueOf shows a missing amount as the text
                                        // "null". The LC amount below is filled the same way.
                                        fcAmountTextView.setText(String.valueOf(fc_amount));
                                        TextView lcAmountTextView = swiftTransferFragment.getBinding().lcAmountText;
                                        ArrayList<TRAVELLERS> travellers3 = swiftTransferFragment.getViewModel().orderDetails.getTRAVELLERS();
                                        TRAVELLERS firstTraveller3;
                                        ArrayList<CURRENCIES> travellerCurrencies3;
                                        CURRENCIES firstCurrency3;
                                        Double lc_amount;
                                        if (travellers3 != null && (firstTraveller3 = travellers3.get(0)) != null
                                                && (travellerCurrencies3 = firstTraveller3.getCURRENCIES()) != null
                                                && (firstCurrency3 = travellerCurrencies3.get(0)) != null) {
                                            lc_amount = firstCurrency3.getLC_AMOUNT();
                                        } else {
                                            lc_amount = null;
                                        }
                                        lcAmountTextView.setText(String.valueOf(lc_amount));
                                        break;
                                    }
                                    // Stops after the last index when no currency matched.
                                    if (index == lastIndex) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        } else {
                            // With no address, the first currency in the rebuilt list becomes the
                            // selection. The list is non-empty because this branch needs a
                            // non-empty response.
                            SaveTransactionCurrencies firstCurrency = swiftTransferFragment.getViewModel().saveTransactionCurrencies.get(0);
                            Intrinsics.checkNotNullExpressionValue(firstCurrency, "viewModel.currencyList[0]");
                            swiftTransferFragment.onCurrencySelected(firstCurrency);
                        }
                        // Called once the selection is made, whether it came from the order or
                        // from the first currency.
                        swiftTransferFragment.ensureRelationships();
                    }
                } else {
                    // Failure hides the loader and shows the message on the base view. An empty
                    // Success list skips all setup but still resets the state.
                    if (!(result instanceof Result.Failure)) {
                        return;
                    }
                    swiftTransferFragment.getLoader().hide();
                    AppUtils.showWarningSnackbar(swiftTransferFragment.getBaseView(), ((Result.Failure) result).errorMessage);
                }
                // Reset after Success or Failure so the currency list is not rebuilt again from
                // the same result.
                swiftTransferFragment.getViewModel().currencyState.setValue(Result.Empty.INSTANCE);
                return;
            }
            case 5:
                ((SplashActivity) this.target).handleSplashState(obj);
                return;
            case 6: {
                AddTravellerFragment addTravellerFragment = (AddTravellerFragment) this.target;
                Result result = (Result) obj;
                int zero = AddTravellerFragment.ZERO;
                Intrinsics.checkNotNullParameter(addTravellerFragment, "this$0");
                if (result instanceof Result.Success) {
                    addTravellerFragment.getLoader().hide();
                    // A non-empty list opens a PickerDialog over the items, shown through the
                    // parent fragment manager under the dialog's TAG. An empty list calls
                    // setCardVisibility instead.
                    if (!((Collection) ((Result.Success) result).value).isEmpty()) {
                        ArrayList items = (ArrayList) ((Result.Success) result).value;
                        PickerDialog pickerDialog = new PickerDialog(addTravellerFragment, items);
                        pickerDialog.show(addTravellerFragment.getParentFragmentManager(), pickerDialog.TAG);
                    } else {
                        addTravellerFragment.setCardVisibility();
                    }
                } else {
                    if (!(result instanceof Result.Failure)) {
                        if (result instanceof Result.Idle) {
                            addTravellerFragment.getLoader().show(addTravellerFragment.requireContext());
                        }
                        return;
                    }
                    addTravellerFragment.getLoader().hide();
                    // Error code 801 is treated like an empty list and calls setCardVisibility.
                    // Other failure codes only hide the loader, with no message.
                    if (((Result.Failure) result).errorCode == 801) {
                        addTravellerFragment.setCardVisibility();
                    }
                }
                // Reset after Success or Failure so the picker is not reopened from the same
                // result.
                addTravellerFragment.getViewModel().saveState.setValue(Result.Empty.INSTANCE);
                return;
            }
            case 8: {
                // The districts of the state chosen on the new-address form; their ids are kept
                // in the same order for the selection listener.
                SaveAddressFragment saveAddressFragment = (SaveAddressFragment) this.target;
                Result result = (Result) obj;
                if (result instanceof Result.Success) {
                    saveAddressFragment.loader.dismiss();
                    // Names are collected alongside districtIdList in one pass, so position i in
                    // the dropdown matches id i. A null name or id is stored as the text "null".
                    ArrayList<String> names = new ArrayList<>();
                    saveAddressFragment.getViewModel().districtIdList.clear();
                    for (DistrictResponse district : (ArrayList<DistrictResponse>) ((Result.Success) result).value) {
                        saveAddressFragment.getViewModel().districtIdList.add(String.valueOf(district.getDISTRICT_ID()));
                        names.add(String.valueOf(district.getDISTRICT_NAME()));
                    }
                    // The dropdown is filled with the district names, and the listener maps a
                    // picked position back through districtIdList.
                    saveAddressFragment.binding.districtInput.setAdapter(AppUtils.INSTANCE.createSpinnerAdapter(saveAddressFragment.requireContext(), names));
                } else if (result instanceof Result.Failure) {
                    saveAddressFragment.loader.dismiss();
                    AppUtils.showWarningSnackbar(saveAddressFragment.getContainerView(), ((Result.Failure) result).errorMessage);
                } else {
                    if (result instanceof Result.Idle) {
                        saveAddressFragment.loader.show(saveAddressFragment.requireContext());
                    }
                    return;
                }
                // Reached after Success or Failure, so the district list is applied once per load.
                saveAddressFragment.getViewModel().resetDistricts();
                return;
            }
            case 20: {
                // The result of uploading the signed A2 form.
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                Result result = (Result) obj;
                if (result instanceof Result.Success) {
                    orderDetailsFragment.getLoader().dismiss();
                    // The fragment is told whether the upload succeeded before the snackbar
                    // appears. Success shows upload_success; Failure shows the server message.
                    orderDetailsFragment.updateUploadStatus(true);
                    AppUtils.showSuccessSnackbar(orderDetailsFragment.requireView(), orderDetailsFragment.getString(R.string.upload_success));
                } else if (result instanceof Result.Failure) {
                    orderDetailsFragment.getLoader().dismiss();
                    orderDetailsFragment.updateUploadStatus(false);
                    AppUtils.showWarningSnackbar(orderDetailsFragment.requireView(), ((Result.Failure) result).errorMessage);
                } else {
                    if (result instanceof Result.Idle) {
                        orderDetailsFragment.getLoader().show(orderDetailsFragment.requireContext());
                    }
                    return;
                }
                // Reset after Success or Failure so the upload result is shown once.
                orderDetailsFragment.getViewModel().documentUploadState.setValue(Result.Empty.INSTANCE);
                return;
            }
            case 25: {
                // The states of the edit-traveller screen: names, codes and ids go to the view
                // model in parallel, the dropdown shows the names, and the traveller's own state is
                // shown with its districts loaded.
                EditTravellerFragment editTravellerFragment = (EditTravellerFragment) this.target;
                TravellersViewModel travellersViewModel = editTravellerFragment.getViewModel();
                Result result = (Result) obj;
                if (result instanceof Result.Success) {
                    editTravellerFragment.getLoader().dismiss();
                    travellersViewModel.stateIdList.clear();
                    travellersViewModel.stateCodeList.clear();
                    travellersViewModel.stateNameList.clear();
                    for (StateResponse state : (ArrayList<StateResponse>) ((Result.Success) result).value) {
                        travellersViewModel.stateNameList.add(String.valueOf(state.getSTATE_NAME()));
                        travellersViewModel.stateCodeList.add(String.valueOf(state.getSTATE_CODE()));
                        travellersViewModel.stateIdList.add(String.valueOf(state.getSTATE_ID()));
                    }
                    editTravellerFragment.binding.spinnerState.setAdapter(AppUtils.INSTANCE.createSpinnerAdapter(editTravellerFragment.requireContext(), travellersViewModel.stateNameList));
                    // The traveller's stateId is found by position in the id list, and the name at
                    // the same index is shown. Example: ids ["4", "9"] and stateId "9" give index
                    // 1. A stateId not in the list gives −1, which leaves the dropdown empty and
                    // loads no districts.
                    int chosen = travellersViewModel.stateIdList.indexOf(travellersViewModel.stateId);
                    if (chosen >= 0) {
                        editTravellerFragment.binding.spinnerState.setText(travellersViewModel.stateNameList.get(chosen), false);
                        travellersViewModel.loadDistricts(travellersViewModel.stateId);
                    }
                } else if (result instanceof Result.Failure) {
                    editTravellerFragment.getLoader().dismiss();
                    AppUtils.showWarningSnackbar(editTravellerFragment.getAddressFragmentContainer(), ((Result.Failure) result).errorMessage);
                } else {
                    if (result instanceof Result.Idle) {
                        editTravellerFragment.getLoader().show(editTravellerFragment.requireContext());
                    }
                    return;
                }
                // Reached after Success or Failure so the state list is applied once.
                travellersViewModel.resetStates();
                return;
            }
            case 24: {
                // The student details were checked by ProceedClickAction: complete details go on
                // to the documents and payment screen, a missing one is shown on the screen.
                SwiftEducationDetailsFragment educationFragment = (SwiftEducationDetailsFragment) this.target;
                Result result = (Result) obj;
                if (result instanceof Result.Success) {
                    // Success carries no data that is read here; it only moves on to the payment
                    // screen.
                    androidx.navigation.fragment.NavHostFragment.findNavController(educationFragment).navigate(R.id.action_education_details_to_payment, null);
                } else if (result instanceof Result.Failure) {
                    AppUtils.showWarningSnackbar(educationFragment.requireView(), ((Result.Failure) result).errorMessage);
                } else {
                    return;
                }
                // Idle and Empty return earlier without a loader or reset. The reset only follows
                // navigation or the warning snackbar.
                educationFragment.getSwiftEducationViewModel().statusLiveData.setValue(Result.Empty.INSTANCE);
                return;
            }
            default: {
                // Here the reset is written inside the Success and Failure branches, not after
                // them. Idle only shows the loader, and Empty or other values do nothing.
                TravellerDetailsFragment travellerDetailsFragment = (TravellerDetailsFragment) this.target;
                Result result = (Result) obj;
                int zero = TravellerDetailsFragment.ZERO;
                Intrinsics.checkNotNullParameter(travellerDetailsFragment, "this$0");
                if (result instanceof Result.Success) {
                    travellerDetailsFragment.getLoader().hide();
                    // The state is reset before navigating, so when the screen is left the update
                    // is already consumed and won't be handled again on return.
                    travellerDetailsFragment.getViewModel().updateState.setValue(Result.Empty.INSTANCE);
                    if (!((Collection) ((Result.Success) result).value).isEmpty()) {
                        travellerDetailsFragment.getViewModel().travellers.clear();
                        // A non-empty result clears the cached travellers, so the previous screen
                        // must reload them, and then goes back one step. An empty result hides the
                        // loader and stays on this screen.
                        androidx.navigation.fragment.NavHostFragment.findNavController(travellerDetailsFragment).navigateUp();
                    }
                } else if (result instanceof Result.Failure) {
                    travellerDetailsFragment.getLoader().hide();
                    AppUtils.showWarningSnackbar(travellerDetailsFragment.requireView(), ((Result.Failure) result).errorMessage);
                    travellerDetailsFragment.getViewModel().updateState.setValue(Result.Empty.INSTANCE);
                } else if (result instanceof Result.Idle) {
                    travellerDetailsFragment.getLoader().show(travellerDetailsFragment.requireContext());
                }
                return;
            }
        }
    }

    /**
     * The caller must pass a target whose class matches caseIndex. Nothing is checked here; a
     * mismatch only shows as ClassCastException on the first callback.
     */
    public ScreenObserver(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
